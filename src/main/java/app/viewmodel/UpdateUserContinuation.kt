package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.checkUser
import com.lanmelia.iptv.player.database.entities.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Body of UserViewModel.updateUser: saves the user's changed fields and reports true when its row
 * was written, false when it was not or the write failed.
 */
class UpdateUserContinuation(
    private val viewModel: UserViewModel,
    private val user: User,
    private val result: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            result.postValue(checkUser(viewModel.repository, user))
        } catch (e: Exception) {
            e.printStackTrace()
            result.postValue(false)
        }
    }
}
