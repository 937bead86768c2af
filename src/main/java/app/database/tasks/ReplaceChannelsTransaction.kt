package app.database.tasks

import L2.f_2
import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.LiveTv

class ReplaceChannelsTransaction(
    private val dao: ContentRepository,
    private val items: List<LiveTv>
) {
    suspend operator fun invoke() {
        val programmeDao = dao.database.programmeDao()
        // The cast throws ClassCastException if programmeDao.db is not an AppDatabase, before
        // anything is dispatched.
        f_2.I(
            programmeDao.db as AppDatabase,
            ArgumentDispatchLambda(programmeDao, 23, items)
        )
    }
}
