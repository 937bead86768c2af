package app.ui.callbacks

import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.views.activities.StartActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class StartAppInitializer(private val activity: StartActivity, private val isStartLoading: Boolean) :
    suspend (CoroutineScope) -> Unit {

    /** The form StartActivityPremiumCallback launches as a coroutine block (continuation unused). */
    constructor(activity: StartActivity, isStartLoading: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(activity, isStartLoading)

    fun start() {
        // The consent flow is updated first; the flag (the premium status StartActivityPremiumCallback
        // received) is published afterwards as the application-wide premium state.
        @Suppress("UNCHECKED_CAST")
        (activity.mainViewModel.consentFlow as MutableStateFlow<Any?>).value = true
        (activity.application as MyApplication).getMainViewModel().liveTvEvents.postValue(isStartLoading)
    }

    override suspend fun invoke(scope: CoroutineScope) = start()
}
