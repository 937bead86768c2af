package app.database.tasks

import L2.f_2
import app.db.queries.DispatchLambda
import com.lanmelia.iptv.player.database.AppDatabase

class ClearAllTransaction(
    private val dao: ContentRepository,
    private val items: List<*>
) {
    suspend operator fun invoke() {
        val liveTvDao = dao.database.liveTvDao()
        // A db that is not an AppDatabase makes the cast throw before anything is dispatched.
        f_2.I(
            liveTvDao.db as AppDatabase,
            DispatchLambda(liveTvDao, 7, items)
        )
    }
}
