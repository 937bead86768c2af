package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The query runs on the caller's dispatcher; the callback always receives the result on Main.
 */
suspend fun checkStreamExists(
    viewModel: UpdatePasswordViewModel,
    name: String,
    callback: (Boolean) -> Unit,
) {
    val streamName = name
    val dao = viewModel.repository.database.movieCategoryDao()
    val exists =
        AppConfig.runDatabaseOperation(
            dao.database,
            StreamExistsQuery(streamName, 4),
            true,
            false,
        )
    withContext(Dispatchers.Main) { callback(exists) }
}
