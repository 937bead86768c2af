package app.database.tasks

import L2.f_2
import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.entities.LiveTv

class InsertLiveBatch(
    private val dao: ContentRepository,
    private val items: ArrayList<LiveTv>
) {
    suspend operator fun invoke() {
        // Handle and lambda both use recentSearchDao, so the whole batch runs on one database.
        val recentSearchDao = dao.database.recentSearchDao()
        f_2.J(
            recentSearchDao.db,
            ArgumentDispatchLambda(recentSearchDao, 18, items),
            false,
            true
        )
    }
}
