/*
 * A single no-argument action with no result, run by execute.
 */
package app.dispatch;

public interface Callback {
    void execute();
}
