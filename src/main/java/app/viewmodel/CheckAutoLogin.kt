package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The callback receives hasAnyPassword's result on Main, after the query has run on the caller's
 * dispatcher.
 */
suspend fun checkAutoLogin(
    viewModel: UpdatePasswordViewModel,
    callback: (Boolean) -> Unit,
) {
    val exists = viewModel.repository.hasAnyPassword()
    withContext(Dispatchers.Main) { callback(exists) }
}
