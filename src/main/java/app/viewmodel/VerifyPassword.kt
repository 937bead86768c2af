package app.viewmodel

import app.dispatch.ResultHandler
import com.lanmelia.iptv.player.database.entities.Password
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The password check runs on the caller's dispatcher; only the callback moves to Main.
 */
suspend fun verifyPassword(
    viewModel: UpdatePasswordViewModel,
    password: Password,
    callback: ResultHandler,
) {
    val isValid = viewModel.repository.isPasswordValid(password)
    withContext(Dispatchers.Main) { callback(isValid) }
}
