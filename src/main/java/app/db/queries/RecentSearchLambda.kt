package app.db.queries

import androidx.sqlite.SQLiteConnection
import com.lanmelia.iptv.player.database.entities.RecentSearch
import dao.RecentSearchDao

/**
 * Connection block of RecentSearchDao: kind 0 inserts the search and returns its rowid, any other
 * kind deletes it (by id) and returns the number of rows removed.
 */
class RecentSearchLambda(private val dao: RecentSearchDao, private val search: RecentSearch, private val kind: Int) :
        (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> dao.insertAdapter.insertAndReturnId(connection, search)
        else -> dao.deleteAdapter.handle(connection, search)
    }
}
