/*
 * Reads the unlocked live TV categories on the IO dispatcher and returns them, and FetchEpgData
 * wraps that read as a no-argument loader.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchEpgData(viewModel: AppViewModel) =
    withContext(Dispatchers.IO) { viewModel.repository.database.liveTvCategoryDao().getUnlocked() }

/** Loader body of fetchEpgData, for AppViewModel.launchLoad. */
class FetchEpgData(
    private val viewModel: AppViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    /**
     * Widening the result to Any? lets every loader share one function type, so the receiver must
     * cast the value back to the DAO's list type.
     */
    override suspend fun invoke(): Any? = fetchEpgData(viewModel)
}
