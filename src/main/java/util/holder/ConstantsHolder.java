package util.holder;

import ma.e_2;

public final class ConstantsHolder {
    private ConstantsHolder() {
    }

    /**
     * The marker argument is ignored; it only selects this public constructor.
     */
    public ConstantsHolder(e_2 marker) {
        this();
    }
}
