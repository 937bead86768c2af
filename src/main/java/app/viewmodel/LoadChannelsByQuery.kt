package app.viewmodel

import app.database.tasks.SearchLiveTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.loadChannelsByQuery(query: String): List<Channel>? {
    // Nothing is caught here; task exceptions propagate to the caller.
    return withContext(Dispatchers.IO) {
        SearchLiveTask(repository, query).run()
    }
}
