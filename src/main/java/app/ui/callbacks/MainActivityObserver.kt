/*
 * Routes values that MainActivity observes to one of seven UI reactions, picked by the type fixed
 * at construction. The reactions are native-ad load state, the end of home loading, the logged-in
 * user display, a success flag that returns to the profiles screen, the ad load result, the
 * multi-screen launch, and the delete-profile or change-password dialog. Branches 4 and 0 share
 * activity.nativeAdHolder: branch 4 stores the loaded ad and then sets the home view model's
 * adState, and branch 0, given a LoadState, reads that holder to fill an ad view. Each branch
 * casts p1 to its own expected type, so an instance must only receive values of that type.
 */
package app.ui.callbacks

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.db.queries.PermissionRequester
import app.dispatch.FailedState
import app.dispatch.LoadState
import app.dispatch.LoadingState
import app.dispatch.ReadyState
import app.dispatch.ClickDispatcher2
import app.dispatch.ClickListener
import app.dispatch.DismissOnlyClickListener
import app.dispatch.PasswordChangeClickListener
import app.dispatch.PasswordVisibilityListener
import app.dispatch.PrefsHelper
import app.dispatch.AppState
import app.ui.binding.RatingItemBinding
import app.util.ViewFinder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity
import com.lanmelia.iptv.player.views.activities.ProfilesActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

/**
 * Types 0 to 5 each have their own branch, and every other value falls to the dialog branch at the
 * end, with p1 choosing which dialog.
 */
class MainActivityObserver(private val activity: MainActivity, private val type: Int) : (Any?) -> Unit {
    /**
     * p1 arrives untyped. A value of the wrong type for this instance's branch fails its cast with
     * ClassCastException before any UI is touched.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val state = p1 as LoadState
                // LoadingState does nothing and leaves the placeholder shimmer running. Only
                // ReadyState with an ad, or FailedState, stops it.
                when (state) {
                    is LoadingState -> {
                    }
                    is ReadyState -> {
                        // The ad view is inflated by raw layout id with no parent, then wired to
                        // its child views by raw ids before it is placed in the placeholder.
                        val adView = activity.layoutInflater.inflate(2131558461, null) as NativeAdView
                        // The ad comes from the holder that branch 4 fills. When it is absent,
                        // ReadyState changes nothing and the shimmer keeps running.
                        val ad = activity.nativeAdHolder?.adState as NativeAd?
                        if (ad != null) {
                            if (activity.nativeAdHolder != null) {
                                // The media view is required (!!) and the headline is cast to
                                // TextView without a check. The body and call-to-action lookups
                                // are optional and are guarded below.
                                adView.mediaView = adView.findViewById<MediaView>(2131361883)!!
                                adView.headlineView = adView.findViewById(2131361878)
                                adView.bodyView = adView.findViewById(2131361875)
                                adView.callToActionView = adView.findViewById(2131361876)
                                (adView.headlineView as TextView).text = ad.headline
                                adView.mediaView!!.setMediaContent(ad.mediaContent)
                                adView.bodyView?.let {
                                    // A null body makes the view INVISIBLE rather than GONE, so it
                                    // keeps its space and the ad layout does not shift.
                                    it.visibility = if (ad.body == null) View.INVISIBLE else View.VISIBLE
                                    (it as TextView).text = ad.body
                                }
                                adView.callToActionView?.let {
                                    it.visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
                                    (it as Button).text = ad.callToAction
                                }
                                // setNativeAd is called only after every asset view is assigned
                                // and filled, so the ad is registered with a fully populated view.
                                adView.setNativeAd(ad)
                            }
                            // Clearing the placeholder first makes a repeated ReadyState replace
                            // the previous ad view instead of stacking a second one.
                            activity.binding.storing.nativeAdLayout.adPlaceholder.removeAllViews()
                            activity.binding.storing.nativeAdLayout.adPlaceholder.addView(adView)
                            activity.binding.storing.nativeAdLayout.shimmer.stopShimmer()
                            activity.binding.storing.nativeAdLayout.shimmer.visibility = View.GONE
                        }
                    }
                    is FailedState -> {
                        // Failure hides the whole ad container, not only the shimmer, so no empty
                        // ad slot stays on screen.
                        activity.binding.storing.nativeAdLayout.shimmer.stopShimmer()
                        activity.binding.storing.nativeAdLayout.shimmer.visibility = View.GONE
                        activity.binding.storing.nativeAdLayout.adContainer.visibility = View.GONE
                    }
                }
            }
            1 -> {
                // false is ignored, so the loading overlay stays up until a true value arrives.
                if (p1 as Boolean) {
                    activity.binding.homeLayout.loadingShimmer.shimmer.stopShimmer()
                    activity.binding.homeLayout.loadingOverlay.visibility = View.GONE
                    activity.binding.homeLayout.loadingContainer.visibility = View.GONE
                }
            }
            2 -> {
                // Every logged-in user in the list writes the same fields, so when several are
                // logged in the last one wins. An empty list, or one with nobody logged in, leaves
                // the fields unchanged.
                for (user in p1 as List<User>) {
                    if (user.logIn) {
                        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and
                        // ORIENTATION_LANDSCAPE. Portrait writes to the toolbar and landscape
                        // writes to the home layout, while any other value writes nothing. The ?.
                        // skips a binding whose view is null.
                        when (activity.resources.configuration.orientation) {
                            1 -> {
                                activity.binding.toolbarLayout.userName?.text = user.name
                                // expDate is a string of Unix seconds, shown as dd-MM-yyyy or as
                                // "N/A" when it cannot be parsed.
                                activity.binding.toolbarLayout.expiryDate?.text = formatExpDate(user.expDate)
                            }
                            2 -> {
                                activity.binding.homeLayout.userName?.text = user.name
                                activity.binding.homeLayout.expiryDate?.text = formatExpDate(user.expDate)
                            }
                        }
                    }
                }
            }
            3 -> {
                if (p1 as Boolean) {
                    // The profiles screen is started before this activity finishes, and only
                    // afterwards is the current user cleared.
                    activity.startActivity(Intent(activity, ProfilesActivity::class.java))
                    activity.finish()
                    AppState.currentUser = null
                    // Writing 0 resets the saved fetch time. The write is skipped entirely when
                    // PrefsHelper.editor is null.
                    PrefsHelper.editor?.putLong("prefs_fetched_time", 0L)?.apply()
                } else {
                    // On false the progress overlay is removed and a toast built from a string
                    // resource is shown, while the user stays on this screen.
                    activity.binding.progressLayout.progressOverlay.visibility = View.GONE
                    val string = activity.getString(2132017425)
                    ViewFinder.showToast(activity, string, 1, 3)
                }
            }
            4 -> {
                val ad = p1 as NativeAd?
                if (ad != null) {
                    // The ad is stored before adState becomes ReadyState, so a ReadyState handler
                    // that reads the holder, as branch 0 does, finds it. If nativeAdHolder is null
                    // the ad is dropped, yet ReadyState is still published.
                    activity.nativeAdHolder?.adState = ad
                    activity.getHomeViewModel().adState.value = ReadyState.INSTANCE
                } else {
                    // A null ad publishes FailedState, which branch 0 turns into a hidden ad
                    // container.
                    activity.getHomeViewModel().adState.value = FailedState.INSTANCE
                }
            }
            5 -> {
                // The Boolean is only cast and never tested, so true and false both open
                // MultiScreenActivity.
                p1 as Boolean
                activity.startActivity(Intent(activity, MultiScreenActivity::class.java))
                // adRequested is cleared after the start request, whatever p1 held.
                activity.adRequested = false
            }
            else -> {
                // true opens the delete-profile dialog and false opens the change-password dialog.
                // Both read the sync view model's current value and build a MainActivityFactory,
                // with kind 6 for delete and 7 for password.
                if (p1 as Boolean) {
                    val adapter = activity.syncViewModel.value
                    val factory = MainActivityFactory(activity, 6)

                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    // The dialog layout is inflated without a parent and not attached, since the
                    // dialog builder takes it as its view.
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_del_profile, null, false)

                    // Id of the first required view missing from the inflated layout
                    val resId: Int
                    // Views are looked up in a fixed order, and the first missing one ends the
                    // chain with its id stored in resId. The code below then throws
                    // NullPointerException naming it, so the dialog is never shown half-bound.
                    // Example: btnCancel and btnDelete present but tvProfileName absent sets resId
                    // to tvProfileName.
                    val cancelButton = ViewBindings.findChildViewById(view, R.id.btnCancel) as AppCompatButton?
                    if (cancelButton != null) {
                        val deleteButton = ViewBindings.findChildViewById(view, R.id.btnDelete) as AppCompatButton?
                        if (deleteButton != null) {
                            val btnVersion = ViewBindings.findChildViewById(view, R.id.tvProfileName) as TextView?
                            if (btnVersion != null) {
                                val closeIcon = ViewBindings.findChildViewById(view, R.id.ivCross) as AppCompatImageView?
                                if (closeIcon != null) {
                                    val dialogUpdateButton = ViewBindings.findChildViewById(view, R.id.llMain) as LinearLayout?
                                    if (dialogUpdateButton != null) {
                                        val dialogUpdateTitle = ViewBindings.findChildViewById(view, R.id.tv_new_profile_name) as AppCompatEditText?
                                        if (dialogUpdateTitle != null) {
                                            val tvDialogEdtProTitle = ViewBindings.findChildViewById(view, R.id.tv_dialog_edt_pro_title) as TextView?
                                            if (tvDialogEdtProTitle != null) {
                                                // Once every view is found, the root is cast to
                                                // ConstraintLayout, so a layout with a different
                                                // root type fails here with ClassCastException.
                                                val layout = view as ConstraintLayout
                                                val dialogBinding = RatingItemBinding(layout, cancelButton, deleteButton, btnVersion, closeIcon, dialogUpdateTitle)
                                                builder.setView(layout)
                                                val alertDialog = builder.create()
                                                // Taps outside the dialog do not close it, so it
                                                // ends through its own buttons or the close icon.
                                                alertDialog.setCanceledOnTouchOutside(false)

                                                val window = alertDialog.window!!
                                                // A ColorDrawable of 0 makes the window background
                                                // fully transparent, leaving only the inflated
                                                // layout visible.
                                                window.setBackgroundDrawable(ColorDrawable(0))

                                                val displayMetrics = activity.resources.displayMetrics
                                                val screenWidth = displayMetrics.widthPixels
                                                // The width is 88% of the screen width, truncated to
                                                // whole pixels: 1080 px gives 950.4, which is set as
                                                // 950. The -2 below is WRAP_CONTENT for the height.
                                                val dialogWidth = (screenWidth * 0.88)
                                                val window1 = alertDialog.window!!
                                                window1.setLayout(dialogWidth.toInt(), -2)

                                                alertDialog.show()

                                                // The BooleanRef is a mutable flag that the
                                                // close-icon listener keeps between clicks, together
                                                // with the dialog binding.
                                                val toggleState = Ref.BooleanRef()
                                                closeIcon.setOnClickListener(ClickDispatcher2(toggleState, 1, dialogBinding))
                                                cancelButton.setOnClickListener(DismissOnlyClickListener(alertDialog, 7))
                                                // The delete button's listener gets the binding, the
                                                // activity, the view-model value, the factory and
                                                // the dialog, so it can act and then close this
                                                // dialog.
                                                deleteButton.setOnClickListener(ClickListener(dialogBinding, activity, adapter, factory, alertDialog))
                                                // Returning here skips the missing-view throws,
                                                // which run only when the lookup chain broke.
                                                return
                                            } else {
                                                resId = R.id.tv_dialog_edt_pro_title
                                            }
                                        } else {
                                            resId = R.id.tv_new_profile_name
                                        }
                                    } else {
                                        resId = R.id.llMain
                                    }
                                } else {
                                    resId = R.id.ivCross
                                }
                            } else {
                                resId = R.id.tvProfileName
                            }
                        } else {
                            resId = R.id.btnDelete
                        }
                        // This throw is reached for any missing view after btnCancel.
                        // getResourceName gives the full package:type/name form for the message.
                        val missingId = view.resources.getResourceName(resId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    } else {
                        resId = R.id.btnCancel
                    }
                    // This throw is reached only when btnCancel itself is missing.
                    val missingId = view.resources.getResourceName(resId)
                    throw NullPointerException("Missing required view with ID: $missingId")
                } else {
                    val adapter = activity.syncViewModel.value
                    val factory = MainActivityFactory(activity, 7)

                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    val view = LayoutInflater.from(activity).inflate(R.layout.pwd_dialog, null, false)

                    // Id of the first required view missing from the inflated layout
                    val resId: Int
                    // The password dialog uses the same first-missing-view chain, over ten ids in
                    // the order shown, and a missing one throws NullPointerException below with
                    // its name.
                    val cancelButton = ViewBindings.findChildViewById(view, R.id.btnCancel) as AppCompatButton?
                    if (cancelButton != null) {
                        val secondaryBtn = ViewBindings.findChildViewById(view, R.id.btnCreate) as AppCompatButton?
                        if (secondaryBtn != null) {
                            val newPwd = ViewBindings.findChildViewById(view, R.id.tvUpdateTitle) as TextView?
                            if (newPwd != null) {
                                val errPwdTxt = ViewBindings.findChildViewById(view, R.id.tvErrorMessage) as TextView?
                                if (errPwdTxt != null) {
                                    val showOldPwdIv = ViewBindings.findChildViewById(view, R.id.ivOpenEye) as AppCompatImageView?
                                    if (showOldPwdIv != null) {
                                        val showNewPwdIv = ViewBindings.findChildViewById(view, R.id.iv_new_pwd) as AppCompatImageView?
                                        if (showNewPwdIv != null) {
                                            val oldPwdEdit = ViewBindings.findChildViewById(view, R.id.tv_old_pwd) as AppCompatEditText?
                                            if (oldPwdEdit != null) {
                                                val mainLayout = ViewBindings.findChildViewById(view, R.id.llMain) as LinearLayout?
                                                if (mainLayout != null) {
                                                    val newPwdEdit = ViewBindings.findChildViewById(view, R.id.tv_new_password) as AppCompatEditText?
                                                    if (newPwdEdit != null) {
                                                        val titleView = ViewBindings.findChildViewById(view, R.id.tv_dialog_edt_pro_title) as TextView?
                                                        if (titleView != null) {
                                                            val layout = view as ConstraintLayout
                                                            // The holder carries the root layout and both eye
                                                            // icons, and it is shared by both visibility
                                                            // listeners, so each listener can reach the other
                                                            // field's icon.
                                                            val holder = PermissionRequester()
                                                            holder.host = layout
                                                            holder.payload = showOldPwdIv
                                                            holder.extra = showNewPwdIv

                                                            builder.setView(layout)
                                                            val alertDialog = builder.create()
                                                            alertDialog.setCanceledOnTouchOutside(false)

                                                            val window = alertDialog.window!!
                                                            window.setBackgroundDrawable(ColorDrawable(0))

                                                            val displayMetrics = activity.resources.displayMetrics
                                                            val screenWidth = displayMetrics.widthPixels
                                                            val window1 = alertDialog.window!!
                                                            // The width rule matches the delete dialog: 88% of
                                                            // the screen width, truncated, with WRAP_CONTENT
                                                            // height.
                                                            window1.setLayout((screenWidth * 0.88).toInt(), -2)

                                                            alertDialog.show()

                                                            // Each password field has its own BooleanRef, so
                                                            // toggling one field's visibility flag leaves the
                                                            // other's unchanged. The last listener argument is 0
                                                            // for the new-password field and 1 for the old one.
                                                            val newPwdToggle = Ref.BooleanRef()
                                                            val oldPwdToggle = Ref.BooleanRef()
                                                            showNewPwdIv.setOnClickListener(PasswordVisibilityListener(newPwdToggle, newPwdEdit, holder, 0))
                                                            showOldPwdIv.setOnClickListener(PasswordVisibilityListener(oldPwdToggle, oldPwdEdit, holder, 1))

                                                            cancelButton.setOnClickListener(DismissOnlyClickListener(alertDialog, 6))
                                                            // The create button's listener receives both edit
                                                            // fields, the error and title text views, the
                                                            // activity, the view-model value, the factory and
                                                            // the dialog.
                                                            secondaryBtn.setOnClickListener(PasswordChangeClickListener(newPwdEdit, oldPwdEdit, errPwdTxt, newPwd, activity, adapter, factory, alertDialog))
                                                            // Returning here skips the missing-view throws
                                                            // below.
                                                            return
                                                        } else {
                                                            resId = R.id.tv_dialog_edt_pro_title
                                                        }
                                                    } else {
                                                        resId = R.id.tv_new_password
                                                    }
                                                } else {
                                                    resId = R.id.llMain
                                                }
                                            } else {
                                                resId = R.id.tv_old_pwd
                                            }
                                        } else {
                                            resId = R.id.iv_new_pwd
                                        }
                                    } else {
                                        resId = R.id.ivOpenEye
                                    }
                                } else {
                                    resId = R.id.tvErrorMessage
                                }
                            } else {
                                resId = R.id.tvUpdateTitle
                            }
                        } else {
                            resId = R.id.btnCreate
                        }
                        // This throw is reached for any missing view after btnCancel in the
                        // password layout.
                        val missingId = view.resources.getResourceName(resId)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    } else {
                        resId = R.id.btnCancel
                    }
                    // This throw is reached only when btnCancel is missing from the password
                    // layout.
                    val missingId = view.resources.getResourceName(resId)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            }
        }
    }

    // Unix seconds to dd-MM-yyyy, "N/A" when the value cannot be parsed
    private fun formatExpDate(unixTimestamp: String): String {
        var formatted = "N/A"
        try {
            // Seconds are multiplied by 1000 because Date takes milliseconds. A non-numeric string
            // such as "abc" throws NumberFormatException from toLong, which is caught below so
            // "N/A" is returned.
            val date = Date(unixTimestamp.toLong() * 1000)
            // The pattern is fixed, while month and digit rendering follow the device's default
            // locale.
            formatted = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
        } catch (e: Exception) {
        }
        return formatted
    }
}
