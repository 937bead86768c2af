/*
 * Provides several no-argument actions for the permissions screen, and the branch number fixed at
 * construction picks which one runs. Branch 0 inflates the screen layout and builds its nested
 * bindings into one root binding. Branches 1 and 2 push closed and opened events into the view
 * model, 3 creates a native ad manager, and 4 checks or requests the needed permissions. Any other
 * number either starts an interstitial load or navigates on. Each branch returns a value, with
 * Unit for effect-only branches, so callers must cast or ignore the result according to the branch
 * they built.
 */
package app.ui.callbacks

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.interstitial.InterstitialAd

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.views.activities.PermissionsActivity

import app.ads.InterstitialLoadCallback
import app.ads.NativeAdManager
import app.ui.binding.FooterBarBinding
import config.AppConfig
import app.ui.binding.ExtraHolder
import app.ui.binding.HeaderBarBinding
import app.ui.binding.DetailsViewBinding
import app.db.queries.MultiTaskHolder
import app.ui.binding.FramedPanelBinding
import app.dispatch.ClosedEvent
import app.dispatch.OpenedEvent
import app.dispatch.PrefsHelper
import app.dispatch.ReadyState
import app.ads.AdState
import app.util.ViewFinder
import app.viewmodel.PermissionGrantedState

/**
 * The branch value never changes after construction; every value outside 0 to 4 falls to the last
 * branch and runs the ad-or-navigate logic.
 */
class PermissionsActivityFunction(
    @JvmField val activity: PermissionsActivity,
    @JvmField val branch: Int,
) : () -> Any {

    override fun invoke(): Any {
        val activity = this.activity
        return when (branch) {
            0 -> {
                // Inflates the permissions layout and binds its child views
                val view = activity.layoutInflater.inflate(2131558442, null, false)
                // Each lookup ending in missingViewError must succeed, or the whole branch throws
                // with the resource name of the missing ID. Lookups without it, such as the header
                // icons and labels below, may give null, and that null is passed on into the
                // binding.
                val layout = ViewFinder.findChildViewById(view, 2131361887) as FrameLayout?
                    ?: throw missingViewError(view, 2131361887)
                val view1 = ViewFinder.findChildViewById(view, 2131361904)
                    ?: throw missingViewError(view, 2131361904)
                // The header root is cast directly, so a root of another type throws
                // ClassCastException rather than the missing-view error.
                val layout1 = view1 as ConstraintLayout
                val button = ViewFinder.findChildViewById(view1, 2131361987) as AppCompatButton?
                    ?: throw missingViewError(view1, 2131361987)
                // This result is thrown away, so the lookup only checks that the view exists. The
                // same ID is checked again under view10 and view14, so each of the three
                // sub-layouts must contain its own view with that ID.
                ViewFinder.findChildViewById(view1, 2131362385) as AppCompatImageView?
                    ?: throw missingViewError(view1, 2131362385)
                val view2 = ViewFinder.findChildViewById(view1, 2131362428) as AppCompatImageView?
                val view3 = ViewFinder.findChildViewById(view1, 2131362438) as AppCompatImageView?
                val view4 = ViewFinder.findChildViewById(view1, 2131362442) as AppCompatImageView?
                val view5 = ViewFinder.findChildViewById(view1, 2131362446) as AppCompatImageView?
                ViewFinder.findChildViewById(view1, 2131362455) as LinearLayout?
                ViewFinder.findChildViewById(view1, 2131362706) as LinearLayout?
                    ?: throw missingViewError(view1, 2131362706)
                ViewFinder.findChildViewById(view1, 2131362710) as TextView?
                    ?: throw missingViewError(view1, 2131362710)
                val view6 = ViewFinder.findChildViewById(view1, 2131362975) as TextView?
                val view7 = ViewFinder.findChildViewById(view1, 2131363009) as TextView?
                val view8 = ViewFinder.findChildViewById(view1, 2131363022) as TextView?
                val view9 = ViewFinder.findChildViewById(view1, 2131363035) as TextView?
                val headerBar = HeaderBarBinding(
                    layout1, layout1, button, view2, view3, view4, view5,
                    view6, view7, view8, view9, 4
                )
                val layout3 = ViewFinder.findChildViewById(view, 2131361932) as RelativeLayout?
                    ?: throw missingViewError(view, 2131361932)
                val view10 = ViewFinder.findChildViewById(view, 2131362165)
                    ?: throw missingViewError(view, 2131362165)
                val button1 = ViewFinder.findChildViewById(view10, 2131361994) as AppCompatButton?
                    ?: throw missingViewError(view10, 2131361994)
                ViewFinder.findChildViewById(view10, 2131362149) as LinearLayout?
                    ?: throw missingViewError(view10, 2131362149)
                val layout4 = view10 as ConstraintLayout
                ViewFinder.findChildViewById(view10, 2131362164) as TextView?
                    ?: throw missingViewError(view10, 2131362164)
                ViewFinder.findChildViewById(view10, 2131362358) as Guideline?
                ViewFinder.findChildViewById(view10, 2131362385) as AppCompatImageView?
                    ?: throw missingViewError(view10, 2131362385)
                val view11 = ViewFinder.findChildViewById(view10, 2131362985) as TextView?
                    ?: throw missingViewError(view10, 2131362985)
                // layout4 fills two slots, the same way the header binding above receives layout1
                // twice.
                val framedPanel = MultiTaskHolder(layout4, button1, layout4, view11, 6)
                val layout5 = ViewFinder.findChildViewById(view, 2131362311) as FrameLayout?
                    ?: throw missingViewError(view, 2131362311)
                val view12 = ViewFinder.findChildViewById(view, 2131362454)
                    ?: throw missingViewError(view, 2131362454)
                val layout6 = view12 as LinearLayout
                // The names cross over here: extraHolder holds a FooterBarBinding, while footerBar
                // below holds the result of ExtraHolder.bind.
                val extraHolder = FooterBarBinding(layout6, layout6, false)
                // The inflated root itself must be a ConstraintLayout, because it becomes the
                // first argument of the final binding.
                val layout7 = view as ConstraintLayout
                val layout8 = ViewFinder.findChildViewById(view, 2131362628) as FrameLayout?
                    ?: throw missingViewError(view, 2131362628)
                val view13 = ViewFinder.findChildViewById(view, 2131362629)
                    ?: throw missingViewError(view, 2131362629)
                val footerBar = ExtraHolder.bind(view13)
                val view14 = ViewFinder.findChildViewById(view, 2131362708)
                    ?: throw missingViewError(view, 2131362708)
                val button2 = ViewFinder.findChildViewById(view14, 2131361968) as AppCompatButton?
                    ?: throw missingViewError(view14, 2131361968)
                ViewFinder.findChildViewById(view14, 2131362385) as AppCompatImageView?
                    ?: throw missingViewError(view14, 2131362385)
                ViewFinder.findChildViewById(view14, 2131362707) as LinearLayout?
                    ?: throw missingViewError(view14, 2131362707)
                val layout9 = view14 as ConstraintLayout
                ViewFinder.findChildViewById(view14, 2131362710) as TextView?
                    ?: throw missingViewError(view14, 2131362710)
                // The root, the frames and the four sub-bindings are combined into one binding,
                // which is this branch's return value.
                val detailsPanel = DetailsViewBinding(layout9)
                FramedPanelBinding(
                    layout7, layout, headerBar, layout3, framedPanel,
                    layout5, extraHolder, layout8, footerBar, detailsPanel
                )
            }
            1 -> {
                // The ad is copied from the manager into the view model before ClosedEvent is
                // sent. The observer's ClosedEvent handler reads nativeAd from the view model to
                // fill the footer, so this order matters.
                activity.getViewModel().nativeAd = (activity.secondaryBinding.value as NativeAdManager).adState as NativeAd?
                activity.getViewModel().events.setValue(ClosedEvent.INSTANCE)
                Unit
            }
            2 -> {
                // The observer hides the list panel when it receives this event.
                activity.getViewModel().events.setValue(OpenedEvent.INSTANCE)
                Unit
            }
            3 -> {
                // Creates a new manager on every call; nothing here caches it.
                NativeAdManager(activity)
            }
            4 -> {
                // permissionRequester must be set before this branch runs, or the !! throws. For
                // example, the first call with permissions missing requests them and sets
                // requestedOnce. A later call with them still missing takes the second path and
                // sets the granted state, so the screen moves on instead of asking again.
                if (activity.permissionRequester!!.hasPermissions(activity.getViewModel().requiredPermissions())) {
                    activity.getViewModel().permissionState.setValue(PermissionGrantedState)
                } else if (activity.getViewModel().requestedOnce) {
                    activity.getViewModel().permissionState.setValue(PermissionGrantedState)
                } else {
                    activity.permissionRequester!!.requestPermissions(activity.callback)
                    activity.getViewModel().requestedOnce = true
                }
                Unit
            }
            else -> {
                // Ads are loaded only when the stored premium flag is not true and ads are enabled
                // in the config. A null prefs object or an absent key counts as not premium.
                // Otherwise the screen navigates on at once.
                if (PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false)
                    != true && AppConfig.adsEnabled) {
                    // A new manager with an empty callback is stored, and uiState becomes
                    // ReadyState, which the observer turns into showing the status view.
                    activity.appOpenManager = AdState(activity) { }
                    activity.getViewModel().uiState.setValue(ReadyState.INSTANCE)
                    val manager = activity.appOpenManager
                    if (manager != null) {
                        val adUnitId = AppConfig.interstitialAdId
                        // Observer branch 1 expects a Boolean. true moves uiState to LoadingState,
                        // where the ad is shown, and false moves it to IdleState, where the screen
                        // navigates.
                        val callback = PermissionsActivityObserver(activity, 1)
                        // The premium flag is read a second time here; if it is true,
                        // onResult(false) is called on the manager and no ad is loaded.
                        if (PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) == true) {
                            manager.onResult(false)
                        } else {
                            // Requests an interstitial ad for the manager's activity
                            val context: Context = manager.activity
                            (context.applicationContext as MyApplication).appOpenAdManager?.interstitialRequested = true
                            // The application-level flag above is set before the load starts, and
                            // it is skipped when the application holds no open-ad manager.
                            val adRequest = AdRequest.Builder().build()
                            // The load is asynchronous, so this branch returns Unit before any
                            // result reaches InterstitialLoadCallback, which gets the manager and
                            // the observer.
                            InterstitialAd.load(context, adUnitId, adRequest, InterstitialLoadCallback(manager, callback, 1))
                            ViewFinder.log("InterstitialAdManager", "Interstitial Ad Requested")
                        }
                    }
                } else {
                    activity.navigateAfterPermissions()
                }
                Unit
            }
        }
    }

    // Error thrown when a required child view is absent from the inflated layout
    private fun missingViewError(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))
}
