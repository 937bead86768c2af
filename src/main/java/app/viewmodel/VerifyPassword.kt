/*
 * Asks the repository whether a Password is valid and delivers the Boolean to a ResultHandler on
 * the main dispatcher. VerifyPassword packages that call as a launchable coroutine body.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import app.dispatch.ResultHandler
import com.lanmelia.iptv.player.database.entities.Password
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun verifyPassword(
    viewModel: UpdatePasswordViewModel,
    password: Password,
    callback: ResultHandler,
) {
    val isValid = viewModel.repository.isPasswordValid(password)
    // The main dispatcher lets the handler touch UI state. If isPasswordValid throws, the handler
    // is never called.
    withContext(Dispatchers.Main) { callback(isValid) }
}

/** Coroutine body of verifyPassword, for launch. */
class VerifyPassword(
    private val viewModel: UpdatePasswordViewModel,
    private val password: Password,
    private val callback: ResultHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verifyPassword(viewModel, password, callback)
}
