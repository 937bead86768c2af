package app.database.tasks

import L2.f_2
import app.db.queries.DispatchLambda
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.Category

class ReplaceCategoriesTransaction(
    private val dao: ContentRepository,
    private val items: List<Category>
) {
    suspend operator fun invoke() {
        val liveTvCategoryWithTvsDao = dao.database.liveTvCategoryWithTvsDao()
        // The cast throws ClassCastException when liveTvCategoryWithTvsDao.db is not an
        // AppDatabase, so nothing is dispatched.
        f_2.I(
            liveTvCategoryWithTvsDao.db as AppDatabase,
            DispatchLambda(liveTvCategoryWithTvsDao, 0, items)
        )
    }
}
