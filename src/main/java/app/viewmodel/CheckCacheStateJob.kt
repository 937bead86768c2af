/*
 * Calls clearCategories on the view model's inner repository and publishes its Boolean result
 * through liveData; assigning value directly means invoke must run on the main thread.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.MutableLiveData

class CheckCacheStateJob(
    private val repository: AppViewModel,
    private val liveData: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.repository.clearCategories()
        liveData.value = result
    }
}
