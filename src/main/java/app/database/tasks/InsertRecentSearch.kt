package app.database.tasks

import L2.f_2
import app.db.queries.RecentSearchLambda
import com.lanmelia.iptv.player.database.entities.RecentSearch

class InsertRecentSearch(
    private val dao: ContentRepository,
    private val search: RecentSearch
) {
    /**
     * Unlike the batch tasks, this returns the call's result to the caller, and it may be null.
     */
    suspend operator fun invoke(): Any? {
        val builder = dao.database.seriesCategoryDao()
        return f_2.J(
            builder.db,
            RecentSearchLambda(builder, search, 0),
            false,
            true
        )
    }
}
