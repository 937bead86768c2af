/*
 * Records a live-TV stream's position and duration through GetByIdTask on the IO dispatcher and
 * publishes the outcome to a caller-supplied LiveData. MarkLiveTvWatched packages the call as a
 * launch body. A thrown exception is logged and published as false.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import app.database.tasks.GetByIdTask
import androidx.lifecycle.MutableLiveData
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.markLiveTvWatched(
    streamId: Int, 
    lastPosition: Long, 
    duration: Int, 
    resultLiveData: MutableLiveData<Boolean>
) {
    try {
        val result = withContext(Dispatchers.IO) {
            GetByIdTask(repository, streamId, lastPosition, duration).execute()
        }
        // setValue needs the main thread, so callers must run this from a main-thread coroutine. A
        // null result is published as null. A non-Boolean result throws ClassCastException, which
        // the catch turns into false.
        resultLiveData.value = result as Boolean?
    } catch (e: Exception) {
        Log.e("AppViewModel", "Error marking live tv as watched: ${e.message}")
        resultLiveData.value = false
    }
}

/** Coroutine body of markLiveTvWatched, for launch. */
class MarkLiveTvWatched(
    private val viewModel: AppViewModel,
    private val streamId: Int,
    private val lastPosition: Long,
    private val duration: Int,
    private val resultLiveData: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markLiveTvWatched(streamId, lastPosition, duration, resultLiveData)
}
