/*
 * Supplies a TmdbViewModel built from the held MediaRepository, creating a new instance on every
 * invoke call.
 */
package app.ui.callbacks;

import media.MediaRepository;
import app.viewmodel.TmdbViewModel;
import kotlin.jvm.functions.Function0;

public final class DetailsViewModelFactory implements Function0 {
    public final int kind;
    public final MediaRepository f$0;

    public DetailsViewModelFactory(MediaRepository mediaRepository, int i) {
        this.kind = i;
        this.f$0 = mediaRepository;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MediaRepository mediaRepository = this.f$0;
        // Both branches build the same view model from the same repository, so the value of kind
        // does not change the result.
        switch (i) {
            case 0:
                return new TmdbViewModel(mediaRepository);
            default:
                return new TmdbViewModel(mediaRepository);
        }
    }
}
