package app.database.tasks

import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.data.MovieCategory

class InsertFavoritesBatch(
    private val dao: CategoryRepository,
    private val items: ArrayList<MovieCategory>
) {
    suspend operator fun invoke() {
        // Handle and lambda both use movieCategoryDao, so the whole batch runs on one database.
        val movieCategoryWithMoviesDao = dao.database.movieCategoryDao()
        TransactionRunner.perform(
            movieCategoryWithMoviesDao.db,
            ArgumentDispatchLambda(movieCategoryWithMoviesDao, 25, items),
            false,
            true
        )
    }
}
