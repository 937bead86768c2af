package app.viewmodel;

import coroutines.Job;
import coroutines.JobHandle;
import media.MediaRepository;

/**
 * Playlist state for the M3U screens. The loaders cast the repository source to M3uApiService.
 */
public final class M3uViewModel extends androidx.lifecycle.n0_2 {

    public final MediaRepository repository;

    public final androidx.lifecycle.S_2 playlist;
    public final androidx.lifecycle.S_2 playlistContent;
    public final androidx.lifecycle.S_2 loading;
    public final androidx.lifecycle.S_2 error;

    public final androidx.lifecycle.S_2 fetchResult;

    public final androidx.lifecycle.S_2 progress;

    public Job job;

    public M3uViewModel(MediaRepository repository) {
        this.repository = repository;
        this.playlist = new androidx.lifecycle.S_2();
        this.playlistContent = new androidx.lifecycle.S_2();
        this.loading = new androidx.lifecycle.S_2();
        this.error = new androidx.lifecycle.S_2();
        this.fetchResult = new androidx.lifecycle.S_2();
        this.progress = new androidx.lifecycle.S_2();
    }

    @Override
    public final void d() {
        // job is never assigned in this class, so it may still be null here.
        JobHandle jobHandle = this.job;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
    }
}
