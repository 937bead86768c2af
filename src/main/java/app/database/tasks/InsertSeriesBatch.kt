package app.database.tasks

import L2.f_2
import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.entities.Series

class InsertSeriesBatch(
    private val dao: ContentRepository,
    private val items: ArrayList<Series>
) {
    suspend operator fun invoke() {
        // Handle and lambda both use passwordDao, so the batch runs on one database.
        val passwordDao = dao.database.passwordDao()
        f_2.J(
            passwordDao.db,
            ArgumentDispatchLambda(passwordDao, 19, items),
            false,
            true
        )
    }
}
