package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.favoriteLoader(movieId: String, callback: (Boolean) -> Unit) {
    // Runs on the caller's dispatcher; only the callback moves to Main.
    val result = repository.setMovieCategoryLocked(movieId)
    // Deliver the result on the main thread
    withContext(Dispatchers.Main) {
        callback(result)
    }
}
