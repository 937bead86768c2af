/*
 * Runs one TMDB movie details request as a coroutine body for TmdbViewModel. It posts isLoading
 * true, asks the repository's source (cast to MovieRepository) for the details of tmdbId with
 * apiKey, and enqueues the call with a MultiCallbackAdapter, returning Unit straight away. A
 * synchronous exception is logged, clears isLoading and posts its message to errorMessage.
 */
package app.viewmodel;

import api.MovieRepository;
import app.cache.MultiCallbackAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.util.Log;
import media.MediaRepository;
import kotlin.ResultKt;

public final class TmdbFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TmdbViewModel viewModel;
    public final String tmdbId;
    public final String apiKey;

    public TmdbFetchContinuation(TmdbViewModel tmdbViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tmdbViewModel;
        this.tmdbId = str;
        this.apiKey = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured view model, id and key into a fresh instance for each coroutine
        // start.
        return new TmdbFetchContinuation(viewModel, tmdbId, apiKey, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TmdbFetchContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final TmdbViewModel viewModel = this.viewModel;
        ResultKt.throwOnFailure(result);
        try {
            viewModel.isLoading.postValue(true);

            // The call's third argument lists videos, images and credits, the extra parts the view
            // model has LiveData fields for. The answer is handled by MultiCallbackAdapter kind 6,
            // not here.
            final MediaRepository repository = viewModel.repository;
            final String tmdbId = this.tmdbId;
            final String apiKey = this.apiKey;

            ((MovieRepository) repository.source)
                    .getMovieDetails(
                            tmdbId,
                            apiKey,
                            "videos,images,credits"
                    )
                    .enqueue(new MultiCallbackAdapter(6, viewModel));
            return Unit.INSTANCE;
        } catch (Exception e) {
            Log.e("TmdbViewModel", e.toString());
            viewModel.isLoading.postValue(false);
            viewModel.errorMessage.postValue(e.getMessage());
            Unit unit = Unit.INSTANCE;
            return unit;
        }
    }
}
