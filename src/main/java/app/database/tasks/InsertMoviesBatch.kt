/*
 * Runs an ArgumentDispatchLambda holding movieCategoryWithMoviesDao, named
 * seriesCategoryWithSeriesDao here, with 28 and the items through TransactionRunner.perform on
 * that DAO's database, so the handle and the lambda share one database.
 */
package app.database.tasks

import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies

class InsertMoviesBatch(
    private val dao: CategoryRepository,
    private val items: ArrayList<MovieCategoryWithMovies>
) {
    suspend operator fun invoke() {
        val seriesCategoryWithSeriesDao = dao.database.movieCategoryWithMoviesDao()
        TransactionRunner.perform(
            seriesCategoryWithSeriesDao.db,
            ArgumentDispatchLambda(seriesCategoryWithSeriesDao, 28, items),
            false,
            true
        )
    }
}
