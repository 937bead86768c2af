/*
 * Callbacks for the application gaining focus, with a flag, and for losing it.
 */
package app.lifecycle;

public interface ApplicationLifecycleHandler {
    void onFocus(boolean oomOrMemory);

    void onUnfocused();
}
