package app.database.tasks

import androidx.sqlite.SQLiteConnection
import dao.MovieDao
import dao.SeriesDao

/**
 * Connection block inserting a batch of rows with the DAO's insert adapter: kind 1 movies through
 * MovieDao, kind 3 series through SeriesDao.
 */
class SeriesInsertBlock(private val dao: Any, private val kind: Int, private val items: List<*>) :
        (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind) {
            1 -> (dao as MovieDao).insertAdapter.insert(connection, items)
            else -> (dao as SeriesDao).insertAdapter.insert(connection, items)
        }
        return Unit
    }
}
