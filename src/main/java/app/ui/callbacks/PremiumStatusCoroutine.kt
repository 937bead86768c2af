package app.ui.callbacks

import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.views.activities.PremiumActivity

/**
 * Publishes the premium flag as the application-wide premium state (MainViewModel2.liveTvEvents,
 * which the player screens observe).
 */
fun premiumStatusCoroutine(activity: PremiumActivity, isPremium: Boolean) {
    (activity.application as MyApplication).getMainViewModel().liveTvEvents.postValue(isPremium)
}
