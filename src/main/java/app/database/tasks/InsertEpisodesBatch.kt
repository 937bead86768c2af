/*
 * Runs a DispatchLambda holding liveTvCategoryDao, 6 and the category list through
 * TransactionRunner.perform with false and true on that DAO's database, and throws at !! if the
 * database is null.
 */
package app.database.tasks

import app.db.queries.DispatchLambda
import com.lanmelia.iptv.player.data.LiveTvCategory

class InsertEpisodesBatch(
    private val dao: CategoryRepository,
    private val items: ArrayList<LiveTvCategory>
) {
    suspend operator fun invoke() {
        val liveTvCategoryDao = dao.database.liveTvCategoryDao()
        TransactionRunner.perform(
            liveTvCategoryDao.db!!,
            DispatchLambda(liveTvCategoryDao, 6, items),
            false,
            true
        )
    }
}
