package app.viewmodel

import android.util.Log
import api.MovieRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads a movie's TMDB details (rating, credits, images, videos) into the TmdbViewModel:
 * movieDetails gets the answer, images and videos their blocks; isLoading ends false, and a
 * failure goes to errorMessage.
 */
suspend fun fetchMovieData(viewModel: TmdbViewModel, tmdbId: String, apiKey: String) {
    try {
        viewModel.isLoading.postValue(true)
        val details = (viewModel.repository.source as MovieRepository).fetchCredits(tmdbId, apiKey, "videos,images,credits")
        viewModel.movieDetails.postValue(details)
        details.images?.let { viewModel.images.postValue(it) }
        details.videos?.let { viewModel.videos.postValue(it) }
    } catch (e: Exception) {
        Log.e("TmdbViewModel", "fetchMovieData: $e")
        viewModel.errorMessage.postValue(e.message)
    } finally {
        viewModel.isLoading.postValue(false)
    }
}

/** Coroutine body of fetchMovieData, for launch. */
class FetchMovieDataJob(
    private val viewModel: TmdbViewModel,
    private val tmdbId: String,
    private val apiKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchMovieData(viewModel, tmdbId, apiKey)
}
