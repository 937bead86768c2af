package app.viewmodel

import app.db.queries.FlagCheckLambda
import app.appset.AppConfig

suspend fun ContentRepository.loadLiveTvWatchedStatus(channelId: Int) {
    val liveTvWatchedDao = repository.database.liveTvWatchedDao()
    // Runs the DAO query on the DAO's database
    val watchedStatus = AppConfig.runInTransaction(liveTvWatchedDao.instance, FlagCheckLambda(channelId, 0, liveTvWatchedDao))
    // Setting value needs the main thread.
    this.watchedStatus.value = watchedStatus
}
