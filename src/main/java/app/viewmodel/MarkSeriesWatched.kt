package app.viewmodel

import app.database.tasks.GetSeriesTask
import androidx.lifecycle.MutableLiveData
import app.util.ViewFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.markSeriesWatched(
    seriesId: Int, 
    lastPosition: Long, 
    resultLiveData: MutableLiveData<Boolean>
) {
    try {
        // A count above zero reports true; zero or a negative count reports false.
        val result = withContext(Dispatchers.IO) {
            GetSeriesTask(repository, seriesId, lastPosition).run()
        }
        resultLiveData.value = result > 0
    } catch (e: Exception) {
        ViewFinder.log("AppViewModel", "Error marking series as watched: ${e.message}")
        // Failures also report false, so they look the same as a zero count.
        resultLiveData.value = false
    }
}
