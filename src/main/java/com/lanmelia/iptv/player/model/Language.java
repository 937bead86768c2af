package com.lanmelia.iptv.player.model;

import ma.j_2;

/**
 * A language as a name and a code; both fields can be replaced after construction through the
 * setters.
 */
public final class Language {

    private String name;

    private String code;

    public Language(String name, String code) {
        j_2.f(name, "name");
        j_2.f(code, "code");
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
        j_2.f(code, "<set-?>");
        this.code = code;
    }

    public final void setName(String name) {
        j_2.f(name, "<set-?>");
        this.name = name;
    }
}
