/*
 * Hands seriesList to SeriesInsertBlock with the series DAO and 3, run on its database by
 * TransactionRunner.perform with false and true.
 */
package app.database.tasks

import com.lanmelia.iptv.player.data.Series

class SeriesInsertTask(private val repository: CategoryRepository, private val seriesList: ArrayList<Series>) {
    suspend fun execute() {
        repository.database.seriesDao().run {
            TransactionRunner.perform(db, SeriesInsertBlock(this, 3, seriesList), false, true)
        }
    }
}
