/*
 * Reacts to values pushed to the permissions screen, and the branch number set at construction
 * decides what type each value is cast to. Branch 0 takes the Boolean passed back through
 * InterstitialCallback, 1 the interstitial load result, 2 player events, 3 load states and 4
 * permission states. Any other number takes a list of permission items. Together with the function
 * class these form one flow: uiState goes from Ready to Loading, where the ad is shown, and both
 * Idle and Failed end in navigateAfterPermissions. A value of the wrong type throws at the cast,
 * so each instance must be attached to a source of the matching type.
 */
package app.ui.callbacks

import android.view.View
import app.ads.NativeAdManager
import com.facebook.shimmer.ShimmerFrameLayout

import com.google.android.gms.ads.nativead.NativeAdView
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.views.activities.PermissionsActivity

import app.ads.InterstitialCallback
import app.dispatch.CancelledEvent
import app.dispatch.ClosedEvent
import app.dispatch.FailedState
import app.dispatch.IdleState
import app.dispatch.LoadState
import app.dispatch.LoadingState
import app.dispatch.OpenedEvent
import app.dispatch.PlayerEvent
import app.dispatch.PrefsHelper
import app.dispatch.ReadyState
import app.util.ViewFinder
import app.viewmodel.PermissionDeniedState
import app.viewmodel.PermissionGrantedState
import app.viewmodel.PermissionItem
import app.viewmodel.PermissionState

class PermissionsActivityObserver(
    @JvmField val activity: PermissionsActivity,
    @JvmField val branch: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val activity = this.activity
        when (branch) {
            0 -> {
                // The Boolean is cast but never read. Every outcome hides the status view and sets
                // FailedState, which branch 3 turns into navigation.
                value as Boolean
                activity.getBinding().statusView.rootLayout.visibility = View.GONE
                activity.getViewModel().uiState.setValue(FailedState.INSTANCE)
            }
            1 -> {
                val booleanValue = value as Boolean
                when (booleanValue) {
                    true -> {
                        activity.getViewModel().uiState.setValue(LoadingState.INSTANCE)
                    }
                    false -> {
                        activity.getViewModel().uiState.setValue(IdleState.INSTANCE)
                    }
                }
            }
            2 -> {
                val event = value as PlayerEvent
                // An event subtype not listed here throws NoWhenBranchMatchedException.
                when (event) {
                    is CancelledEvent -> {
                        activity.getBinding().listPanel.visibility = View.VISIBLE
                    }
                    is ClosedEvent -> {
                        (activity.getBinding().actionBar.shimmer as ShimmerFrameLayout).stopShimmer()
                        activity.getBinding().actionBar.shimmer.visibility = View.GONE
                        activity.getBinding().listPanel.visibility = View.VISIBLE
                        // The medium-rectangle ad view is inflated on every ClosedEvent, but it is
                        // attached only when the view model holds an ad; without one, the footer
                        // keeps its previous content.
                        val view = activity.layoutInflater.inflate(R.layout.ad_mediumrect, null)
                        val native_ad_view = view as NativeAdView
                        val nativeAd = activity.getViewModel().nativeAd
                        if (nativeAd != null) {
                            (activity.secondaryBinding.value as NativeAdManager).populateNativeAdViewChecked(native_ad_view, nativeAd)
                            // Clearing the frame first keeps at most one ad view in the footer.
                            activity.getBinding().footerFrame.removeAllViews()
                            activity.getBinding().footerFrame.addView(native_ad_view)
                        }
                    }
                    is OpenedEvent -> {
                        activity.getBinding().listPanel.visibility = View.GONE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val loadState = value as LoadState
                when (loadState) {
                    is ReadyState -> {
                        activity.getBinding().statusView.rootLayout.visibility = View.VISIBLE
                    }
                    is LoadingState -> {
                        // Shows the loaded interstitial ad
                        val manager = activity.appOpenManager
                        // When there is no manager or no loaded ad, nothing happens here, and
                        // uiState stays at LoadingState.
                        if (manager != null) {
                            val callback = PermissionsActivityObserver(activity, 0)
                            val interstitialAd = manager.interstitialAd
                            if (interstitialAd != null) {
                                interstitialAd.setImmersiveMode(true)
                                // show is skipped while the manager is paused. The callback is still
                                // attached, and it leads to FailedState and then navigation.
                                if (!manager.paused) {
                                    manager.interstitialAd!!.show(manager.activity)
                                }
                                manager.interstitialAd!!.setFullScreenContentCallback(InterstitialCallback(callback, manager))
                            }
                        }
                    }
                    is IdleState, is FailedState -> {
                        // Both states end the flow by leaving the permissions screen.
                        activity.navigateAfterPermissions()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val state = value as PermissionState
                when (state) {
                    is PermissionDeniedState -> {
                        (activity.getBinding().searchView.tertiary as View).visibility = View.GONE
                        activity.getBinding().detailsView.rootLayout.visibility = View.VISIBLE
                    }
                    is PermissionGrantedState -> {
                        (activity.getBinding().searchView.tertiary as View).visibility = View.GONE
                        activity.getBinding().detailsView.rootLayout.visibility = View.GONE
                        activity.getBinding().toolbar.secondary.visibility = View.VISIBLE
                        // Saves that permissions were granted; when the editor is null, nothing is
                        // stored.
                        PrefsHelper.editor?.putBoolean("prefs_permissions_granted", true)?.apply()
                        ViewFinder.logInfo("PermissionsActivity", "Permission Granted")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // A null list throws at the !!, and an empty list changes nothing.
                val list = value as List<PermissionItem>?
                for (item in list!!) {
                    // The ordinal picks one of four icon and label slots, and a kind with an
                    // ordinal above 3 throws. For example, an item with ordinal 2 and granted true
                    // gets the check icon on icon2 and the storage-access text on label2. An item
                    // with granted false leaves its slot unchanged. All four slots use the same
                    // string resource.
                    when (item.kind.ordinal) {
                        0 -> {
                            if (item.granted) {
                                activity.getBinding().toolbar.icon0?.setImageResource(R.drawable.check_small)
                                activity.getBinding().toolbar.label0?.text = activity.getString(R.string.str_storage_access)
                            }
                        }
                        1 -> {
                            if (item.granted) {
                                activity.getBinding().toolbar.icon1?.setImageResource(R.drawable.check_small)
                                activity.getBinding().toolbar.label1?.text = activity.getString(R.string.str_storage_access)
                            }
                        }
                        2 -> {
                            if (item.granted) {
                                activity.getBinding().toolbar.icon2?.setImageResource(R.drawable.check_small)
                                activity.getBinding().toolbar.label2?.text = activity.getString(R.string.str_storage_access)
                            }
                        }
                        3 -> {
                            if (item.granted) {
                                activity.getBinding().toolbar.icon3?.setImageResource(R.drawable.check_small)
                                activity.getBinding().toolbar.label3?.text = activity.getString(R.string.str_storage_access)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return Unit
    }
}
