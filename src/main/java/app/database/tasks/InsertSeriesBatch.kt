package app.database.tasks

import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs

class InsertSeriesBatch(
    private val dao: CategoryRepository,
    private val items: ArrayList<LiveTvCategoryWithLiveTvs>
) {
    suspend operator fun invoke() {
        // Handle and lambda both use liveTvCategoryWithTvsDao, so the batch runs on one database.
        val passwordDao = dao.database.liveTvCategoryWithTvsDao()
        TransactionRunner.perform(
            passwordDao.db,
            ArgumentDispatchLambda(passwordDao, 19, items),
            false,
            true
        )
    }
}
