/*
 * Builds a new M3uViewModel over the stored MediaRepository each time invoke runs, in the form of
 * a no-argument Kotlin function.
 */
package app.ui.callbacks;

import media.MediaRepository;
import app.viewmodel.M3uViewModel;

import kotlin.jvm.functions.Function0;

public final class ProfileViewModelInitializer implements Function0 {

    /**
     * Any value, including 0, reaches a branch that constructs a fresh M3uViewModel, so two calls
     * give two separate instances.
     */
    public final int action;
    public final MediaRepository mediaRepository;

    public ProfileViewModelInitializer(MediaRepository mediaRepository,
                                       int i) {
        this.action = i;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        MediaRepository mediaRepository = this.mediaRepository;
        switch (action) {
            case 0:
                // The model is built the same way as in the default branch.
                return new M3uViewModel(mediaRepository);
            default:
                return new M3uViewModel(mediaRepository);
        }
    }
}
