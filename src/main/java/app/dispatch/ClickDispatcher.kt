package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.ads.BannerAdActivity
import app.ads.request.AdRequestBuilder
import app.ads.sdk.AdListener
import app.ads.sdk.AdRequest
import app.config.AppConfig
import app.home.NativeAdFragment
import app.logging.log
import app.player.MediaPlayer
import app.player.ui.AnimatedButtonsController
import app.player.ui.OptionViewHolder
import app.player.ui.Refreshable
import app.player.ui.TrackSelectionHolder
import app.ui.binding.LoginFormBinding
import app.ui.callbacks.PermissionsActivityFunction
import app.ui.components.ActionCallbackHolder
import app.ui.components.ClickCallbackHolder
import app.ui.components.PressCallbackHolder
import app.ui.input.ItemListController
import app.ui.input.PasswordFieldController
import app.ui.input.PopupController
import app.viewmodel.CheckStreamExists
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
 * The action run on a click is selected by [uid] and applied to [target].
 */
class ClickDispatcher(
    val uid: Int,
    /** Object the selected action works on. */
    val target: Any
) : View.OnClickListener {

    /**
     * Called when an assigned view is clicked.
     * Runs the action selected by [uid] on [target].
     */
    override fun onClick(view: View) {
        // Branch 14 reads this view's id to choose which animator to start.
        val viewToAnimate = view

        // Each branch casts target to its own type, so a uid paired with the wrong target throws
        // ClassCastException on click. Any uid not listed falls to the last branch and needs a
        // PressCallbackHolder.
        when (uid) {
            0 -> {
                val handler = target as () -> Unit
                handler()
            }
            1 -> {
                val tag = FavoriteActivity.DEFAULT_TAB
                (target as FavoriteActivity).finish()
            }
            2 -> {
                val tag = ListOrderActivity.defaultIndex
                val activity = target as ListOrderActivity
                activity.viewModel.save()
            }
            3 -> {
                val tag = ParentalControlActivity.DEFAULT_INDEX
                val activity = target as ParentalControlActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            4 -> {
                val tag = PermissionsActivity.DEFAULT_INDEX
                val activity = target as PermissionsActivity

                (activity.binding.loginForm.root as ConstraintLayout).visibility = View.GONE
                (activity.binding.signupForm.root as ConstraintLayout).visibility = View.VISIBLE
                activity.viewModel.state.send(PermissionDeniedState)

                // Mode 0 hides the status view, 1 loads a standard banner, and 2 builds a
                // collapsible banner here. Any other value leaves the status view as it was.
                when (AppConfig.adMode) {
                    0 -> {
                        activity.binding.statusView.visibility = View.GONE
                    }

                    1 -> {
                        activity.binding.statusView.visibility = View.VISIBLE
                        activity.loadBanner(AppConfig.bannerAdUnitId, true)
                    }

                    2 -> {
                        activity.binding.statusView.visibility = View.VISIBLE

                        val adUnitId = AppConfig.bannerAdUnitId
                        val prefs = AppPreferences.prefs
                        val isPremium = prefs?.getBoolean("prefs_is_premium", false) ?: false

                        // A banner is requested only for non-premium users with a non-empty unit
                        // id. Otherwise the banner container is hidden and the shimmer is handed
                        // off.
                        if (!isPremium && adUnitId.isNotEmpty()) {
                            // These fields are static, so each request replaces the previous
                            // banner state and clears the loaded flag before the new load starts.
                            BannerAdActivity.isBannerLoaded = false
                            BannerAdActivity.adUnitId = adUnitId
                            BannerAdActivity.interstitialAd = AdListener(activity)
                            val adView = BannerAdActivity.interstitialAd!!
                            adView.setAdUnitId(adUnitId)

                            val adRequest = AdRequest(AdRequestBuilder().apply {
                                val extras = Bundle().apply {
                                    putString("collapsible", "top")
                                    // A new random id on every click gives each collapsible
                                    // request its own identifier.
                                    putString("collapsible_request_id", UUID.randomUUID().toString())
                                }
                                addNetworkExtras(extras)
                            })

                            val adSize = activity.calculateAdSize(activity.adContainer)
                            val params = activity.adContainer.layoutParams as RelativeLayout.LayoutParams
                            val displayMetrics = DisplayMetrics()
                            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                            val density = displayMetrics.density
                            // The ad size is multiplied by screen density. At density 2.75, a
                            // height of 50 gives 137, because toInt drops the .5 from 137.5, and a
                            // width of 320 gives 880.
                            params.height = (adSize.height * density).toInt()
                            params.width = (adSize.width * density).toInt()
                            activity.adContainer.layoutParams = params
                            adView.setAdSize(adSize)
                            adView.loadAd(adRequest)
                            adView.setAdListener(activity.adListener)
                            activity.adContainer.addView(BannerAdActivity.interstitialAd)
                            log("banner_ad", "Banner ad requested")
                        } else {
                            activity.bannerContainer.visibility = View.GONE
                            activity.shimmerContainer.b()
                        }
                    }
                }

                val prefs = AppPreferences.prefs
                val isPremium = prefs?.getBoolean("prefs_is_premium", false) ?: false

                if (!isPremium && AppConfig.nativeAdsEnabled) {
                    val prefs2 = AppPreferences.prefs
                    val isPremium2 = prefs2?.getBoolean("prefs_is_premium", false) ?: false
                    if (!isPremium2 && AppConfig.nativeAdsEnabled) {
                        // The flag is set before the native ad load, so repeated clicks on the
                        // same view model start only one request.
                        if (!activity.viewModel.adRequested) {
                            activity.viewModel.adRequested = true
                            activity.viewModel.events.send(CancelledEvent)
                            activity.secondaryBinding.value.loadNativeAd(
                                AppConfig.nativeAdUnitId,
                                activity.binding.flAdPlaceholder,
                                activity.binding.shimmerSection.shimmer,
                                false,
                                "Permissions",
                                PermissionsActivityFunction(activity, 1),
                                PermissionsActivityFunction(activity, 2)
                            )
                        }
                    } else {
                        activity.viewModel.events.send(OpenedEvent)
                    }
                } else {
                    activity.binding.adSection.visibility = View.GONE
                }
            }
            5 -> {
                val activity = (target as NativeAdFragment).requireActivity() as OnboardingActivity
                val pager = activity.binding.viewPager
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            6 -> {
                val host = (target as LiveTvFragment).activity
                // activity is null once the fragment is detached, and this branch then does
                // nothing. Hosts other than MainActivity are ignored as well.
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
                val form = fragment.binding as LoginFormBinding?
                val currentPassword = form?.passwordInput?.text.toString()
                val newPassword = form?.emailInput?.text.toString()
                val confirmPassword = form?.nameInput?.text.toString()

                // The checks run in order and only the first failing one sets a message. An empty
                // confirmation and a mismatch share the same message.
                if (currentPassword.isEmpty()) {
                    form!!.hintText.apply {
                        text = fragment.getString(com.lanmelia.iptv.player.R.string.current_password_required)
                        visibility = View.VISIBLE
                    }
                } else if (newPassword.isEmpty()) {
                    form!!.subtitleText.apply {
                        text = fragment.getString(com.lanmelia.iptv.player.R.string.new_password_required)
                        visibility = View.VISIBLE
                    }
                } else if (confirmPassword.isEmpty() || confirmPassword != newPassword) {
                    form!!.titleText.apply {
                        text = fragment.getString(R.string.passwords_do_not_match)
                        visibility = View.VISIBLE
                    }
                } else {
                    val viewModel = fragment.viewModel.value as UpdatePasswordViewModel
                    val callback: (Boolean) -> Unit = ArgumentDispatchLambda(newPassword, 15, fragment)
                    // The current-password check runs on the IO dispatcher, off the main thread.
                    // The callback gets the Boolean result together with the new password.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        CheckStreamExists(viewModel, currentPassword, callback, null).invokeSuspend(Unit)
                    }
                }
            }
            10 -> {
                val handler = target as Refreshable
                // Each click flips the visibility of the controls.
                handler.setControlsVisible(!handler.controlsVisible)
            }
            11 -> {
                val holder = target as TrackSelectionHolder
                val player = holder.refreshable.playerControl
                // The track change applies only when a player exists and isSupported(29) is true.
                // Otherwise the click does nothing and the dialog stays open.
                if (player != null && (player as MediaPlayer).isSupported(29)) {
                    val builder = player.currentMediaItem().toBuilder()
                    builder.setTrackType(1)
                    builder.setTrackIndex(1, false)
                    player.applyTrackSelection(builder.build())
                    (holder.refreshable.optionsAdapter.options as Array<String>)[1] =
                        holder.refreshable.resources.getString(R.string.not_supported_on_this_device)
                    holder.refreshable.dialog.dismiss()
                }
            }
            12 -> {
                val holder = target as OptionViewHolder
                val pos = holder.position()
                val parent = holder.player
                val anchor = parent.anchorView
                // Position 0 opens the quality list and 1 opens the audio list, both anchored to
                // the same view. Any other position closes the dialog.
                if (pos == 0) {
                    parent.showOptions(parent.qualityItems, anchor)
                } else if (pos == 1) {
                    parent.showOptions(parent.audioItems, anchor)
                } else {
                    parent.dialog.dismiss()
                }
            }
            13 -> {
                val holder = target as TrackSelectionHolder
                val player = holder.refreshable.playerControl
                if (player != null && (player as MediaPlayer).isSupported(29)) {
                    val builder = player.currentMediaItem().toBuilder()
                    builder.setTrackType(3)
                    builder.clearSelection()
                    builder.setLabel(null)
                    builder.withDefaults()
                    player.applyTrackSelection(builder.build())
                    holder.refreshable.dialog.dismiss()
                }
            }
            14 -> {
                val handler = target as AnimatedButtonsController
                handler.reset()
                // The controller is reset first so the chosen animator starts from a clean state.
                // Ids other than these two only get the reset.
                if (viewToAnimate.id == R.id.cardPlaylistPresets) {
                    handler.expandAnimator.start()
                } else if (viewToAnimate.id == R.id.cardPlaylistFavorites) {
                    handler.collapseAnimator.start()
                }
            }
            15 -> {
                val controller = target as PopupController
                val search = controller.searchInput
                // With no search input, neither the text nor the controller state is cleared.
                search?.let {
                    it.text?.clear()
                    controller.clearState()
                }
            }
            16 -> {
                (target as ItemListController).refreshItems()
            }
            17 -> {
                val controller = target as PasswordFieldController
                val field = controller.passwordField
                field?.let {
                    // Changing the transformation method moves the cursor, so its position is
                    // saved first. It is restored only when it is 0 or more, since selectionEnd is
                    // -1 when the field has no selection.
                    val cursor = it.selectionEnd
                    val method = it.transformationMethod
                    // Each click toggles between masked and plain text.
                    if (method is PasswordTransformationMethod) {
                        it.transformationMethod = null
                    } else {
                        it.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) {
                        it.setSelection(cursor)
                    }
                    controller.updateState()
                }
            }
            18 -> {
                (target as androidx.mediarouter.app.d_2).dismiss()
            }
            19 -> {
                (target as com.google.android.material.datepicker.k).a0()
                throw NullPointerException()
            }
            20 -> {
                (target as ActionCallbackHolder).onAction.invoke()
            }
            21 -> {
                (target as ClickCallbackHolder).onAction.invoke()
            }
            else -> {
                (target as PressCallbackHolder).onAction.invoke()
            }
        }
    }
}
