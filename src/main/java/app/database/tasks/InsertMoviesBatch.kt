package app.database.tasks

import L2.f_2
import app.dispatch.ArgumentDispatchLambda
import com.lanmelia.iptv.player.database.entities.Movie

class InsertMoviesBatch(
    private val dao: ContentRepository,
    private val items: ArrayList<Movie>
) {
    suspend operator fun invoke() {
        // Handle and lambda both use seriesCategoryWithSeriesDao, so the batch runs on one
        // database.
        val seriesCategoryWithSeriesDao = dao.database.seriesCategoryWithSeriesDao()
        f_2.J(
            seriesCategoryWithSeriesDao.db,
            ArgumentDispatchLambda(seriesCategoryWithSeriesDao, 28, items),
            false,
            true
        )
    }
}
