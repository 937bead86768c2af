/*
 * Inserts the given live TV categories into the database on the IO dispatcher and suspends until
 * insertAll returns.
 */
package app.viewmodel

import com.lanmelia.iptv.player.data.LiveTvCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.cacheLiveTvCategories(items: ArrayList<LiveTvCategory>) {
    withContext(Dispatchers.IO) {
        repository.database.liveTvCategoryDao().insertAll(
            items
        )
    }
}
