/*
 * Declares one accessor that hands out the SqlDatabase to use.
 */
package app.database;

public interface DatabaseProvider {
    SqlDatabase getOs();
}
