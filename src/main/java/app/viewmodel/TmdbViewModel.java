/*
 * Holds TMDB movie details state in LiveData fields that other code posts to. It owns a coroutine
 * scope on the IO dispatcher tied to viewModelJob. onCleared cancels the separate job field if it
 * is set, then cancels viewModelJob, which cancels everything launched in viewModelScope.
 */
package app.viewmodel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;
import media.MediaRepository;

public final class TmdbViewModel extends ViewModel {
    public final MediaRepository repository;

    public final CompletableJob viewModelJob;
    public final CoroutineScope viewModelScope;
    /**
     * Null until code assigns a running job; onCleared checks for null before cancelling.
     */
    public Job job;

    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData movieDetails = new MutableLiveData();
    public final MutableLiveData credits = new MutableLiveData();
    public final MutableLiveData videos = new MutableLiveData();
    public final MutableLiveData images = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();

    @Override
    public final void onCleared() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        viewModelJob.cancel(null);
    }

    public TmdbViewModel(MediaRepository repository) {
        this.repository = repository;
        // A job with no parent, so cancelling it affects only coroutines started in
        // viewModelScope.
        viewModelJob = JobKt.Job((Job) null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        viewModelScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(viewModelJob));
    }
}
