package app.viewmodel

import androidx.lifecycle.S_2
import app.logging.Logger

/**
 * Exceptions from block are logged with the tag, and owner.i is then skipped.
 */
suspend fun <T> setLiveDataSafely(
    owner: S_2<T>,
    block: suspend () -> T,
    tag: String,
) {
    try {
        owner.i(block())
    } catch (e: Exception) {
        Logger.log("AppViewModel", "$tag: $e")
    }
}
