/*
 * Obtains a LiveData from a suspending block and forwards its values into a target MutableLiveData
 * through a forever observer, logging instead of throwing if the block or the wiring fails.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.ArgumentDispatchLambda
import app.dispatch.FunctionObserver
import android.util.Log

suspend fun <T> observeSafely(
    liveData: MutableLiveData<T>,
    tag: String,
    block: suspend () -> LiveData<T>,
) {
    try {
        val source = block()
        // LiveData.observeForever must be called on the main thread, so this function has to run
        // on the main dispatcher.
        source.observeForever(FunctionObserver(ArgumentDispatchLambda(liveData, 1, source), 1, false))
    } catch (e: Exception) {
        // On failure the target keeps its previous value, and the error is logged with the
        // caller's tag.
        Log.e("AppViewModel", "$tag: $e")
    }
}
