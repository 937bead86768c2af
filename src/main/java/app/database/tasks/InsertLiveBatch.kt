/*
 * Passes liveTvCategoryDao, stored as recentSearchDao, with 18 and the category list to an
 * ArgumentDispatchLambda run by TransactionRunner.perform on that same DAO's database, which !!
 * requires to be non-null.
 */
package app.database.tasks

import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.data.LiveTvCategory

class InsertLiveBatch(
    private val dao: CategoryRepository,
    private val items: ArrayList<LiveTvCategory>
) {
    suspend operator fun invoke() {
        val recentSearchDao = dao.database.liveTvCategoryDao()
        TransactionRunner.perform(
            recentSearchDao.db!!,
            ArgumentDispatchLambda(recentSearchDao, 18, items),
            false,
            true
        )
    }
}
