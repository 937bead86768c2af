package app.database.tasks

import L2.f_2
import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.entities.Favorite

class InsertFavoritesBatch(
    private val dao: ContentRepository,
    private val items: ArrayList<Favorite>
) {
    suspend operator fun invoke() {
        // Handle and lambda both use movieCategoryWithMoviesDao, so the whole batch runs on one
        // database.
        val movieCategoryWithMoviesDao = dao.database.movieCategoryWithMoviesDao()
        f_2.J(
            movieCategoryWithMoviesDao.db,
            ArgumentDispatchLambda(movieCategoryWithMoviesDao, 25, items),
            false,
            true
        )
    }
}
