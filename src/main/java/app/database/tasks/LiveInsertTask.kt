/*
 * Hands liveList to SeriesInsertBlock with the movie DAO and 1, run on its database by
 * TransactionRunner.perform with false and true.
 */
package app.database.tasks

import com.lanmelia.iptv.player.data.Movie

class LiveInsertTask(private val repository: CategoryRepository, private val liveList: List<Movie>) {
    suspend fun execute() {
        repository.database.movieDao().run {
            TransactionRunner.perform(db, SeriesInsertBlock(this, 1, liveList), false, true)
        }
    }
}
