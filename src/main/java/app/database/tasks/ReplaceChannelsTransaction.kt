/*
 * Runs an ArgumentDispatchLambda holding liveTvDao, named programmeDao here, with 23 and the
 * LiveTv list through TransactionRunner.performInTransaction on that DAO's database, which is cast
 * to AppDatabase.
 */
package app.database.tasks

import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.data.LiveTv

class ReplaceChannelsTransaction(
    private val dao: CategoryRepository,
    private val items: List<LiveTv>
) {
    suspend operator fun invoke() {
        val programmeDao = dao.database.liveTvDao()
        TransactionRunner.performInTransaction(
            programmeDao.db as AppDatabase,
            ArgumentDispatchLambda(programmeDao, 23, items)
        )
    }
}
