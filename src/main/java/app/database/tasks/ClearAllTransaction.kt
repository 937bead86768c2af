/*
 * Runs a DispatchLambda holding liveTvDao, 7 and the LiveTv list through
 * TransactionRunner.performInTransaction on that DAO's database, which must be an AppDatabase or
 * the cast throws.
 */
package app.database.tasks

import app.db.queries.DispatchLambda
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.database.AppDatabase

class ClearAllTransaction(
    private val dao: CategoryRepository,
    private val items: List<LiveTv>
) {
    suspend operator fun invoke() {
        val liveTvDao = dao.database.liveTvDao()
        TransactionRunner.performInTransaction(
            liveTvDao.db as AppDatabase,
            DispatchLambda(liveTvDao, 7, items)
        )
    }
}
