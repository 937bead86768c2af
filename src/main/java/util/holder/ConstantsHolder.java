/*
 * Cannot be created except through the public overload, which forwards to the private no-argument
 * constructor and ignores its DefaultConstructorMarker argument.
 */
package util.holder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstantsHolder {
    private ConstantsHolder() {
    }

    public ConstantsHolder(DefaultConstructorMarker marker) {
        this();
    }
}
