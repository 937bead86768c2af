/*
 * Implements both application lifecycle callbacks as empty methods, letting a subclass override
 * just the one it needs.
 */
package app.lifecycle;

public class ApplicationLifecycleAdapter implements ApplicationLifecycleHandler {
    @Override
    public void onFocus(boolean oomOrMemory) {
    }

    @Override
    public void onUnfocused() {
    }
}
