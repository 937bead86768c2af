package app.viewmodel

import app.database.tasks.SearchSeriesTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.loadSeriesByQuery(query: String): List<Series>? {
    // Nothing is caught here; task exceptions propagate to the caller.
    return withContext(Dispatchers.IO) {
        SearchSeriesTask(repository, query).run()
    }
}
