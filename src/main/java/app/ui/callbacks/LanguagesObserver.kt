/*
 * Handles the language screen's callbacks, with the branch chosen by the kind passed at
 * construction. Kind 1 reacts to PlayerEvent values by stopping the shimmer placeholder and
 * filling the list from CategoryMerger.languages(). Kind 0 scrolls the list to a language code.
 * The default branch handles a picked Language by writing its code to the view model. Two flags
 * pairs, isRefreshing with isEmpty and isVisible, are shared between branches so each native ad is
 * requested only once.
 */
package app.ui.callbacks

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.model.Language
import com.lanmelia.iptv.player.views.activities.LanguagesActivity
import config.AppConfig
import app.data.CategoryMerger
import app.dispatch.CancelledEvent
import app.dispatch.ClosedEvent
import app.dispatch.OpenedEvent
import app.dispatch.PlayerEvent
import app.util.ViewFinder

class LanguagesObserver(
    val activity: LanguagesActivity, val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val flowState = value as PlayerEvent
                when (flowState) {
                    is ClosedEvent -> {
                        (activity.binding.emptyState.primary as ShimmerFrameLayout).visibility = View.GONE
                        (activity.binding.emptyState.primary as ShimmerFrameLayout).stopShimmer()
                        // This is false only when both flags are true. For example, isRefreshing =
                        // true and isEmpty = false still shows the ad, then marks isRefreshing.
                        if (!activity.viewModel.isRefreshing || !activity.viewModel.isEmpty) {
                            activity.viewModel.isRefreshing = true
                            ViewFinder.showAd(activity, activity.binding.topFrame, true)
                        }
                        activity.showLanguages(CategoryMerger.languages(), false)
                    }
                    is CancelledEvent -> {
                        // The list is shown as null with the flag set to true. onRetry runs only
                        // when ViewFinder.nativeAd1 already holds an ad, after currentActivity
                        // points at this activity.
                        activity.showLanguages(null, true)
                        ViewFinder.currentActivity = activity
                        if (ViewFinder.nativeAd1 != null) {
                            activity.onRetry()
                        }
                    }
                    is OpenedEvent -> {
                        activity.showLanguages(CategoryMerger.languages(), false)
                        activity.binding.divider.visibility = View.GONE
                    }
                }
            }
            0 -> {
                val languageCode = value as String
                // When no language has that code, indexOfFirst yields -1, and that value is passed
                // on unchanged.
                activity.binding.recyclerView.scrollToPosition(CategoryMerger.languages().indexOfFirst { it.code == languageCode })
            }
            else -> {
                val selectedItem = value as Language
                val code = selectedItem.code
                // A language with a null code leaves _moviesState untouched, but the title
                // background is still set below.
                if (code != null) {
                    activity.viewModel._moviesState.value = code
                }
                activity.binding.titleText.setBackgroundResource(R.drawable.bg_nav_button)
                // The shimmer and second-ad handling below runs only when adMode is 2.
                if (AppConfig.adMode != 2) {
                    return
                }
                // Setting isEmpty to true means a later ClosedEvent with isRefreshing already true
                // no longer shows the first ad again.
                activity.viewModel.isEmpty = true
                (activity.binding.emptyState.primary as ShimmerFrameLayout).visibility = View.GONE
                (activity.binding.emptyState.primary as ShimmerFrameLayout).stopShimmer()
                // isVisible makes the second native ad be populated at most once per view model.
                if (!activity.viewModel.isVisible) {
                    activity.viewModel.isVisible = true
                    ViewFinder.populateSecondNativeAd(activity, activity.binding.topFrame)
                }
            }
        }
    }
}
