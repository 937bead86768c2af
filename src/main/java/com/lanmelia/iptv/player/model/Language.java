/*
 * A mutable name-and-code pair whose constructor and setters all reject null, so neither field can
 * hold null once an instance exists.
 */
package com.lanmelia.iptv.player.model;

import kotlin.jvm.internal.Intrinsics;

public final class Language {

    private String name;

    private String code;

    /**
     * Both arguments are checked before either field is assigned, so a null argument throws and no
     * instance is returned.
     */
    public Language(String name, String code) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
