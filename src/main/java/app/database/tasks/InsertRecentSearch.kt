/*
 * Runs a RecentSearchLambda over recentSearchDao, the search and 0 through
 * TransactionRunner.perform on that DAO's database, and returns whatever perform returns.
 */
package app.database.tasks

import app.db.queries.RecentSearchLambda
import com.lanmelia.iptv.player.database.entities.RecentSearch

class InsertRecentSearch(
    private val dao: CategoryRepository,
    private val search: RecentSearch
) {
    suspend operator fun invoke(): Any? {
        val builder = dao.database.recentSearchDao()
        return TransactionRunner.perform(
            builder.db,
            RecentSearchLambda(builder, search, 0),
            false,
            true
        )
    }
}
