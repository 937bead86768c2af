/*
 * Acts as one callback for AddProfileActivity, with its behaviour fixed by the kind given at
 * construction. Each branch casts the incoming value to the type that kind expects, so a value of
 * another type makes the cast throw. Kinds 0 and 3 turn a confirmation flag or a PlayerApi reply
 * into a User and pass it to activity.saveUser. Kind 8 reacts to the resulting user list by
 * leaving the screen, and kinds 1, 2, 4 and 6 hide the progress overlay and show a toast. The
 * catch-all branch posts ad events to adViewModel._adState, and kind 5 renders the stored ad or
 * hides its container in response to those events.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import config.AppConfig
import app.dispatch.AppState
import app.dispatch.CancelledEvent
import app.dispatch.ClosedEvent
import app.dispatch.OpenedEvent
import app.dispatch.PlayerEvent
import app.dispatch.PrefsHelper
import app.util.ViewFinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.data.PlayerApi
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity

class AddProfileObserver(
    val activity: AddProfileActivity, val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A false value saves nothing. When true, the host URL fills both the second and
                // fifth User fields, and the two middle fields stay empty.
                val confirmed = value as Boolean
                if (confirmed) {
                    val hostUrl = activity.hostUrl
                    activity.saveUser(User(
                        activity.profileName, hostUrl, "", "", hostUrl, "m3u", activity.loginEnabled
                    ))
                }
            }
            7 -> {
                val skip = value as Boolean
                // requestPending is the inverse of the flag, so skip = true leaves it false. Ads
                // are switched off in either case.
                activity.requestPending = !skip
                activity.adsEnabled = false
                // A selectedIndex other than 1 or 2 changes no form.
                when (activity.selectedIndex) {
                    1 -> activity.showXtreamForm()
                    2 -> activity.showM3uLayout()
                }
            }
            3 -> {
                val playerApi = value as PlayerApi
                ViewFinder.logDebug("AddProfileActivity", playerApi.toString())
                try {
                    // takeIf turns a blank string into null, the same as a missing one. A username
                    // of "  " therefore counts as absent and leads to the error toast.
                    val username = playerApi.user_info.username?.takeIf { it.isNotBlank() }
                    val password = playerApi.user_info.password?.takeIf { it.isNotBlank() }
                    val expDate = playerApi.user_info.exp_date?.takeIf { it.isNotBlank() }
                    if (username != null && password != null && expDate != null) {
                        activity.saveUser(User(
                            activity.profileName, username, password, expDate, activity.hostUrl, "other", activity.loginEnabled
                        ))
                        // Returning here keeps the error log and toast below from also running
                        // after a successful save.
                        return
                    }
                    ViewFinder.logError("AddProfileActivity", "Invalid playerApi data: Missing required fields.")
                    ViewFinder.showToast(activity, "Error: Please check your account details and try again.", Toast.LENGTH_LONG, 3)
                } catch (exception: Exception) {
                    // Any exception raised while reading user_info ends in the same log and toast
                    // as missing fields.
                    ViewFinder.logError("AddProfileActivity", "Invalid playerApi data: Missing required fields.")
                    ViewFinder.showToast(activity, "Error: Please check your account details and try again.", Toast.LENGTH_LONG, 3)
                }
            }
            8 -> {
                val users = value as List<User>
                for (user in users) {
                    user.toString()
                }
                // An empty list does nothing, and the activity stays open.
                if (users.isNotEmpty()) {
                    if (!activity.manageMode) {
                        // The safe call skips the reset when no editor is available.
                        PrefsHelper.editor?.putLong("prefs_fetched_time", 0)?.apply()
                        // The last element becomes the current user. For example, with three users
                        // users[2] is picked.
                        AppState.currentUser = users[users.size - 1]
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        AppConfig.logScreen("home_screen", "MainActivity")
                        // finish runs after startActivity, so the profile screen is closed once
                        // MainActivity is launched.
                        activity.finish()
                    } else {
                        // In manage mode the list only closes this screen, without starting
                        // MainActivity or changing the current user.
                        activity.finish()
                    }
                }
            }
            5 -> {
                val mode = value as PlayerEvent
                when (mode) {
                    is ClosedEvent -> {
                        // The view is inflated with no parent. It is attached only if an ad is
                        // stored; otherwise the container keeps its old contents.
                        val nativeAdView = activity.layoutInflater.inflate(R.layout.google_play_native_ads_layout_small, null) as NativeAdView
                        val nativeAd = activity.adViewModel.nativeAd
                        if (nativeAd != null) {
                            (activity.adHelper.value as app.ads.NativeAdManager).populateNativeAdViewChecked(nativeAdView, nativeAd)
                            (activity.getBinding().xtreamLayout.adContainer as FrameLayout).removeAllViews()
                            (activity.getBinding().xtreamLayout.adContainer as FrameLayout).addView(nativeAdView)
                        }
                    }
                    is CancelledEvent -> Unit
                    is OpenedEvent -> (activity.getBinding().xtreamLayout.adContainer as FrameLayout).visibility = View.GONE
                }
            }
            6 -> {
                val message = value as String
                activity.getBinding().progressOverlay.visibility = View.GONE
                ViewFinder.showToast(activity, message, Toast.LENGTH_LONG, 3)
            }
            2 -> {
                val message = value as String
                activity.getBinding().progressOverlay.visibility = View.GONE
                ViewFinder.showToast(activity, message, Toast.LENGTH_LONG, 3)
            }
            1 -> {
                // The integer is passed straight through as the toast duration, not used as a
                // message.
                val code = value as Int
                activity.getBinding().progressOverlay.visibility = View.GONE
                // updateMode decides whether the toast says the user was added or updated.
                if (!activity.updateMode) {
                    Toast.makeText(activity, activity.getString(R.string.user_added_successfully), code).show()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.user_updated_successfully), code).show()
                }
            }
            4 -> {
                val code = value as Int
                activity.getBinding().progressOverlay.visibility = View.GONE
                if (!activity.updateMode) {
                    Toast.makeText(activity, activity.getString(R.string.user_added_successfully), code).show()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.user_updated_successfully), code).show()
                }
            }
            else -> {
                // Every kind not matched above lands here, including negative values.
                val ad = value as NativeAd?
                if (ad != null) {
                    // Stored before the event is posted, because the ClosedEvent branch reads it
                    // back from adViewModel.nativeAd.
                    activity.adViewModel.nativeAd = ad
                    activity.adViewModel._adState.value = ClosedEvent.INSTANCE
                } else {
                    // A null ad posts OpenedEvent, which the kind 5 branch turns into hiding the
                    // ad container.
                    activity.adViewModel._adState.value = OpenedEvent.INSTANCE
                }
            }
        }
    }
}
