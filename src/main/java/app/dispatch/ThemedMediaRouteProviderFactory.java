package app.dispatch;

import androidx.mediarouter.app.e_2;
import androidx.mediarouter.app.s_2;
import androidx.mediarouter.app.t_2;

/**
 * Swaps in the themed chooser and controller dialog factories.
 */
public final class ThemedMediaRouteProviderFactory extends t_2 {
    @Override // androidx.mediarouter.app.t_2
    public final e_2 a() {
        // A new factory is returned on each call.
        return new ThemedMediaRouteDialogFactory();
    }

    @Override // androidx.mediarouter.app.t_2
    public final s_2 b() {
        return new ThemedMediaRouteControllerDialogFactory();
    }
}
