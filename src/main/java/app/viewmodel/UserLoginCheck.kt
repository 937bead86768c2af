/*
 * Runs checkLogin for one user on the Default dispatcher and sets its Boolean on the LiveData, or
 * false on any exception; UserLoginCheck wraps it as a launch block.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import androidx.lifecycle.MutableLiveData
import app.repository.checkLogin
import com.lanmelia.iptv.player.database.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.Exception

suspend fun userLoginCheck(
    vm: UserViewModel,
    u: User,
    liveData: MutableLiveData<Boolean>
) {
    try {
        val repo = vm.repository
        val res = withContext(Dispatchers.Default) { checkLogin(repo, u) }
        // Assigning value needs the main thread, so this must run in a main-thread coroutine;
        // withContext resumes on the caller's dispatcher.
        liveData.value = res
    } catch (ex: Exception) {
        ex.printStackTrace()
        liveData.value = false
    }
}

/** Coroutine body of userLoginCheck, for launch. */
class UserLoginCheck(
    private val vm: UserViewModel,
    private val u: User,
    private val liveData: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = userLoginCheck(vm, u, liveData)
}
