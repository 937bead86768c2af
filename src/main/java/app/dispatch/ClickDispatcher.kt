// Branches 10 to 19 are library click listeners that R8 merged into this class (media3
// PlayerControlView, material text field end icons, mediarouter, material date picker); they
// reach those libraries' internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.ads.BannerAdActivity
import app.ads.NativeAdManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import config.AppConfig
import app.home.NativeAdFragment
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlViewLayoutManager
import app.ui.binding.LoginFormBinding
import app.ui.callbacks.PermissionsActivityFunction
import app.ui.adapters.LiveCategoryAdapter
import app.ui.adapters.MovieCategoryAdapter
import app.ui.adapters.SeriesCategoryAdapter
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import app.viewmodel.checkStreamExists
import app.viewmodel.PermissionDeniedState
import app.viewmodel.UpdatePasswordViewModel
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.views.activities.FavoriteActivity
import com.lanmelia.iptv.player.views.activities.ListOrderActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.OnboardingActivity
import com.lanmelia.iptv.player.views.activities.ParentalControlActivity
import com.lanmelia.iptv.player.views.activities.PermissionsActivity
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment
import com.lanmelia.iptv.player.views.fragments.MoviesFragment
import com.lanmelia.iptv.player.views.fragments.SeriesFragment
import com.lanmelia.iptv.player.views.fragments.UpdatePasswordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Shared click listener.
 *
 * The action run on a click is selected by [kind] and applied to [target].
 */
class ClickDispatcher(
    val kind: Int,
    /** Object the selected action works on. */
    val target: Any
) : View.OnClickListener {

    /**
     * Called when an assigned view is clicked.
     * Runs the action selected by [kind] on [target].
     */
    override fun onClick(view: View) {
        // The clicked view is kept because branch 14 needs its id to choose which overflow
        // animator to start; the other branches ignore it.
        val viewToAnimate = view

        // Each branch casts target to its own type, so a kind paired with the wrong target throws
        // ClassCastException on click. Any kind not listed falls to the last branch and needs a
        // PressCallbackHolder.
        when (kind) {
            0 -> {
                // The target must be a function with no parameters; calling it is the whole
                // action, so the caller decides what the click does.
                val handler = target as () -> Unit
                handler()
            }
            // Closes the favorites screen, with no back-press handling involved.
            1 -> {
                (target as FavoriteActivity).finish()
            }
            2 -> {
                // Goes through the back-press dispatcher instead of calling finish(), so any
                // enabled back callbacks registered on this activity run first and the default
                // back behaviour applies only if none handle it.
                val activity = target as ListOrderActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val activity = target as ParentalControlActivity
                // Starts the main screen before finishing this one, so the parental control screen
                // is not left on the back stack behind it.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            4 -> {
                val activity = target as PermissionsActivity

                (activity.getBinding().searchView.root as ConstraintLayout).visibility = View.GONE
                (activity.getBinding().detailsView.root as ConstraintLayout).visibility = View.VISIBLE
                // The details view replaces the search view before the denied state is published,
                // so observers of permissionState react with the details view already showing.
                activity.getViewModel().permissionState.setValue(PermissionDeniedState)

                // Ad mode 0 hides the status strip, 1 shows it and leaves the banner to
                // loadBanner, and 2 builds a collapsible banner here. Any other value leaves the
                // strip untouched.
                when (AppConfig.adMode) {
                    0 -> {
                        activity.getBinding().statusView.root.visibility = View.GONE
                    }

                    1 -> {
                        activity.getBinding().statusView.root.visibility = View.VISIBLE
                        activity.loadBanner(AppConfig.bannerAdUnitId, true)
                    }

                    2 -> {
                        activity.getBinding().statusView.root.visibility = View.VISIBLE

                        val adUnitId = AppConfig.bannerAdUnitId
                        val prefs = PrefsHelper.defaultPrefs
                        // A missing preferences object counts as not premium, so the banner is
                        // still requested.
                        val isPremium = prefs?.getBoolean("prefs_is_premium", false) ?: false

                        // Premium users, or an empty ad unit id, skip the request and fall to the
                        // else branch, which hides the banner area.
                        if (!isPremium && adUnitId.isNotEmpty()) {
                            // The loaded flag, unit id and new AdView are kept in
                            // BannerAdActivity's shared fields, so other code that reads those
                            // fields sees this banner. The !! on the next line cannot fail because
                            // the field was just assigned.
                            BannerAdActivity.isBannerLoaded = false
                            BannerAdActivity.adUnitId = adUnitId
                            BannerAdActivity.interstitialAd = AdView(activity)
                            val adView = BannerAdActivity.interstitialAd!!
                            adView.setAdUnitId(adUnitId)

                            val adRequest = AdRequest.Builder().apply {
                                val extras = Bundle().apply {
                                    // These network extras ask AdMob for a collapsible banner that
                                    // expands from the top. A fresh random request id is made on
                                    // each click.
                                    putString("collapsible", "top")
                                    putString("collapsible_request_id", UUID.randomUUID().toString())
                                }
                                addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            }.build()

                            val adSize = activity.calculateAdSize(activity.adContainer)
                            val params = activity.adContainer.layoutParams as RelativeLayout.LayoutParams
                            val displayMetrics = DisplayMetrics()
                            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                            val density = displayMetrics.density
                            // The ad size is in dp and layout params take pixels, so each side is
                            // scaled by screen density and truncated. For example, 320x50 dp at
                            // density 2.0 gives a 640x100 pixel container.
                            params.height = (adSize.height * density).toInt()
                            params.width = (adSize.width * density).toInt()
                            activity.adContainer.layoutParams = params
                            // The size must be set on the AdView before loadAd is called.
                            adView.setAdSize(adSize)
                            adView.loadAd(adRequest)
                            adView.setAdListener(activity.adListener)
                            // The view is added to the container that was just resized, so the
                            // banner fills exactly the computed pixel area.
                            activity.adContainer.addView(BannerAdActivity.interstitialAd)
                            Log.d("banner_ad", "Banner ad requested")
                        } else {
                            activity.bannerContainer.visibility = View.GONE
                            // The shimmer placeholder is stopped so it does not keep animating in
                            // the hidden container.
                            activity.shimmerContainer.stopShimmer()
                        }
                    }
                }

                val prefs = PrefsHelper.defaultPrefs
                val isPremium = prefs?.getBoolean("prefs_is_premium", false) ?: false

                // Native ads load only for non-premium users with native ads enabled. Otherwise
                // the list panel is hidden.
                if (!isPremium && AppConfig.nativeAdsEnabled) {
                    val prefs2 = PrefsHelper.defaultPrefs
                    val isPremium2 = prefs2?.getBoolean("prefs_is_premium", false) ?: false
                    if (!isPremium2 && AppConfig.nativeAdsEnabled) {
                        // The adRequested flag on the view model limits the native ad load to once
                        // per view model, so repeated clicks do not start further loads.
                        if (!activity.getViewModel().adRequested) {
                            activity.getViewModel().adRequested = true
                            // A CancelledEvent is posted before loadNativeAd is called. The load
                            // fills footerFrame, uses the action bar shimmer as its placeholder,
                            // and gets two PermissionsActivityFunction callbacks that differ only
                            // in their number.
                            activity.getViewModel().events.setValue(CancelledEvent.INSTANCE)
                            (activity.secondaryBinding.value as NativeAdManager).loadNativeAd(
                                AppConfig.nativeAdUnitId,
                                activity.getBinding().footerFrame,
                                activity.getBinding().actionBar.shimmer as ShimmerFrameLayout,
                                false,
                                "Permissions",
                                PermissionsActivityFunction(activity, 1),
                                PermissionsActivityFunction(activity, 2)
                            )
                        }
                    } else {
                        activity.getViewModel().events.setValue(OpenedEvent.INSTANCE)
                    }
                } else {
                    activity.getBinding().listPanel.visibility = View.GONE
                }
            }
            5 -> {
                // The fragment must be hosted by OnboardingActivity, or the cast throws when the
                // button is clicked.
                val activity = (target as NativeAdFragment).requireActivity() as OnboardingActivity
                val pager = activity.binding.viewPager
                // Moves the onboarding pager forward one page with a smooth scroll. For example,
                // from page 2 it goes to page 3.
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            6 -> {
                // A detached fragment has no activity and any host other than MainActivity is
                // ignored, so in both cases the click does nothing. Branches 7 and 8 follow the
                // same rule for their fragments.
                val host = (target as LiveTvFragment).activity
                if (host != null && host is MainActivity) {
                    host.popToRootDestinationAlt()
                }
            }
            7 -> {
                val host = (target as MoviesFragment).activity
                if (host != null && host is MainActivity) {
                    host.popToRootDestinationAlt()
                }
            }
            8 -> {
                val host = (target as SeriesFragment).activity
                if (host != null && host is MainActivity) {
                    host.popToRootDestinationAlt()
                }
            }
            9 -> {
                val fragment = target as UpdatePasswordFragment
                // The binding is nullable. The three fields below are read in order as the current
                // password, the new password and its confirmation.
                val form = fragment.binding as LoginFormBinding?
                val currentPassword = form?.tvChannelUrl?.text.toString()
                val newPassword = form?.tvHostUrl?.text.toString()
                val confirmPassword = form?.tvPass?.text.toString()

                // Only the first failing check is reported, each in its own label. For example,
                // current "a", new "b" and confirm "c" skip the first two checks and show the
                // mismatch message.
                if (currentPassword.isEmpty()) {
                    form!!.header.apply {
                        text = fragment.getString(com.lanmelia.iptv.player.R.string.current_password_required)
                        visibility = View.VISIBLE
                    }
                } else if (newPassword.isEmpty()) {
                    form!!.ipAddress.apply {
                        text = fragment.getString(com.lanmelia.iptv.player.R.string.new_password_required)
                        visibility = View.VISIBLE
                    }
                } else if (confirmPassword.isEmpty() || confirmPassword != newPassword) {
                    form!!.ipAddressBadge.apply {
                        text = fragment.getString(R.string.passwords_do_not_match)
                        visibility = View.VISIBLE
                    }
                } else {
                    // Runs only when all three fields pass. The current password is checked off
                    // the main thread on the view model's scope.
                    val viewModel = fragment.viewModel.value as UpdatePasswordViewModel
                    @Suppress("UNCHECKED_CAST")
                    val callback = ArgumentDispatchLambda(newPassword, 15, fragment) as (Boolean) -> Unit
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        checkStreamExists(viewModel, currentPassword, callback)
                    }
                }
            }
            10 -> {
                val handler = target as PlayerControlView
                // Each click flips the full-screen state (the full-screen button).
                handler.updateIsFullscreen(!handler.isFullscreen)
            }
            11 -> {
                // The player is read from the owning control view. Without a player, or without
                // command 29, the click does nothing and the settings window stays open.
                val holder = target as PlayerControlView.AudioTrackSelectionAdapter
                val player = controlViewOf(holder).player
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    val builder = player.trackSelectionParameters.buildUpon()
                    // Overrides of track type 1 are cleared and that type is re-enabled. Settings
                    // row 1 is then set to the auto label, the same row that branch 12 uses to
                    // open this list.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    player.trackSelectionParameters = builder.build()
                    controlViewOf(holder).settingsAdapter.setSubTextAtPosition(1,
                        controlViewOf(holder).resources.getString(R.string.exo_track_selection_auto))
                    controlViewOf(holder).settingsWindow.dismiss()
                }
            }
            12 -> {
                val holder = target as PlayerControlView.SettingViewHolder
                // bindingAdapterPosition is -1 when the holder is not bound to the list, and that
                // case falls to the dismiss branch.
                val pos = holder.bindingAdapterPosition
                val parent = controlViewOf(holder)
                val anchor = parent.settingsButton
                // Position 0 opens the playback speed list and 1 opens the audio track list, both
                // anchored to the settings button. Any other position closes the dialog.
                if (pos == 0) {
                    parent.displaySettingsWindow(parent.playbackSpeedAdapter, anchor)
                } else if (pos == 1) {
                    parent.displaySettingsWindow(parent.audioTrackSelectionAdapter, anchor)
                } else {
                    parent.settingsWindow.dismiss()
                }
            }
            13 -> {
                val holder = target as PlayerControlView.TextTrackSelectionAdapter
                val player = controlViewOf(holder).player
                // Uses the same guard as branch 11. Unlike the audio branch, it changes no
                // settings row text before closing the window.
                if (player != null && (player as Player).isCommandAvailable(29)) {
                    val builder = player.trackSelectionParameters.buildUpon()
                    // Text-track overrides of type 3 are cleared, and the preferred language and
                    // role flags are reset before the parameters are written back to the player.
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    builder.setPreferredTextLanguage(null)
                    builder.setPreferredTextRoleFlags(0)
                    player.trackSelectionParameters = builder.build()
                    controlViewOf(holder).settingsWindow.dismiss()
                }
            }
            14 -> {
                val handler = target as PlayerControlViewLayoutManager
                // The hide callbacks are reset on every click, including clicks on views whose id
                // matches neither overflow button, which start no animation.
                handler.resetHideCallbacks()
                if (viewToAnimate.id == R.id.exo_overflow_show) {
                    handler.overflowShowAnimator.start()
                } else if (viewToAnimate.id == R.id.exo_overflow_hide) {
                    handler.overflowHideAnimator.start()
                }
            }
            15 -> {
                val controller = target as ClearTextEndIconDelegate
                // A delegate with no edit text ignores the click. Otherwise the text is cleared
                // and refreshIconState lets the delegate update its icon for the empty field.
                val search = controller.editText
                search?.let {
                    it.text?.clear()
                    controller.refreshIconState()
                }
            }
            // Each click toggles the dropdown between shown and hidden.
            16 -> {
                (target as DropdownMenuEndIconDelegate).showHideDropdown()
            }
            17 -> {
                val controller = target as PasswordToggleEndIconDelegate
                val field = controller.editText
                field?.let {
                    // The cursor is saved because replacing the transformation method can move it.
                    // selectionEnd is -1 when there is no selection, so the restore below is
                    // skipped in that case.
                    val cursor = it.selectionEnd
                    val method = it.transformationMethod
                    // The field is toggled: masked text is shown plain, and any other method,
                    // including none, becomes masked. For example, a masked field with the cursor
                    // at 5 is shown plain with the cursor still at 5.
                    if (method is PasswordTransformationMethod) {
                        it.transformationMethod = null
                    } else {
                        it.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) {
                        it.setSelection(cursor)
                    }
                    controller.refreshIconState()
                }
            }
            // Closes the media route chooser dialog.
            18 -> {
                (target as androidx.mediarouter.app.MediaRouteChooserDialog).dismiss()
            }
            19 -> {
                (target as MaterialDatePicker<*>).getDateSelector()
                throw NullPointerException()
            }
            // Kinds 20 and 21 and every higher or unlisted kind call an adapter's stored click
            // lambda, so the adapter decides the action.
            20 -> {
                (target as LiveCategoryAdapter).onHeadingClick.invoke()
            }
            // Kind 21 calls the movie adapter's more-click lambda. Any kind not matched above
            // reaches the series adapter's heading lambda.
            21 -> {
                (target as MovieCategoryAdapter).onMoreClick.invoke()
            }
            else -> {
                (target as SeriesCategoryAdapter).onHeadingClick.invoke()
            }
        }
    }

    /**
     * The PlayerControlView that owns one of its inner adapters or view holders (their synthetic
     * outer-instance field, which Kotlin cannot name).
     */
    private fun controlViewOf(inner: Any): PlayerControlView {
        // The field is looked up by reflection on every call, and branches 11 and 13 call this up
        // to three times per click. A class with no such field makes getDeclaredField throw
        // NoSuchFieldException.
        val outer = inner.javaClass.getDeclaredField("this\$0")
        // The field is not public, so access must be enabled before get() will read it.
        outer.isAccessible = true
        return outer.get(inner) as PlayerControlView
    }
}
