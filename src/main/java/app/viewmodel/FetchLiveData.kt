package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The load runs on the IO dispatcher, and its result is returned to the caller.
 */
suspend fun fetchLiveData(viewModel: AppViewModel) =
    withContext(Dispatchers.IO) { viewModel.repository.loadLiveData() }
