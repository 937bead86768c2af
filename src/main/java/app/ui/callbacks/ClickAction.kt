/*
 * Back presses for many screens are handled by one OnBackPressedCallback that switches on kind and
 * casts target to the host that kind expects. Kinds 0 to 18 are specific activities, 19 is a
 * NavController and any other value is a FragmentManager. Most branches follow one pattern: close
 * whatever panel, drawer or bottom sheet is open, otherwise leave the screen by finishing it, by
 * opening another activity first, or by asking through a confirm dialog. On its start destination
 * the main screen builds an exit dialog that carries a cached banner or a native ad unless the
 * user is premium. Kind and target must match, or the cast throws ClassCastException.
 */
package app.ui.callbacks

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.LanguagesActivity
import com.lanmelia.iptv.player.views.activities.ListOrderActivity
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity
import com.lanmelia.iptv.player.views.activities.MoviesActivity
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity
import com.lanmelia.iptv.player.views.activities.OnboardingActivity
import com.lanmelia.iptv.player.views.activities.ParentalControlActivity
import com.lanmelia.iptv.player.views.activities.PermissionsActivity
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import com.lanmelia.iptv.player.views.activities.ProfilesActivity
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import com.lanmelia.iptv.player.views.activities.SeriesActivity
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity
import com.lanmelia.iptv.player.views.activities.SettingsActivity
import com.lanmelia.iptv.player.views.activities.ThemesActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity

import config.AppConfig
import app.ads.BannerAdLoadListener
import app.ads.NativeAdLoadListener
import app.ads.NativeAdManager
import app.common.ui.AppHelpers
import app.dispatch.AppState
import app.dispatch.DialogActionListener
import app.dispatch.DismissOnlyClickListener
import app.dispatch.NativeAdLoadedCallback
import app.dispatch.PrefsHelper
import app.dispatch.ResultMapper
import app.state.ProfileScreenState
import app.util.ViewFinder
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The flag given here goes to the superclass, so it decides whether the dispatcher calls
 * handleOnBackPressed at all. The secondary constructors fix it to false or true.
 */
class ClickAction(enabled: Boolean) : OnBackPressedCallback(enabled) {
    /**
     * Copy-on-write list: each add or remove copies the backing array, so an iteration sees a
     * snapshot even while other threads change the list.
     */
    val listeners = CopyOnWriteArrayList<Any?>()
    /**
     * This field is separate from the superclass isEnabled property, so writing it does not turn
     * the callback on or off with the dispatcher.
     */
    @JvmField
    var enabled = enabled
    /**
     * Selects which branch of handleOnBackPressed runs. It stays 0 unless a secondary constructor
     * sets it.
     */
    var kind = 0
    /**
     * Host that the selected branch casts and acts on. It is typed Any? so one class can serve
     * activities, a NavController and a FragmentManager.
     */
    var target: Any? = null
    var delegate: (() -> Unit)? = null

    /**
     * Registers the callback disabled, so the dispatcher skips it until its enabled state is
     * turned on. The parameter order, kind first, is what tells this constructor apart from the
     * activity one.
     */
    constructor(kind: Int, host: Any?) : this(false) {
        this.kind = kind
        this.target = host
    }

    /**
     * Takes an activity host and starts enabled, so the callback handles back presses as soon as
     * it is added to a dispatcher.
     */
    constructor(host: ComponentActivity, kind: Int) : this(true) {
        this.kind = kind
        this.target = host
    }

    /**
     * Called by the back dispatcher on each back press while the callback is enabled. Each branch
     * returns right after its work, so one press causes one action. A panel closed on this press
     * means the screen is left only on a later press.
     */
    override fun handleOnBackPressed() {
        // Read once. Every branch then casts it to its own host type, and Kotlin's smart cast lets
        // the following calls use that type without further casts.
        val activity = target
        when (kind) {
            0 -> {
                activity as AddProfileActivity
                // While adsEnabled is true the press is taken but nothing happens, so the
                // add-profile screen cannot be left by back.
                if (!activity.adsEnabled) {
                    // In manage mode the screen closes at once, without checking the open panels.
                    if (activity.manageMode) {
                        activity.finish()
                    } else {
                        // The open panels are closed one per press, checked in this order:
                        // playlist, add profile, add M3U.
                        if (activity.getBinding().loadingLayout.contentLayout.getVisibility() == View.VISIBLE) {
                            activity.getBinding().loadingLayout.contentLayout.setVisibility(View.GONE)
                        } else {
                            // Closing either form shows the type chooser again and sets the shared
                            // viewMode back to OPTIONS, so the profile screen state matches what
                            // is on screen.
                            if (activity.getBinding().xtreamLayout.addProfile.getVisibility() == View.VISIBLE) {
                                activity.getBinding().xtreamLayout.addProfile.setVisibility(View.GONE)
                                activity.getBinding().chooseLayout.chooseTypeLayout.setVisibility(View.VISIBLE)
                                AppState.currentUser
                                AppState.viewMode = ProfileScreenState.OPTIONS
                            } else {
                                if (activity.getBinding().m3uLayout.addM3uPlaylist.getVisibility() == View.VISIBLE) {
                                    activity.getBinding().m3uLayout.addM3uPlaylist.setVisibility(View.GONE)
                                    activity.getBinding().chooseLayout.chooseTypeLayout.setVisibility(View.VISIBLE)
                                    AppState.currentUser
                                    AppState.viewMode = ProfileScreenState.OPTIONS
                                } else {
                                    // With no panel open, leaving is confirmed through the shared
                                    // confirm dialog rather than by finishing directly.
                                    AppHelpers.showConfirmDialog(activity)
                                }
                            }
                        }
                    }
                }
                return
            }

            // The languages screen returns to the screen named in fromActivity. It opens that
            // screen fresh and finishes itself so it is not left on the back stack. A null or
            // unknown value falls through to the confirm dialog.
            1 -> {
                activity as LanguagesActivity
                val from = activity.fromActivity
                when (from) {
                    "profiles" -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ProfilesActivity::class.java
                            )
                        )
                        activity.finish()
                    }

                    "add_profile" -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                AddProfileActivity::class.java
                            )
                        )
                        activity.finish()
                    }

                    "main" -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            )
                        )
                        activity.finish()
                    }

                    else -> AppHelpers.showConfirmDialog(activity)
                }
                return
            }

            // Always returns to the main screen, whatever opened the list order screen.
            2 -> {
                activity as ListOrderActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                return
            }

            // A press with the bottom sheet in state 3 only hides the sheet. A press with no
            // sheet, or with the sheet in any other state, finishes the screen. Kinds 6 and 14
            // repeat this rule for the movies and series screens.
            3 -> {
                activity as LiveTvsActivity
                val bottomSheetBehavior = activity.bottomSheetBehavior
                if (bottomSheetBehavior != null && bottomSheetBehavior.state == 3) {
                    BaseActivity.hideBottomSheet(bottomSheetBehavior)
                } else {
                    activity.finish()
                }
                return
            }

            // The main screen checks in order: an open drawer, a visible message layout, then the
            // navigation state. Only the first matching case runs.
            4 -> {
                activity as MainActivity
                // closeDrawers closes every drawer in the layout, not only the one tested, and the
                // press ends there.
                if (activity.binding.drawerLayout.isDrawerOpen(8388611)) {
                    activity.binding.drawerLayout.closeDrawers()
                } else if (activity.binding.messageLayout.messageContainer.getVisibility() == View.VISIBLE) {
                    // A visible message layout sends the user back to profile selection and
                    // finishes the main screen.
                    activity.startActivity(
                        Intent(
                            activity,
                            ProfilesActivity::class.java
                        )
                    )
                    activity.finish()
                } else {
                    // With no current destination, or with a destination other than the graph's
                    // start, the press falls through to popBackStack below. Inner destinations
                    // therefore go back one step.
                    val destination = activity.navController.currentDestination
                    if (destination != null) {
                        // Back on the start destination: offer to leave the app
                        if (activity.navController.graph.startDestinationId == destination.id) {
                            // While adRequested is set, back on the start destination does
                            // nothing.
                            if (!activity.adRequested) {
                                // Premium status comes from prefs_is_premium. A missing
                                // preferences object or a missing key counts as not premium, so
                                // ads are offered.
                                val sharedPreferences = PrefsHelper.defaultPrefs
                                // The ad exit dialog appears only for non-premium users, and only
                                // when the storing container is gone or its native ad layout is
                                // invisible. Example: a premium user makes the condition false, so
                                // the plain confirm dialog further down is shown.
                                if ((sharedPreferences == null || !sharedPreferences.getBoolean("prefs_is_premium", false)) &&
                                    (activity.binding.storing.storingContainer.getVisibility() == View.GONE ||
                                        activity.binding.storing.nativeAdLayout.getVisibility() == View.INVISIBLE)
                                ) {
                                    // The banner dialog takes priority. When exitBannerEnabled is
                                    // true, the native-ad dialog is never tried on this press.
                                    if (AppConfig.exitBannerEnabled) {
                                        // Inflated with no parent, so the dialog supplies the
                                        // layout params when it receives this view.
                                        val dialogView = activity.layoutInflater.inflate(2131558512, null, false)
                                        // Each required view is looked up in turn; the first one missing is reported
                                        var missingId = 2131361887
                                        // Views are checked in a fixed order, and missingId holds
                                        // the id being checked or the one that failed. The
                                        // exception below therefore names the first view that is
                                        // absent.
                                        val bannerContainer =
                                            ViewFinder.findChildViewById(dialogView, 2131361887) as FrameLayout?
                                        if (bannerContainer != null) {
                                            missingId = 2131361932
                                            val bannerLayout =
                                                ViewFinder.findChildViewById(dialogView, 2131361932) as RelativeLayout?
                                            if (bannerLayout != null) {
                                                missingId = 2131361933
                                                val shimmerView = ViewFinder.findChildViewById(dialogView, 2131361933)
                                                if (shimmerView != null) {
                                                    val shimmerLayout = shimmerView as ShimmerFrameLayout
                                                    val noButton =
                                                        ViewFinder.findChildViewById(dialogView, 2131361996) as TextView?
                                                    if (noButton != null) {
                                                        val yesButton =
                                                            ViewFinder.findChildViewById(dialogView, 2131362016) as TextView?
                                                        if (yesButton != null) {
                                                            // These three views are only checked for presence;
                                                            // no reference to them is kept.
                                                            if (ViewFinder.findChildViewById(dialogView, 2131362526) as LinearLayout? != null) {
                                                                if (ViewFinder.findChildViewById(dialogView, 2131363004) as TextView? != null) {
                                                                    if (ViewFinder.findChildViewById(dialogView, 2131363028) as TextView? != null) {
                                                                        // The root view must be a ConstraintLayout, or this
                                                                        // cast throws ClassCastException.
                                                                        val rootLayout = dialogView as ConstraintLayout
                                                                        val dialogBuilder = MaterialAlertDialogBuilder(activity, 0)
                                                                        dialogBuilder.setView(rootLayout)
                                                                        val create = dialogBuilder.create()
                                                                        // Touching outside does not dismiss the dialog. It
                                                                        // ends through its buttons or, since it stays
                                                                        // cancelable, through back.
                                                                        create.setCanceledOnTouchOutside(false)
                                                                        // create() has already built the window, so the
                                                                        // non-null assertion holds here. The ColorDrawable
                                                                        // replaces the window's default dialog background,
                                                                        // so the inflated layout supplies the look.
                                                                        create.window!!
                                                                            .setBackgroundDrawable(ColorDrawable(0))
                                                                        val widthPixels =
                                                                            activity.resources.displayMetrics.widthPixels
                                                                        // The banner dialog takes the full screen width in
                                                                        // pixels. The native and multi-screen dialogs use
                                                                        // 0.88 of it instead.
                                                                        create.window!!.setLayout(widthPixels, -2)
                                                                        create.show()
                                                                        // Both handlers are attached only after show. Until
                                                                        // then the buttons have no click behaviour.
                                                                        yesButton.setOnClickListener(
                                                                            DialogActionListener(create, activity, 2)
                                                                        )
                                                                        noButton.setOnClickListener(
                                                                            DismissOnlyClickListener(
                                                                                create,
                                                                                9
                                                                            )
                                                                        )
                                                                        // The ad settings are read again here. The banner
                                                                        // part runs only if the user is still non-premium
                                                                        // and the banner is still enabled; otherwise the
                                                                        // banner area is hidden below.
                                                                        val bannerAdId = AppConfig.exitBannerAdId
                                                                        val showBanner = AppConfig.exitBannerEnabled
                                                                        val resultMapper = ResultMapper(0)
                                                                        val sharedPreferences2 = PrefsHelper.defaultPrefs
                                                                        if ((sharedPreferences2 == null || !sharedPreferences2.getBoolean(
                                                                                "prefs_is_premium",
                                                                                false
                                                                            )) && showBanner
                                                                        ) {
                                                                            // A single AdView is kept in
                                                                            // AppHelpers.secondaryAdView and reused by every
                                                                            // later exit dialog. A request is made only when no
                                                                            // view is cached yet, that is, the first time.
                                                                            if (AppHelpers.secondaryAdView == null) {
                                                                                bannerLayout.setVisibility(View.VISIBLE)
                                                                                // adFlag is cleared for the new request, so the
                                                                                // check further down leaves the shimmer running for
                                                                                // this dialog.
                                                                                AppHelpers.adFlag = false
                                                                                val context = bannerContainer.context
                                                                                // Created with the banner container's context, which
                                                                                // comes from the dialog's inflated view.
                                                                                val bannerAd = AdView(context)
                                                                                AppHelpers.secondaryAdView = bannerAd
                                                                                bannerAd.setAdUnitId(bannerAdId)
                                                                                val requestBuilder =
                                                                                    AdRequest.Builder()
                                                                                val adRequest = requestBuilder.build()
                                                                                val computeAdSize =
                                                                                    AppHelpers.computeAdSize(
                                                                                        bannerContainer,
                                                                                        true
                                                                                    )
                                                                                // The size is computed from the container before
                                                                                // loading, because the AdView needs both a unit id
                                                                                // and a size before loadAd is called.
                                                                                AppHelpers.secondaryAdView!!.setAdSize(computeAdSize)
                                                                                AppHelpers.secondaryAdView!!.loadAd(adRequest)
                                                                                // The listener keeps the shimmer and banner layout
                                                                                // of the dialog that made the request, along with
                                                                                // the mapper and the value 1.
                                                                                AppHelpers.secondaryAdView!!.setAdListener(
                                                                                    BannerAdLoadListener(
                                                                                        shimmerLayout,
                                                                                        bannerLayout,
                                                                                        resultMapper,
                                                                                        1
                                                                                    )
                                                                                )
                                                                                ViewFinder.log(
                                                                                    "BannerAdManager",
                                                                                    "Banner ad requested"
                                                                                )
                                                                            }
                                                                            // Attaching runs for both new and cached banners. A
                                                                            // view can have only one parent, so the banner is
                                                                            // first detached from an earlier dialog's container;
                                                                            // without this, addView would throw
                                                                            // IllegalStateException.
                                                                            if (AppHelpers.secondaryAdView != null) {
                                                                                bannerContainer.removeAllViews()
                                                                                val currentBanner = AppHelpers.secondaryAdView!!
                                                                                val parent = currentBanner.parent
                                                                                val group =
                                                                                    if (parent is ViewGroup) parent else null
                                                                                group?.removeView(AppHelpers.secondaryAdView)
                                                                                bannerContainer.addView(AppHelpers.secondaryAdView)
                                                                            }
                                                                            // adFlag is cleared above only when a new banner is
                                                                            // created. If it is still set, the placeholder is
                                                                            // hidden and stopped at once; otherwise it keeps
                                                                            // running.
                                                                            if (AppHelpers.adFlag) {
                                                                                shimmerLayout.setVisibility(View.GONE)
                                                                                shimmerLayout.stopShimmer()
                                                                            }
                                                                            return
                                                                        }
                                                                        // If the second read finds a premium user or a
                                                                        // disabled banner, the banner area is hidden and the
                                                                        // shimmer stopped. Only the question and the buttons
                                                                        // remain.
                                                                        bannerLayout.setVisibility(View.GONE)
                                                                        shimmerLayout.stopShimmer()
                                                                        return
                                                                    }
                                                                    missingId = 2131363028
                                                                } else {
                                                                    missingId = 2131363004
                                                                }
                                                            } else {
                                                                missingId = 2131362526
                                                            }
                                                        } else {
                                                            missingId = 2131362016
                                                        }
                                                    } else {
                                                        missingId = 2131361996
                                                    }
                                                }
                                            }
                                        }
                                        // Reached only when a required view is missing.
                                        // getResourceName turns the failing id into its resource
                                        // name for the message.
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                dialogView.resources.getResourceName(missingId)
                                        )
                                    }
                                    // The native exit dialog is used only when the banner is
                                    // disabled and exitNativeEnabled is true. If neither is on,
                                    // the plain confirm dialog below is shown.
                                    if (AppConfig.exitNativeEnabled) {
                                        // adLoader holds the activity's native ad manager. When it
                                        // is null the dialog still shows, but no ad is requested.
                                        val nativeAdManager = activity.adLoader
                                        // Uses the same presence checks as the banner dialog, on
                                        // another layout. Here missingId is set before each
                                        // lookup, except for the check that sets it only when it
                                        // fails.
                                        val dialogView = activity.layoutInflater.inflate(2131558511, null, false)
                                        // Each required view is looked up in turn; the first one missing is reported
                                        var missingId: Int
                                        val noButton = ViewFinder.findChildViewById(dialogView, 2131361996) as TextView?
                                        if (noButton != null) {
                                            missingId = 2131362016
                                            val yesButton =
                                                ViewFinder.findChildViewById(dialogView, 2131362016) as TextView?
                                            if (yesButton != null) {
                                                missingId = 2131362311
                                                val adFrame =
                                                    ViewFinder.findChildViewById(dialogView, 2131362311) as FrameLayout?
                                                if (adFrame != null) {
                                                    if (ViewFinder.findChildViewById(dialogView, 2131362526) as LinearLayout? != null) {
                                                        missingId = 2131362628
                                                        if (ViewFinder.findChildViewById(dialogView, 2131362628) as FrameLayout? != null) {
                                                            missingId = 2131362629
                                                            val shimmerView =
                                                                ViewFinder.findChildViewById(dialogView, 2131362629)
                                                            if (shimmerView != null) {
                                                                val shimmerLayout = shimmerView as ShimmerFrameLayout
                                                                missingId = 2131363004
                                                                if (ViewFinder.findChildViewById(dialogView, 2131363004) as TextView? != null) {
                                                                    if (ViewFinder.findChildViewById(dialogView, 2131363028) as TextView? != null) {
                                                                        val rootLayout = dialogView as ConstraintLayout
                                                                        val builder = MaterialAlertDialogBuilder(activity, 0)
                                                                        builder.setView(rootLayout)
                                                                        val create2 = builder.create()
                                                                        create2.setCanceledOnTouchOutside(false)
                                                                        create2.window!!
                                                                            .setBackgroundDrawable(ColorDrawable(0))
                                                                        // Example: a screen 1080 pixels wide gives 950.4,
                                                                        // which toInt truncates to 950.
                                                                        val dialogWidth =
                                                                            activity.resources.displayMetrics.widthPixels * 0.88
                                                                        create2.window!!.setLayout(dialogWidth.toInt(), -2)
                                                                        create2.show()
                                                                        if (nativeAdManager != null) {
                                                                            val adUnitId = AppConfig.exitNativeAdId
                                                                            // An empty ad unit id skips the whole request and
                                                                            // leaves the shimmer placeholder untouched.
                                                                            if (adUnitId.length != 0) {
                                                                                // The ad view is inflated through the manager's own
                                                                                // activity, not the main screen. Its root must be a
                                                                                // NativeAdView, or the cast throws.
                                                                                val hostActivity = nativeAdManager.activity
                                                                                val inflate =
                                                                                    hostActivity.layoutInflater
                                                                                        .inflate(2131558456, null)
                                                                                val nativeAdView =
                                                                                    inflate as NativeAdView
                                                                                // A native ad the manager already holds is reused
                                                                                // without a new request. It is bound to the new
                                                                                // view, swapped into the frame, and the placeholder
                                                                                // is stopped and hidden.
                                                                                if (nativeAdManager.exitNativeAd != null) {
                                                                                    ViewFinder.log(
                                                                                        "NativeAdsManger",
                                                                                        "Populate already loaded exit native ad"
                                                                                    )
                                                                                    val nativeAd = nativeAdManager.exitNativeAd!!
                                                                                    NativeAdManager.populateNativeAdView(
                                                                                        nativeAdView,
                                                                                        nativeAd
                                                                                    )
                                                                                    adFrame.removeAllViews()
                                                                                    adFrame.addView(nativeAdView)
                                                                                    shimmerLayout.stopShimmer()
                                                                                    shimmerLayout.setVisibility(View.GONE)
                                                                                } else {
                                                                                    // Otherwise a fresh load is built with video that
                                                                                    // starts muted. The loaded-ad callback receives the
                                                                                    // manager, view, frame and shimmer of this dialog,
                                                                                    // and the ad listener receives the shimmer.
                                                                                    val videoOptions = VideoOptions.Builder()
                                                                                    videoOptions.setStartMuted(true)
                                                                                    val videoSettings = videoOptions.build()
                                                                                    val loaderBuilder =
                                                                                        AdLoader.Builder(
                                                                                            hostActivity,
                                                                                            adUnitId
                                                                                        )
                                                                                    loaderBuilder.forNativeAd(
                                                                                        NativeAdLoadedCallback(
                                                                                            nativeAdManager,
                                                                                            nativeAdView,
                                                                                            adFrame,
                                                                                            shimmerLayout,
                                                                                            3
                                                                                        )
                                                                                    )
                                                                                    loaderBuilder.withAdListener(
                                                                                        NativeAdLoadListener(
                                                                                            2,
                                                                                            shimmerLayout
                                                                                        )
                                                                                    )
                                                                                    // If the native ad options cannot be set, the SDK
                                                                                    // logs it and loading goes on without them.
                                                                                    loaderBuilder.withNativeAdOptions(
                                                                                        NativeAdOptions.Builder()
                                                                                            .setVideoOptions(videoSettings)
                                                                                            .build()
                                                                                    )
                                                                                    val adLoader = loaderBuilder.build()
                                                                                    // The SDK loads on its background executor when its
                                                                                    // flags allow it, else directly; a failed remote call
                                                                                    // is only logged and nothing retries, so the dialog
                                                                                    // stays without an ad.
                                                                                    val configBuilder = AdRequest.Builder()
                                                                                    val requestConfig = configBuilder.build()
                                                                                    adLoader.loadAd(requestConfig)
                                                                                    ViewFinder.log(
                                                                                        "NativeAdsManger",
                                                                                        "Exit Native Ad Requested"
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                        // The buttons are wired after the ad work, whether
                                                                        // or not an ad was requested or shown.
                                                                        yesButton.setOnClickListener(
                                                                            DialogActionListener(create2, activity, 4)
                                                                        )
                                                                        noButton.setOnClickListener(
                                                                            DismissOnlyClickListener(
                                                                                create2,
                                                                                0
                                                                            )
                                                                        )
                                                                        return
                                                                    }
                                                                    missingId = 2131363028
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        missingId = 2131362526
                                                    }
                                                }
                                            }
                                        } else {
                                            missingId = 2131361996
                                        }
                                        // Reached only when a required view of the native layout
                                        // is missing.
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                dialogView.resources.getResourceName(missingId)
                                        )
                                    }
                                    // Neither exit ad type is enabled, so the plain confirm dialog
                                    // is shown.
                                    AppHelpers.showConfirmDialog(activity)
                                    return
                                }
                                // Premium users, and cases where the storing container already
                                // shows its native ad, get the plain confirm dialog.
                                AppHelpers.showConfirmDialog(activity)
                            }
                            return
                        }
                    }
                    // Not on the start destination, or no destination at all: go back one step in
                    // the navigation graph.
                    activity.navController.popBackStack()
                }
                return
            }

            // While playbackPaused is true the press is ignored and the details screen stays open.
            5 -> {
                activity as MovieDetailsActivity
                if (!activity.playbackPaused) {
                    activity.finish()
                }
                return
            }

            // Same rule as kind 3, applied to the movies screen.
            6 -> {
                activity as MoviesActivity
                val bottomSheetBehavior2 = activity.bottomSheetBehavior
                if (bottomSheetBehavior2 != null && bottomSheetBehavior2.state == 3) {
                    BaseActivity.hideBottomSheet(bottomSheetBehavior2)
                } else {
                    activity.finish()
                }
                return
            }

            // The multi-screen view model decides the outcome. A fresh state finishes the screen,
            // a loading state asks first, and any other state switches back to the content view.
            7 -> {
                activity as MultiScreenActivity
                if (activity.getViewModel().isFresh) {
                    activity.finish()
                } else {
                    // While loading, leaving needs confirmation. The dialog's yes and no handlers
                    // come from the shared listener classes.
                    if (activity.getViewModel().isLoading) {
                        // Uses the same fixed-order check of required views as the main screen
                        // dialogs. Here missingId is assigned once, on the branch that fails.
                        val dialogView = activity.layoutInflater.inflate(2131558513, null, false)
                        // Each required view is looked up in turn; the first one missing is reported
                        val missingId: Int
                        val noButton = ViewFinder.findChildViewById(dialogView, 2131361996) as TextView?
                        if (noButton != null) {
                            val yesButton = ViewFinder.findChildViewById(dialogView, 2131362016) as TextView?
                            if (yesButton != null) {
                                if (ViewFinder.findChildViewById(dialogView, 2131362526) as LinearLayout? != null) {
                                    if (ViewFinder.findChildViewById(dialogView, 2131363004) as TextView? != null) {
                                        if (ViewFinder.findChildViewById(dialogView, 2131363028) as TextView? != null) {
                                            val rootLayout = dialogView as ConstraintLayout
                                            val dialogBuilder2 = MaterialAlertDialogBuilder(activity, 0)
                                            dialogBuilder2.setView(rootLayout)
                                            val create3 = dialogBuilder2.create()
                                            create3.setCanceledOnTouchOutside(false)
                                            create3.window!!.setBackgroundDrawable(ColorDrawable(0))
                                            // Same width rule as the native exit dialog: 0.88 of
                                            // the screen width, truncated to whole pixels.
                                            val dialogWidth = activity.resources.displayMetrics.widthPixels * 0.88
                                            create3.window!!.setLayout(dialogWidth.toInt(), -2)
                                            create3.show()
                                            yesButton.setOnClickListener(
                                                DialogActionListener(create3, activity, 0)
                                            )
                                            noButton.setOnClickListener(DismissOnlyClickListener(create3, 2))
                                            return
                                        }
                                        missingId = 2131363028
                                    } else {
                                        missingId = 2131363004
                                    }
                                } else {
                                    missingId = 2131362526
                                }
                            } else {
                                missingId = 2131362016
                            }
                        } else {
                            missingId = 2131361996
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                        )
                    }
                    // The first press only switches from the progress view to the content view.
                    // Because isFresh is now true, the next press finishes the screen.
                    activity.getViewModel().isFresh = true
                    activity.getBinding().frame.setVisibility(View.GONE)
                    activity.getBinding().footer.setVisibility(View.VISIBLE)
                }
                return
            }

            // The onboarding screen never closes directly on back; leaving always goes through the
            // shared confirm dialog.
            8 -> {
                AppHelpers.showConfirmDialog(activity as OnboardingActivity)
                return
            }

            // Always goes to the main screen and finishes the parental control screen.
            9 -> {
                activity as ParentalControlActivity
                activity.startActivity(
                    Intent(
                        activity,
                        MainActivity::class.java
                    )
                )
                activity.finish()
                return
            }

            // As with onboarding, leaving the permissions screen always goes through the confirm
            // dialog.
            10 -> {
                AppHelpers.showConfirmDialog(activity as PermissionsActivity)
                return
            }

            // The premium screen's own finishAndNavigate decides where to go next.
            11 -> {
                activity as PremiumActivity
                activity.finishAndNavigate()
                return
            }

            // The profiles screen closes an open item view first, then any popup. If
            // dismissPopupIfShowing returns true, the press ends there.
            12 -> {
                activity as ProfilesActivity
                if (activity.getBinding().itemView.rootLayout.getVisibility() == View.VISIBLE) {
                    activity.getBinding().itemView.rootLayout.setVisibility(View.GONE)
                } else if (!activity.dismissPopupIfShowing()) {
                    AppState.currentUser
                    val user = AppState.currentUser
                    // A logged-in user simply leaves the screen. With no current user, or with
                    // logIn false, the confirm dialog is shown instead.
                    if (user != null && user.logIn) {
                        activity.finish()
                        return
                    }
                    AppHelpers.showConfirmDialog(activity)
                }
                return
            }

            // Back on this screen reports a null selection through returnSelectedTv.
            13 -> {
                activity as SelectLiveTvActivity
                activity.returnSelectedTv(null)
                return
            }

            // Same rule as kind 3, applied to the series screen.
            14 -> {
                activity as SeriesActivity
                val bottomSheetBehavior3 = activity.bottomSheetBehavior
                if (bottomSheetBehavior3 != null && bottomSheetBehavior3.state == 3) {
                    BaseActivity.hideBottomSheet(bottomSheetBehavior3)
                } else {
                    activity.finish()
                }
                return
            }

            // While adLoading is true the press is ignored and the details screen stays open.
            15 -> {
                activity as SeriesDetailsActivity
                if (!activity.adLoading) {
                    activity.finish()
                }
                return
            }

            // The test runs the other way from the list screens. With the sheet in state 3, it is
            // passed to configureBottomSheet and the screen stays. In any other state, or with no
            // sheet, the user returns to the main screen.
            16 -> {
                activity as SettingsActivity
                val bottomSheetBehavior4 = activity.bottomSheetBehavior
                if (bottomSheetBehavior4 == null || bottomSheetBehavior4.state != 3) {
                    activity.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        )
                    )
                    activity.finish()
                } else {
                    SettingsActivity.configureBottomSheet(bottomSheetBehavior4)
                }
                return
            }

            17 -> {
                activity as ThemesActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                return
            }

            // The player checks the sheet first, then the orientation value. Value 1 closes the
            // player, value 2 closes it only when lockedState is false, and any other value does
            // nothing.
            18 -> {
                activity as TvPlayerActivity
                val orientation: Int = (activity.resources.configuration.orientation)
                val bottomSheetBehavior5 = activity.bottomSheetBehavior
                if (bottomSheetBehavior5 != null && bottomSheetBehavior5.state == 3) {
                    TvPlayerActivity.configureBottomSheet(bottomSheetBehavior5)
                } else if (orientation == 1) {
                    // The player is stopped before it is released, and both run before finish.
                    // currentPlayer is read again before each call, so either step is skipped
                    // while it is null.
                    val delegate2 = activity.currentPlayer
                    if (delegate2 != null) {
                        delegate2.stop()
                    }
                    val delegate3 = activity.currentPlayer
                    if (delegate3 != null) {
                        delegate3.release()
                    }
                    activity.finish()
                } else {
                    if (orientation == 2) {
                        val value = activity.stateViewModel.lockedState.value
                        // lockedState is compared with false, so a null value is treated like true
                        // and only shows the controls. Example: value null is not equal to false,
                        // so showControls runs.
                        if (value == false) {
                            val delegate4 = activity.currentPlayer
                            if (delegate4 != null) {
                                delegate4.stop()
                            }
                            val delegate5 = activity.currentPlayer
                            if (delegate5 != null) {
                                delegate5.release()
                            }
                            activity.finish()
                        } else {
                            activity.showControls()
                        }
                    }
                }
                return
            }

            // A NavController host pops its back stack; the Boolean result is not used.
            19 -> {
                activity as NavController
                activity.popBackStack()
                return
            }

            else -> {
                // executePendingTransactions runs first so that queued commits are counted in
                // backStackEntryCount before it is tested.
                activity as FragmentManager
                activity.executePendingTransactions()
                // The fragment manager's own back callback is enabled while it has back stack
                // entries; then the fragment stack is popped right away. Otherwise the back press
                // belongs to the host's dispatcher, which the fragment manager reaches only
                // through its private members.
                if (activity.backStackEntryCount > 0) {
                    // popBackStackImmediate pops synchronously, so the fragment stack has changed
                    // before this method returns.
                    activity.popBackStackImmediate()
                }
                return
            }
        }
    }
}
