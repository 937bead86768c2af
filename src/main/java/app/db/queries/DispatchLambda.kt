/*
 * One function object stands in for many DAO bodies: invoke casts dao, argument and input by kind
 * and runs the matching insert, lookup or replace. Connection kinds hand their result, or Unit,
 * straight back to Room's connection block. Transaction kinds start a nested suspending block on
 * the caller's Continuation. The caller must pass the input type its kind expects, since each cast
 * fails only when it runs.
 */
package app.db.queries

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.lanmelia.iptv.player.data.SeriesCategory
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries
import dao.LiveTvCategoryDao
import dao.LiveTvCategoryWithTvsDao
import dao.LiveTvDao
import dao.MovieCategoryWithMoviesDao
import dao.MovieDao
import dao.ProgrammeDao
import dao.SeriesCategoryDao
import dao.SeriesCategoryWithSeriesDao
import dao.SeriesDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * DAO bodies picked by kind. Connection kinds get the SQLiteConnection Room passes to the block;
 * transaction kinds (0 and 7) get the Continuation of TransactionRunner.performInTransaction.
 * - 0: LiveTvCategoryWithTvsDao, list: replace every row (delete all, insert the list)
 * - 2: SeriesCategoryDao, SeriesCategory: insert or replace
 * - 3: SeriesCategoryDao, list: insert or replace all
 * - 4: SeriesCategoryWithSeriesDao, SeriesCategoryWithSeries: insert or replace
 * - 5: SeriesCategoryWithSeriesDao, category id: the row or null
 * - 6: any DAO with an insert adapter, list: insert or replace all
 * - 7: LiveTvDao, list: replace every channel (delete all, insert the list)
 */
class DispatchLambda(private val dao: Any, private val kind: Int, private val argument: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val withTvs = dao as LiveTvCategoryWithTvsDao
                val items = argument as List<Any?>
                // Starting the block on input without interception returns the suspension marker
                // when it suspends, so performInTransaction can suspend and later be resumed
                // through that same Continuation.
                return suspend {
                    // Both steps share one write transaction (read-only false, in-transaction
                    // true), so the clear and the insert commit together; the clear runs first so
                    // it cannot remove the new rows.
                    performSuspending(withTvs.db, false, true) { connection ->
                        QueryCallable(3).invoke(connection)
                        withTvs.insertAdapter.insert(connection, items)
                    }
                    Unit
                }.startCoroutineUninterceptedOrReturn(input as Continuation<Any?>)
            }
            2 -> (dao as SeriesCategoryDao).insertAdapter.insert(input as SQLiteConnection, argument as SeriesCategory)
            3 -> (dao as SeriesCategoryDao).insertAdapter.insert(input as SQLiteConnection, argument as List<*>)
            4 -> (dao as SeriesCategoryWithSeriesDao).insertAdapter.insert(
                input as SQLiteConnection,
                argument as SeriesCategoryWithSeries
            )
            // Kind 5 returns the row directly, while the insert kinds fall through to Unit.
            5 -> {
                return SeriesCategoryWithSeriesDao.readById(input as SQLiteConnection, argument as String?)
            }
            6 -> {
                val connection = input as SQLiteConnection
                val items = argument as List<*>
                // MovieCategoryDao here is the one in this package; a DAO type not listed throws
                // IllegalArgumentException.
                when (dao) {
                    is LiveTvCategoryDao -> dao.insertAdapter.insert(connection, items)
                    is SeriesCategoryDao -> dao.insertAdapter.insert(connection, items)
                    is MovieCategoryDao -> dao.insertAdapter.insert(connection, items)
                    is LiveTvCategoryWithTvsDao -> dao.insertAdapter.insert(connection, items)
                    is MovieCategoryWithMoviesDao -> dao.insertAdapter.insert(connection, items)
                    is SeriesCategoryWithSeriesDao -> dao.insertAdapter.insert(connection, items)
                    is LiveTvDao -> dao.insertAdapter.insert(connection, items)
                    is MovieDao -> dao.insertAdapter.insert(connection, items)
                    is SeriesDao -> dao.insertAdapter.insert(connection, items)
                    is ProgrammeDao -> dao.insertAdapter.insert(connection, items)
                    else -> throw IllegalArgumentException("No insert adapter on $dao")
                }
            }
            else -> {
                // Every kind not matched above, 1 and 8 or more included, takes this path, so dao
                // must be a LiveTvDao, and its db must be set because !! throws on null.
                val liveTvDao = dao as LiveTvDao
                val items = argument as List<Any?>
                return suspend {
                    performSuspending(liveTvDao.db!!, false, true) { connection ->
                        QueryCallable(8).invoke(connection)
                        liveTvDao.insertAdapter.insert(connection, items)
                    }
                    Unit
                }.startCoroutineUninterceptedOrReturn(input as Continuation<Any?>)
            }
        }
        return Unit
    }
}
