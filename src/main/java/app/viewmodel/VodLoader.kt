/*
 * Emits series categories for a sort order into a LiveData scope, or an empty list on any
 * exception; VodLoader wraps it as a builder block.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import androidx.lifecycle.LiveDataScope
import app.sorting.SortOrder
import java.lang.Exception

suspend fun vodLoader(repo: AppViewModel, order: SortOrder?, scp: LiveDataScope<Any?>) {
    try {
        // A null order fails at !! and ends up as the empty-list emission.
        scp.emit(repo.repository.getSeriesCategories(order!!))
    } catch (e: Exception) {
        e.printStackTrace(); scp.emit(emptyList<Any?>())
    }
}

/** liveData builder body of vodLoader. */
class VodLoader(
    private val viewModel: AppViewModel,
    private val sortOrder: SortOrder?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = vodLoader(viewModel, sortOrder, scope)
}
