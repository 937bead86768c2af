/*
 * Runs checkUser for one user on the Default dispatcher and sets its Boolean on the LiveData, or
 * false on any exception; UserAccessCheck wraps it as a launch block.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import androidx.lifecycle.MutableLiveData
import app.repository.checkUser
import com.lanmelia.iptv.player.database.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.Exception

suspend fun userAccessCheck(
    vm: UserViewModel,
    u: User,
    liveData: MutableLiveData<Boolean>
) {
    try {
        val repo = vm.repository
        val res = withContext(Dispatchers.Default) { checkUser(repo, u) }
        // Assigning value needs the main thread, so this must run in a main-thread coroutine;
        // withContext resumes on the caller's dispatcher.
        liveData.value = res
    } catch (ex: Exception) {
        ex.printStackTrace()
        liveData.value = false
    }
}

/** Coroutine body of userAccessCheck, for launch. */
class UserAccessCheck(
    private val vm: UserViewModel,
    private val u: User,
    private val liveData: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = userAccessCheck(vm, u, liveData)
}
