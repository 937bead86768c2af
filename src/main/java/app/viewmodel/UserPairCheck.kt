/*
 * Checks two users in turn with checkUser on the Default dispatcher and sets the LiveData true
 * only if both pass, false otherwise or on any exception; UserPairCheck wraps it as a launch
 * block.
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

suspend fun userPairCheck(
    vm: UserViewModel,
    u1: User,
    u2: User,
    liveData: MutableLiveData<Boolean>
) {
    try {
        val repo = vm.repository
        // Verifica il primo utente
        val firstOk = withContext(Dispatchers.Default) { checkUser(repo, u1) }
        // When the first user fails, the second check is never run and false is set at once.
        if (!firstOk) {
            liveData.value = false
            return
        }
        
        // Verifica il secondo utente
        val secondOk = withContext(Dispatchers.Default) { checkUser(repo, u2) }
        
        // Ritorna true solo se entrambi sono ok
        val res = firstOk && secondOk
        // firstOk is true at this point, so res equals secondOk; assigning value needs a
        // main-thread caller.
        liveData.value = res
    } catch (ex: Exception) {
        ex.printStackTrace()
        liveData.value = false
    }
}

/** Coroutine body of userPairCheck, for launch. */
class UserPairCheck(
    private val vm: UserViewModel,
    private val u1: User,
    private val u2: User,
    private val liveData: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = userPairCheck(vm, u1, u2, liveData)
}
