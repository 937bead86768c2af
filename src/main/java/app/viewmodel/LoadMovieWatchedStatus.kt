package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import androidx.room.util.performInTransactionSuspending

suspend fun AppViewModel.loadMovieWatchedStatus(movieId: Int) {
    val movieWatchedDao = repository.database.movieDao()
    // Runs the DAO query on the DAO's database
    val isFavorite = performInTransactionSuspending(repository.database) {
        // Toggles the favourite flag, then reads it back in the same transaction.
        movieWatchedDao.toggleFavorite(movieId)
        movieWatchedDao.isFavorite(movieId)
    }
    // Setting value needs the main thread.
    this.movieFavoriteStatus.value = isFavorite
}

/** Coroutine body of loadMovieWatchedStatus, for launch. */
class LoadMovieWatchedStatus(
    private val viewModel: AppViewModel,
    private val movieId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMovieWatchedStatus(movieId)
}
