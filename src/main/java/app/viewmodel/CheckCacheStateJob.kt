package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.database.ContentRepository

internal class CheckCacheStateJob(
    private val repository: ContentRepository,
    private val liveData: MutableLiveData<Boolean>
) {
    suspend operator fun invoke() {
        val result = repository.safeCategoryRepository.initializeCategoryCacheIfEmpty()
        // Setting value directly requires the main thread, so invoke must resume there.
        liveData.value = result
    }
}
