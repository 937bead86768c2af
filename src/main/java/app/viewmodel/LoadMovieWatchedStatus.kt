package app.viewmodel

import app.db.queries.FlagCheckLambda
import app.appset.AppConfig

suspend fun ContentRepository.loadMovieWatchedStatus(movieId: Int) {
    val movieWatchedDao = repository.database.movieWatchedDao()
    // Runs the DAO query on the DAO's database
    val watchedStatus = AppConfig.runInTransaction(movieWatchedDao.instance, FlagCheckLambda(movieId, 1, movieWatchedDao))
    // Setting value needs the main thread.
    this.movieWatchedStatus.value = watchedStatus
}
