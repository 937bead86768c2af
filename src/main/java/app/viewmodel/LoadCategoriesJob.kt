package app.viewmodel

import androidx.lifecycle.LiveDataScope
import app.sorting.SortOrder
import kotlin.coroutines.Continuation

/** Emits the live TV categories with their channels in sortOrder; an empty list on failure. */
suspend fun loadCategoriesJob(viewModel: AppViewModel, sortOrder: SortOrder?, scope: LiveDataScope<Any?>) {
    try {
        scope.emit(viewModel.repository.getLiveTvCategories(sortOrder!!))
    } catch (e: Exception) {
        e.printStackTrace()
        scope.emit(emptyList<Any?>())
    }
}

/** liveData builder body of loadCategoriesJob. */
class LoadCategoriesJob(
    private val viewModel: AppViewModel,
    private val sortOrder: SortOrder?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = loadCategoriesJob(viewModel, sortOrder, scope)
}
