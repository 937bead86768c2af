/*
 * Deletes one Password row through the password DAO inside Room's performSuspending.
 * DeletePassword exposes this as a launchable coroutine body. There is no result or callback, so
 * failure reaches callers only as the coroutine's exception.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import androidx.room.util.performSuspending
import com.lanmelia.iptv.player.database.entities.Password

suspend fun deletePassword(
    viewModel: UpdatePasswordViewModel,
    password: Password,
) {
    val dao = viewModel.repository.database.passwordDao()
    // The DAO is fetched first and handed to DeletePasswordQuery, which performSuspending runs
    // against the same database the DAO came from.
    performSuspending(
        viewModel.repository.database,
        false,
        true,
        DeletePasswordQuery(dao, password),
    )
}

/** Coroutine body of deletePassword, for launch. */
class DeletePassword(
    private val viewModel: UpdatePasswordViewModel,
    private val password: Password,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deletePassword(viewModel, password)
}
