package app.viewmodel

import app.database.tasks.GetMoviesTask
import androidx.lifecycle.MutableLiveData
import app.util.ViewFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.markMovieWatched(
    movieId: Int, 
    lastPosition: Long, 
    resultLiveData: MutableLiveData<Boolean>
) {
    try {
        // The write below needs the main thread, so call this from a main-thread coroutine.
        val result = withContext(Dispatchers.IO) {
            GetMoviesTask(repository, movieId, lastPosition).run()
        }
        resultLiveData.value = result > 0
    } catch (e: Exception) {
        ViewFinder.log("AppViewModel", "Error marking movie as watched: ${e.message}")
        // Failures also report false, so they look the same as a zero count.
        resultLiveData.value = false
    }
}
