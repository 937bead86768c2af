package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import androidx.room.util.performInTransactionSuspending

suspend fun AppViewModel.loadLiveTvWatchedStatus(channelId: Int) {
    val liveTvWatchedDao = repository.database.liveTvDao()
    // Runs the DAO query on the DAO's database
    val isFavorite = performInTransactionSuspending(repository.database) {
        // Toggles the favourite flag, then reads it back in the same transaction.
        liveTvWatchedDao.toggleFavorite(channelId)
        liveTvWatchedDao.isFavorite(channelId)
    }
    // Setting value needs the main thread.
    this.liveTvFavoriteStatus.value = isFavorite
}

/** Coroutine body of loadLiveTvWatchedStatus, for launch. */
class LoadLiveTvWatchedStatus(
    private val viewModel: AppViewModel,
    private val channelId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadLiveTvWatchedStatus(channelId)
}
