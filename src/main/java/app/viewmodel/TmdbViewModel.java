package app.viewmodel;

import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModel;

import concurrency.CoroutineScopes;
import concurrency.DefaultDispatcher;
import concurrency.Job;
import concurrency.JobHandle;
import concurrency.ParentJob;
import media.MediaRepository;
import scheduling.IoDispatcher;
import scopes.ViewModelScope;

public final class TmdbViewModel extends ViewModel {
    public final MediaRepository repository;

    public final ParentJob viewModelJob;
    public final ViewModelScope viewModelScope;
    public JobHandle job;

    public final S_2 isLoading = new S_2();
    public final S_2 movieDetails = new S_2();
    public final S_2 credits = new S_2();
    public final S_2 videos = new S_2();
    public final S_2 images = new S_2();
    public final S_2 errorMessage = new S_2();

    @Override
    public final void onCleared() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Cancels the stored job, if any, and then the parent job. Cancelling the parent also ends
        // everything launched in viewModelScope.
        viewModelJob.cancel(null);
    }

    public TmdbViewModel(MediaRepository repository) {
        this.repository = repository;
        viewModelJob = CoroutineScopes.newJob();
        IoDispatcher dispatcher = DefaultDispatcher.IO;
        // The scope combines the IO dispatcher with viewModelJob. That job must stay the one
        // cancelled in onCleared.
        viewModelScope = CoroutineScopes.newScope(com.bumptech.glide.c_2.C(dispatcher, viewModelJob));
    }
}
