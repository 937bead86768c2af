/*
 * Turns native-ad load results on the onboarding screen into DisplayMode values and renders them.
 * Kind 0 receives the loaded ad, stores it in the view model and posts SECOND on
 * fullscreenAdEvent, or posts FIRST when loading gave null. Kind 1 responds to those modes in the
 * activity's own placeholder. The default branch responds in the fragment tagged "f2". Both
 * consumers read the ad back from viewModel.nativeAd and ignore THIRD and FOURTH.
 */
package app.ui.callbacks

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.binding.ShimmerBinding
import config.AppConfig
import app.ads.NativeAdManager
import app.dispatch.DisplayMode
import app.dispatch.Mode
import app.home.NativeAdFragment
import app.util.ViewFinder
import com.lanmelia.iptv.player.views.activities.OnboardingActivity

class OnboardingAdObserver(
    val activity: OnboardingActivity, val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val ad = value as NativeAd?
                if (ad != null) {
                    // The ad is stored before SECOND is posted, because the SECOND branches read
                    // it from viewModel.nativeAd.
                    activity.viewModel.nativeAd = ad
                    activity.viewModel.fullscreenAdEvent.value = DisplayMode.SECOND
                } else {
                    activity.viewModel.fullscreenAdEvent.value = DisplayMode.FIRST
                }
            }
            1 -> {
                val flowState = value as Mode
                when (flowState) {
                    DisplayMode.FIRST -> {
                        activity.stopShimmers()
                        activity.binding.adNotice.visibility = View.GONE
                    }
                    DisplayMode.SECOND -> {
                        activity.binding.shimmerLayout.placeholder.visibility = View.GONE
                        (activity.binding.adSection.shimmer as ShimmerFrameLayout).visibility = View.GONE
                        activity.stopShimmers()
                        // With useBannerAd, ViewFinder.showAd fills the placeholder. Otherwise the
                        // activity's NativeAdManager renders the stored ad there, and the same
                        // size flag is used in both cases.
                        if (AppConfig.useBannerAd) {
                            ViewFinder.showAd(activity, activity.binding.flAdPlaceholder, AppConfig.useLargeNativeAd)
                        } else {
                            val nativeAdManager = activity.adLoader.value as NativeAdManager
                            nativeAdManager.populateNativeAdHelper(activity.viewModel.nativeAd, activity.binding.flAdPlaceholder, AppConfig.useLargeNativeAd)
                        }
                    }
                    DisplayMode.FOURTH -> Unit
                    DisplayMode.THIRD -> Unit
                }
            }
            else -> {
                val flowState = value as Mode
                when (flowState) {
                    // Nothing happens when no fragment has tag "f2" or it is not a
                    // NativeAdFragment. The shimmer is stopped only while the fragment is added
                    // and its binding exists.
                    DisplayMode.FIRST -> (activity.supportFragmentManager.findFragmentByTag("f2") as? NativeAdFragment)?.let { adFragment ->
                        if (adFragment.isAdded) {
                            (adFragment.binding?.shimmerBinding as ShimmerBinding?)?.shimmer?.let {
                                (it as ShimmerFrameLayout).stopShimmer()
                            }
                        }
                    }
                    // Unlike the FIRST case, the stored ad is handed over without checking
                    // isAdded.
                    DisplayMode.SECOND -> (activity.supportFragmentManager.findFragmentByTag("f2") as? NativeAdFragment)?.let { adFragment ->
                        adFragment.populateNativeAd(activity.viewModel.nativeAd)
                    }
                    DisplayMode.FOURTH -> Unit
                    DisplayMode.THIRD -> Unit
                }
            }
        }
    }
}
