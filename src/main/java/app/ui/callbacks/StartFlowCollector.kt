/*
 * Collects StartActivity's mainViewModel.consentFlow inside a launched coroutine, handing each
 * emitted value to an ActivityEventHandler of kind 4. The collect call suspends while the flow
 * emits, until the launching scope is cancelled.
 */
package app.ui.callbacks

import com.lanmelia.iptv.player.views.activities.StartActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StartFlowCollector(private val activity: StartActivity) : suspend (CoroutineScope) -> Unit {

    /** The form StartActivity launches as a coroutine block (continuation unused). */
    constructor(activity: StartActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    suspend fun start(scope: CoroutineScope) {
        val flow = activity.mainViewModel.consentFlow
        flow.collect(ActivityEventHandler(4, activity))
    }

    override suspend fun invoke(scope: CoroutineScope) = start(scope)
}
