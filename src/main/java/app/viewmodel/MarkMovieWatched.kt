/*
 * Stores a movie's playback position through GetMoviesTask on the IO dispatcher and publishes
 * success as a Boolean to a caller-supplied LiveData. MarkMovieWatched packages the call for
 * launch. Failures are logged and reported as false.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import app.database.tasks.GetMoviesTask
import androidx.lifecycle.MutableLiveData
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.markMovieWatched(
    movieId: Int, 
    lastPosition: Long, 
    resultLiveData: MutableLiveData<Boolean>
) {
    try {
        val result = withContext(Dispatchers.IO) {
            GetMoviesTask(repository, movieId, lastPosition).execute()
        }
        // The result is read as a count: 1 gives true, 0 gives false. A null or non-Number result
        // throws, so the catch logs it and publishes false. setValue needs the main thread.
        resultLiveData.value = (result as Number).toInt() > 0
    } catch (e: Exception) {
        Log.e("AppViewModel", "Error marking movie as watched: ${e.message}")
        resultLiveData.value = false
    }
}

/** Coroutine body of markMovieWatched, for launch. */
class MarkMovieWatched(
    private val viewModel: AppViewModel,
    private val movieId: Int,
    private val lastPosition: Long,
    private val resultLiveData: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markMovieWatched(movieId, lastPosition, resultLiveData)
}
