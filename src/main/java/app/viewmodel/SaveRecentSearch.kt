package app.viewmodel

import com.lanmelia.iptv.player.database.entities.RecentSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the repository write on the IO dispatcher so callers on the main thread don't block.
 */
suspend fun saveRecentSearch(viewModel: AppViewModel, search: RecentSearch) {
    withContext(Dispatchers.IO) { viewModel.repository.saveRecentSearch(search) }
}
