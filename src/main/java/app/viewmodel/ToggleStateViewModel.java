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

    /** Local media screen: whether its video and audio tabs are shown (intent extras, default true). */
    public boolean mediaVideo = true;
    public boolean mediaAudio = true;

    public ToggleStateViewModel() {
    }

    /** Starts all four sections as enabled says. */
    public ToggleStateViewModel(boolean enabled) {
        this.liveEnabled = enabled;
        this.moviesEnabled = enabled;
        this.seriesEnabled = enabled;
        this.epgEnabled = enabled;
    }

    @Override
    public final void onCleared() {}
}
