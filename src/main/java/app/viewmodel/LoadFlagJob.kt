package app.viewmodel

import androidx.room.util.performInTransactionSuspending
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Toggles a series' favourite flag and publishes the new state to seriesFavoriteStatus (the
 * series counterpart of loadMovieWatchedStatus).
 */
suspend fun AppViewModel.loadSeriesWatchedStatus(seriesId: Int) {
    val seriesDao = repository.database.seriesDao()
    val status = performInTransactionSuspending(repository.database) {
        seriesDao.toggleFavorite(seriesId)
        seriesDao.isFavorite(seriesId)
    }
    seriesFavoriteStatus.value = status
}

/** Coroutine body of loadSeriesWatchedStatus, for launch. */
class LoadFlagJob(
    private val viewModel: AppViewModel,
    private val seriesId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSeriesWatchedStatus(seriesId)
}
