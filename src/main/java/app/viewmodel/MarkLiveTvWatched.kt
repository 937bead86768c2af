package app.viewmodel

import app.database.tasks.GetByIdTask
import androidx.lifecycle.MutableLiveData
import app.util.ViewFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.markLiveTvWatched(
    streamId: Int, 
    lastPosition: Long, 
    duration: Int, 
    resultLiveData: MutableLiveData<Boolean>
) {
    try {
        // Only the task runs on the IO pool; the LiveData write below runs on the caller's
        // dispatcher.
        val result = withContext(Dispatchers.IO) {
            GetByIdTask(repository, streamId, lastPosition, duration).run()
        }
        resultLiveData.value = result
    } catch (e: Exception) {
        ViewFinder.log("AppViewModel", "Error marking live tv as watched: ${e.message}")
        // Any exception reports false, the same as the task returning false.
        resultLiveData.value = false
    }
}
