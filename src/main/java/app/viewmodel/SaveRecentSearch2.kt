package app.viewmodel

import app.database.tasks.InsertRecentSearch
import app.util.ViewFinder
import com.lanmelia.iptv.player.database.entities.RecentSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.saveRecentSearch(recentSearch: RecentSearch) {
    // Failures are only logged, so the caller cannot tell that the insert failed.
    try {
        withContext(Dispatchers.IO) {
            InsertRecentSearch(repository, recentSearch).run()
        }
    } catch (e: Exception) {
        ViewFinder.log("AppViewModel", "Error saving recent search: ${e.message}")
    }
}
