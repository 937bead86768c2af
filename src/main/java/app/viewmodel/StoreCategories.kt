package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.storeCategories(items: List<Any>) {
    // The replace runs on the IO dispatcher. The caller resumes only after it has finished.
    withContext(
        Dispatchers.IO
    ) {
        repository.replaceChannels(
            items
        )
    }
}
