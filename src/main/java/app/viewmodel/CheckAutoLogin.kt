/*
 * Asks the repository whether any password is stored and passes the answer to a callback on the
 * main dispatcher. CheckAutoLogin wraps that call so launch can run it.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkAutoLogin(
    viewModel: UpdatePasswordViewModel,
    callback: (Boolean) -> Unit,
) {
    // The lookup runs in whatever context the caller launched on. Only the callback is moved to
    // Dispatchers.Main, and it is skipped if this lookup throws.
    val exists = viewModel.repository.hasAnyPassword()
    withContext(Dispatchers.Main) { callback(exists) }
}

/** Coroutine body of checkAutoLogin, for launch. */
class CheckAutoLogin(
    private val viewModel: UpdatePasswordViewModel,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkAutoLogin(viewModel, callback)
}
