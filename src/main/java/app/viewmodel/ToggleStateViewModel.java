package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ToggleStateViewModel extends ViewModel {

    /**
     * All four sections start enabled.
     */
    public boolean liveEnabled = true;
    public boolean moviesEnabled = true;
    public boolean seriesEnabled = true;
    public boolean epgEnabled = true;

    @Override
    public final void onCleared() {}
}
