package app.ui.callbacks

import com.lanmelia.iptv.player.views.activities.StartActivity
import kotlinx.coroutines.CoroutineScope

class StartFlowCollector(private val activity: StartActivity) {
    suspend fun start(scope: CoroutineScope) {
        val flow = activity.mainViewModel.consentFlow
        // Suspends until the consent flow completes or the calling scope is cancelled.
        flow.collect(ActivityEventHandler(4, activity))
    }
}
