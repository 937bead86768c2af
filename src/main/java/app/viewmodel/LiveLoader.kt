/*
 * Emits movie categories for a sort order into a LiveData scope, or an empty list on any
 * exception; LiveLoader wraps it as a builder block.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import androidx.lifecycle.LiveDataScope
import app.sorting.SortOrder
import java.lang.Exception

suspend fun liveLoader(
    repository: AppViewModel,
    sortOrder: SortOrder?,
    result: LiveDataScope<Any?>
) {
    try {
        // A null sortOrder throws here at !!, which the catch turns into an empty-list emission.
        result.emit(repository.repository.getMovieCategories(sortOrder!!))
    } catch (exception: Exception) {
        exception.printStackTrace()
        result.emit(emptyList<Any?>())
    }
}

/** liveData builder body of liveLoader. */
class LiveLoader(
    private val viewModel: AppViewModel,
    private val sortOrder: SortOrder?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = liveLoader(viewModel, sortOrder, scope)
}
