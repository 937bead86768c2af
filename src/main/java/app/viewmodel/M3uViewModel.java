package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;
import media.MediaRepository;

/**
 * Playlist state for the M3U screens. The loaders cast the repository source to M3uApiService.
 */
public final class M3uViewModel extends ViewModel {

    public final MediaRepository repository;

    public final MutableLiveData playlist;
    public final MutableLiveData playlistContent;
    public final MutableLiveData loading;
    public final MutableLiveData error;

    public final MutableLiveData fetchResult;

    public final MutableLiveData progress;

    public Job job;

    public M3uViewModel(MediaRepository repository) {
        this.repository = repository;
        this.playlist = new MutableLiveData();
        this.playlistContent = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        this.fetchResult = new MutableLiveData();
        this.progress = new MutableLiveData();
    }

    @Override
    public final void onCleared() {
        // job is never assigned in this class, so it may still be null here.
        Job jobHandle = this.job;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
    }
}
