package app.database.tasks

import L2.f_2
import app.db.queries.DispatchLambda
import com.lanmelia.iptv.player.database.entities.Episode

class InsertEpisodesBatch(
    private val dao: ContentRepository,
    private val items: ArrayList<Episode>
) {
    suspend operator fun invoke() {
        // Handle and lambda both use liveTvCategoryDao, so the whole batch runs on one database.
        val liveTvCategoryDao = dao.database.liveTvCategoryDao()
        f_2.J(
            liveTvCategoryDao.db,
            DispatchLambda(liveTvCategoryDao, 6, items),
            false,
            true
        )
    }
}
