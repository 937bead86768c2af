/*
 * Stand-in for a library-internal type that R8 merged into app.ui.callbacks.ComponentFactory (kinds 25
 * and 26; kind 26 is sqlite-framework's FrameworkSQLiteOpenHelper lazy-delegate body, whose real fields
 * are private). No app code constructs those kinds; this type only lets the merged class compile.
 */
package loaders;

public interface ResultLoader {
    Object load();
}
