/*
 * Publishes the premium flag through the main view model, using postValue so any thread may call
 * it.
 */
package app.ui.callbacks

import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.views.activities.PremiumActivity

fun premiumStatusCoroutine(activity: PremiumActivity, isPremium: Boolean) {
    (activity.application as MyApplication).getMainViewModel().liveTvEvents.postValue(isPremium)
}
