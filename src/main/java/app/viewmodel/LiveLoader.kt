package app.viewmodel

import androidx.lifecycle.LiveDataScope
import app.sorting.SortOrder
import java.lang.Exception

suspend fun liveLoader(
    repository: MovieViewModel,
    sortOrder: SortOrder?,
    result: LiveDataScope<Any?>
) {
    try {
        // A null sortOrder throws here and, like any repository error, ends as an empty list.
        result.emit(repository.repository.getMovieCategories(sortOrder!!))
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Observers see an empty list on failure, never the exception.
        result.emit(emptyList<Any?>())
    }
}
