package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanmelia.iptv.player.database.entities.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Body of UserViewModel.insertUser: saves the user (insert or replace) and reports true, or false
 * when the write fails.
 */
class InsertUserContinuation(
    private val viewModel: UserViewModel,
    private val user: User,
    private val result: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.repository.database.userDao().insert(user)
            result.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            result.postValue(false)
        }
    }
}
