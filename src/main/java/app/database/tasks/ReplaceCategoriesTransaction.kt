/*
 * Runs a DispatchLambda holding liveTvCategoryWithTvsDao, 0 and the list of categories with
 * channels through TransactionRunner.performInTransaction on that DAO's database. The database is
 * cast to AppDatabase, so a database of another type throws ClassCastException.
 */
package app.database.tasks

import app.db.queries.DispatchLambda
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs

class ReplaceCategoriesTransaction(
    private val dao: CategoryRepository,
    private val items: List<LiveTvCategoryWithLiveTvs>
) {
    suspend operator fun invoke() {
        val liveTvCategoryWithTvsDao = dao.database.liveTvCategoryWithTvsDao()
        TransactionRunner.performInTransaction(
            liveTvCategoryWithTvsDao.db as AppDatabase,
            DispatchLambda(liveTvCategoryWithTvsDao, 0, items)
        )
    }
}
