/*
 * Keeps only the LiveTv elements of items, dropping all others, and writes them with
 * insertKeepingFlags on the IO dispatcher.
 */
package app.viewmodel

import com.lanmelia.iptv.player.data.LiveTv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.storeCategories(items: List<Any>) {
    withContext(
        Dispatchers.IO
    ) {
        repository.database.liveTvDao().insertKeepingFlags(
            items.filterIsInstance<LiveTv>()
        )
    }
}
