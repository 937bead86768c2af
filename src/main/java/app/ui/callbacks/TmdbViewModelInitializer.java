package app.ui.callbacks;

import app.viewmodel.TmdbViewModel;
import kotlin.jvm.functions.Function0;
import media.MediaRepository;

/**
 * Builds the TMDB view model of a details screen on the given repository; handed to
 * ViewModelFactory (kind 2). Kind 0 is the movie details screen, 1 the series details screen;
 * both build the same model.
 */
public final class TmdbViewModelInitializer implements Function0 {
    public final MediaRepository mediaRepository;
    public final int kind;

    public TmdbViewModelInitializer(MediaRepository mediaRepository, int kind) {
        this.mediaRepository = mediaRepository;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new TmdbViewModel(this.mediaRepository);
    }
}
