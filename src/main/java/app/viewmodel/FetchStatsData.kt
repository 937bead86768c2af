/*
 * Reads the unlocked series categories on the IO dispatcher and returns them, and FetchStatsData
 * wraps that read as a no-argument loader.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchStatsData(viewModel: AppViewModel) =
    withContext(Dispatchers.IO) { viewModel.repository.database.seriesCategoryDao().getUnlocked() }

/** Loader body of fetchStatsData, for AppViewModel.launchLoad. */
class FetchStatsData(
    private val viewModel: AppViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    /**
     * The result is typed Any? to fit the shared loader function type, so whoever consumes it must
     * cast it back to the DAO's return type.
     */
    override suspend fun invoke(): Any? = fetchStatsData(viewModel)
}
