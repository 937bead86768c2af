/*
 * Invokes a ReplaceCategoriesTransaction with the given channel categories against the view
 * model's repository on the Default dispatcher, and suspends until it returns.
 */
package app.viewmodel

import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs

import app.database.tasks.ReplaceCategoriesTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveChannels(
    repo: AppViewModel,
    categories: List<LiveTvCategoryWithLiveTvs>
) {
    val db = repo.repository
    withContext(Dispatchers.Default) { ReplaceCategoriesTransaction(db, categories)() }
}
