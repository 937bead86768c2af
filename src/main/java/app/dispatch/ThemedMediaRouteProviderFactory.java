/*
 * Hooks the themed dialogs into mediarouter. Whenever the library asks this
 * MediaRouteDialogFactory for a chooser or controller fragment, it gets a new instance of the
 * matching themed subclass from this package.
 */
package app.dispatch;

import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public final class ThemedMediaRouteProviderFactory extends MediaRouteDialogFactory {
    @Override
    public final MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new ThemedMediaRouteDialogFactory();
    }

    @Override
    public final MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new ThemedMediaRouteControllerDialogFactory();
    }
}
