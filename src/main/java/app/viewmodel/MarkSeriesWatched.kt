/*
 * Stores a series' playback position through GetSeriesTask on the IO dispatcher and publishes
 * success as a Boolean to a caller-supplied LiveData. MarkSeriesWatched packages the call for
 * launch. Errors are logged and reported as false.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import app.database.tasks.GetSeriesTask
import androidx.lifecycle.MutableLiveData
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.markSeriesWatched(
    seriesId: Int, 
    lastPosition: Long, 
    resultLiveData: MutableLiveData<Boolean>
) {
    try {
        val result = withContext(Dispatchers.IO) {
            GetSeriesTask(repository, seriesId, lastPosition).execute()
        }
        // The result is treated as a count, so 2 gives true and 0 gives false. A null or
        // non-Number result throws into the catch. setValue requires a main-thread caller.
        resultLiveData.value = (result as Number).toInt() > 0
    } catch (e: Exception) {
        Log.e("AppViewModel", "Error marking series as watched: ${e.message}")
        resultLiveData.value = false
    }
}

/** Coroutine body of markSeriesWatched, for launch. */
class MarkSeriesWatched(
    private val viewModel: AppViewModel,
    private val seriesId: Int,
    private val lastPosition: Long,
    private val resultLiveData: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markSeriesWatched(seriesId, lastPosition, resultLiveData)
}
