/*
 * Holds a D4.d_2 built from "app_set_id" and a one-element array containing it.
 */
package app.appset;

public abstract class AppSetIdKeys {
    public static final D4.d_2 appSetIdKey = new D4.d_2("app_set_id");

    public static final D4.d_2[] keys = {AppSetIdKeys.appSetIdKey};
}
