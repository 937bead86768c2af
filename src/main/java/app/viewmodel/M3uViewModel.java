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
    /** Names AddProfileActivity observes: the reachability answer (playlist, Boolean), its HTTP code, its error. */
    public final MutableLiveData playlistData;
    public final MutableLiveData messageData;
    public final MutableLiveData stateData;

    public Job job;

    /**
     * The home screen's names: liveStreams / liveCategories are the parsed playlist entries,
     * singlenfo its own one-shot holder, which nothing posts to, mainFetchState the loading flag,
     * fetchError the error.
     */
    public final MutableLiveData liveStreams;
    public final MutableLiveData liveCategories;
    public final MutableLiveData singlenfo;
    public final MutableLiveData mainFetchState;
    public final MutableLiveData fetchError;

    /** Over the shared playlist service (what a default view model factory builds). */
    public M3uViewModel() {
        this(new MediaRepository(api.M3uApiProvider.create()));
    }

    public M3uViewModel(MediaRepository repository) {
        this.repository = repository;
        this.playlist = new MutableLiveData();
        this.playlistContent = new MutableLiveData();
        // One-off: a home shown again does not cache the last download again.
        this.loading = new viewmodels.EventLiveData();
        this.error = new MutableLiveData();
        this.fetchResult = new MutableLiveData();
        this.progress = new MutableLiveData();
        this.playlistData = this.playlist;
        this.messageData = this.fetchResult;
        this.stateData = this.error;
        this.liveStreams = this.playlistContent;
        this.liveCategories = this.playlistContent;
        this.singlenfo = new MutableLiveData();
        this.mainFetchState = this.loading;
        this.fetchError = this.error;
    }

    @Override
    public final void onCleared() {
        // job is never assigned in this class, so it may still be null here.
        Job jobHandle = this.job;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
    }

    /** Downloads and parses the playlist at url (M3uUrlLoader: progress, playlistContent). */
    public final void loadContentUrls(String url) {
        this.job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new M3uUrlLoader(this, url, null));
    }
}
