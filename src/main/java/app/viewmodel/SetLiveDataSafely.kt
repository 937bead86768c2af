/*
 * Posts a suspending block's result to a MutableLiveData, logging with the tag instead of
 * throwing.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import android.util.Log

suspend fun <T> setLiveDataSafely(
    owner: MutableLiveData<T>,
    block: suspend () -> T,
    tag: String,
) {
    try {
        // Nothing is posted when block throws.
        owner.postValue(block())
    } catch (e: Exception) {
        Log.e("AppViewModel", "$tag: $e")
    }
}
