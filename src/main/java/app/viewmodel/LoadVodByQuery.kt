package app.viewmodel

import app.database.tasks.SearchMoviesTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.loadVodByQuery(query: String): List<Movie>? {
    // Nothing is caught here; task exceptions propagate to the caller.
    return withContext(Dispatchers.IO) {
        SearchMoviesTask(repository, query).run()
    }
}
