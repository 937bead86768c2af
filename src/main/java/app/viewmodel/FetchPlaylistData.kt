/*
 * Reads all movie categories on the IO dispatcher and returns them, and FetchPlaylistData wraps
 * that read as a no-argument loader.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPlaylistData(viewModel: AppViewModel) =
    withContext(Dispatchers.IO) { viewModel.repository.database.movieCategoryDao().getAll() }

/** Loader body of fetchPlaylistData, for AppViewModel.launchLoad. */
class FetchPlaylistData(
    private val viewModel: AppViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    /**
     * withContext hands back the DAO's result unchanged, but typed as Any?, so consumers cast it
     * back to the category list type.
     */
    override suspend fun invoke(): Any? = fetchPlaylistData(viewModel)
}
