package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.S_2
import app.dispatch.ArgumentDispatchLambda
import app.dispatch.FunctionObserver
import app.logging.Logger

/**
 * Any Exception from block or from subscribing is logged with the tag and not rethrown.
 */
suspend fun <T> observeSafely(
    liveData: S_2<T>,
    tag: String,
    block: suspend () -> LiveData<T>,
) {
    try {
        val source = block()
        source.f(FunctionObserver(ArgumentDispatchLambda(liveData, 1, source), 1, false))
    } catch (e: Exception) {
        Logger.log("AppViewModel", "$tag: $e")
    }
}
