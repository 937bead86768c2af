package app.ui.callbacks

import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.views.activities.StartActivity

class StartAppInitializer(private val activity: StartActivity, private val isStartLoading: Boolean) {
    fun start() {
        // The consent flow is updated first; the start-loading flag is stored afterwards in the
        // shared application settings.
        activity.mainViewModel.consentFlow.m(null, true)
        (activity.application as MyApplication).appContainer().settings.setStartLoading(isStartLoading)
    }
}
