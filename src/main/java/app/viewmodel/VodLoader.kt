package app.viewmodel

import androidx.lifecycle.LiveDataScope
import app.sorting.SortOrder
import java.lang.Exception

suspend fun vodLoader(repo: MovieViewModel, order: SortOrder?, scp: LiveDataScope<Any?>) {
    try {
        // Same contract as liveLoader: a null order or any error emits an empty list.
        scp.emit(repo.repository.getSeriesCategories(order!!))
    } catch (e: Exception) {
        e.printStackTrace(); scp.emit(emptyList<Any?>())
    }
}
