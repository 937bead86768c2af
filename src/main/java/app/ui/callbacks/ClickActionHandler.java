/*
 * Routes three kinds of two-argument UI callbacks through one Function2: the kind field picks the
 * branch, and the receiver is cast to that branch's host. Kind 0 handles a drawer item tap on
 * MainActivity. It maps the item's action ordinal to a screen launch, dialog, ad, share or sync
 * step, then refreshes the drawer adapter and closes the drawer. Kind 1 toggles a per-profile
 * edit/delete popup on ProfilesActivity. Any other kind opens a live TV channel from
 * LiveTvFragment. On API levels above 34, kind 0 and the channel branch first close any player
 * activity tracked by the static PipActivityTracker reference.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.model.DrawerItem;
import com.lanmelia.iptv.player.views.activities.FavoriteActivity;
import com.lanmelia.iptv.player.views.activities.LanguagesActivity;
import com.lanmelia.iptv.player.views.activities.ListOrderActivity;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.ProfilesActivity;
import com.lanmelia.iptv.player.views.activities.SettingsActivity;
import com.lanmelia.iptv.player.views.activities.ThemesActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;

import java.lang.ref.Reference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import pip.PipActivityTracker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.ads.AdState;
import config.AppConfig;
import app.common.ProfileSaveCallback;
import app.rating.RatingBinding;
import app.dialogs.ErrorDialogs;
import app.dispatch.ActionClickListener;
import app.dispatch.DismissClickListener;
import app.dispatch.DismissOnlyClickListener;
import app.dispatch.LiveTvAction;
import app.dispatch.PrefsHelper;
import app.dispatch.RatingChangeListener;
import app.dispatch.ViewTaskRunnable;
import app.ui.adapters.MainContentAdapter;
import app.util.ViewFinder;
import app.viewmodel.CheckAutoLogin;
import app.viewmodel.UpdatePasswordViewModel;

/**
 * Every invocation returns Unit.INSTANCE. A receiver whose type does not match its kind, or
 * arguments of the wrong types, fail with ClassCastException at the casts inside that branch.
 */
public final class ClickActionHandler implements Function2 {
    /**
     * 0 means drawer items, 1 means profile popups, and any other value means live TV channel
     * clicks; the value is fixed at construction.
     */
    public final int kind;
    /**
     * The host each branch acts on: MainActivity for kind 0, ProfilesActivity for kind 1,
     * LiveTvFragment otherwise.
     */
    public final Object receiver;
    public ClickActionHandler(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;

        Object activity = this.receiver;

        // Used only by drawer case 2. It stays false when PrefsHelper's shared preferences are
        // null.
        boolean defaultStatus = false;

        switch (kind){
            case 0: {
                DrawerItem item = (DrawerItem) p1;
                ((Integer) p2).intValue();
                // Throws NullPointerException naming "item" before any navigation happens if the
                // drawer passed no item.
                Intrinsics.checkNotNullParameter(item, "item");

                // Only API 35 and above take this path. A tracked activity that is in
                // picture-in-picture, or is any PlayerActivity or TvPlayerActivity, is finished
                // without a transition animation. The tracker is then cleared so the next tap does
                // not find it again.
                if (Build.VERSION.SDK_INT > 34) {
                    LazyProvider run = new LazyProvider(1);
                    Reference ref = PipActivityTracker.activityRef;
                    if (ref != null) {
                        Activity activityRef = (Activity) ref.get();
                        if (activityRef != null && (activityRef.isInPictureInPictureMode() || activityRef instanceof PlayerActivity || activityRef instanceof TvPlayerActivity)) {
                            activityRef.finish();
                            activityRef.overridePendingTransition(0, 0);
                            PipActivityTracker.activityRef = null;

                            // Posts a ViewTaskRunnable wrapping run to the main looper 300 ms
                            // later, so it executes after the finish() issued above rather than
                            // inside this callback.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new ViewTaskRunnable(2, run), 300L);
                        }
                    }
                }

                // Dispatch is by enum ordinal, so reordering the action enum changes which screen
                // each item opens. Ordinals outside 0 to 15 throw NoWhenBranchMatchedException.
                int ordinal = item.getAction().ordinal();
                MainActivity mainActivity = (MainActivity) activity;
                switch (ordinal) {
                    case 0:
                        // Cases 1, 4, 7 and 8 also finish MainActivity. This case and cases 2 and
                        // 3 leave it on the back stack.
                        mainActivity.startActivity(new Intent(mainActivity, ProfilesActivity.class).putExtra("key_manage", true));
                        break;
                    case 1:
                        mainActivity.startActivity(new Intent(mainActivity, ThemesActivity.class));
                        mainActivity.finish();
                        break;
                    case 2: {
                        SharedPreferences prefs = PrefsHelper.defaultPrefs;
                        // Premium users never reach the interstitial path.
                        defaultStatus = (prefs != null) ? prefs.getBoolean("prefs_is_premium", false) : false;
                        // The ad path opens no screen here: MainActivityObserver kind 5 receives
                        // the ad result, and setAdRequested(true) marks the pending request on the
                        // activity. The else branch opens MultiScreenActivity directly and sets
                        // AdState.showAllowed to true. So, for a non-premium user with
                        // interstitials enabled, a tap while showAllowed is false opens the
                        // screen, and the next tap takes the ad path.
                        if (!defaultStatus && AppConfig.interstitialEnabled && AdState.showAllowed) {
                            MainActivityObserver adCallback = new MainActivityObserver(mainActivity, 5);
                            AdState adState = new AdState(mainActivity, adCallback);
                            String adId = AppConfig.interstitialUnitId;
                            // checkNotNullExpressionValue throws if the activity binding has no
                            // loading overlay to hand to loadAndShow.
                            LinearLayout loadingAd = (LinearLayout) mainActivity.getBinding().adLoading.loadingAd;
                            Intrinsics.checkNotNullExpressionValue(loadingAd, "loadingAd");
                            adState.loadAndShow(adId, loadingAd);
                            mainActivity.setAdRequested(true);
                        } else {
                            mainActivity.startActivity(new Intent(mainActivity, MultiScreenActivity.class));
                            AdState.showAllowed = true;
                        }
                        break;
                    }
                    case 3:
                        mainActivity.startActivity(new Intent(mainActivity, FavoriteActivity.class));
                        break;
                    case 4:
                        mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                        mainActivity.finish();
                        break;
                    case 5: {
                        UpdatePasswordViewModel vm = (UpdatePasswordViewModel) mainActivity.getSyncViewModel().getValue();
                        MainActivityObserver cb = new MainActivityObserver(mainActivity, 6);
                        // CheckAutoLogin runs in the view model's coroutine scope, so it is
                        // cancelled with the view model. Its result goes to MainActivityObserver
                        // kind 6, and the drawer closes below without waiting for it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckAutoLogin(vm, cb, null));
                        break;
                    }
                    case 6: {
                        // With a null helper, this item does nothing apart from the drawer refresh
                        // below.
                        ProfileSaveCallback helper = mainActivity.getPermissionHelper();
                        if (helper != null)
                            helper.request();
                        break;
                    }
                    case 7:
                        mainActivity.startActivity(new Intent(mainActivity, ListOrderActivity.class));
                        mainActivity.finish();
                        break;
                    case 8:
                        mainActivity.startActivity(new Intent(mainActivity, LanguagesActivity.class).putExtra("key_from_activity", "main"));
                        mainActivity.finish();
                        break;
                    case 9:
                        mainActivity.popToRootDestination();
                        break;
                    case 12:
                        ViewFinder.openUrl(mainActivity, AppConfig.privacyUrl);
                        break;
                    case 11:
                        ViewFinder.openEmail(mainActivity, AppConfig.contactEmail);
                        break;
                    case 10:
                        ViewFinder.openStore(mainActivity);
                        break;
                    case 13: {
                        String packageName = mainActivity.getPackageName();
                        String appName = mainActivity.getApplicationInfo().loadLabel(mainActivity.getPackageManager()).toString();
                        // trimIndent drops the blank first and last lines and the common leading
                        // spaces, so the shared text starts at the line with the app name and its
                        // lines are unindented.
                        String shareText = StringsKt.trimIndent("\n        \ud83c\udfac " + appName
                                + " \u2013 Your Ultimate IPTV Experience! \ud83d\udcfa\n        \n        Enjoy live TV, movies, and more, all in one place with a smooth and intuitive experience. Ready to elevate your streaming? \ud83c\udf1f\n        \n        Download now on Google Play:\n        https://play.google.com/store/apps/details?id="
                                + packageName + "\n    ");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.SUBJECT", "Check out " + appName + "!");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.setType("text/plain");
                        // A chooser shows the share target picker every time instead of going to a
                        // default handler.
                        mainActivity.startActivity(Intent.createChooser(intent, "Share via"));
                        break;
                    }
                    case 14: {
                        // One mutable float box is shared by the rating-change listener and the
                        // submit listener, so submit sees the last value chosen on the bar.
                        Ref.FloatRef rating = new Ref.FloatRef();
                        View dialogView = LayoutInflater.from(mainActivity).inflate(2131558520, null, false);
                        // Each lookup first sets missingId to the view it is about to check. If
                        // any of the four required children is absent, the NullPointerException
                        // below names that exact resource. The dialog is built only when all four
                        // exist.
                        int missingId = 2131362003;
                        TextView submit = (TextView) ViewFinder.findChildViewById(dialogView, 2131362003);
                        if (submit != null) {
                            missingId = 2131362751;
                            RatingBar ratingBar = (RatingBar) ViewFinder.findChildViewById(dialogView, 2131362751);
                            if (ratingBar != null) {
                                missingId = 2131363004;
                                if ((TextView) ViewFinder.findChildViewById(dialogView, 2131363004) != null) {
                                    missingId = 2131363028;
                                    if ((TextView) ViewFinder.findChildViewById(dialogView, 2131363028) != null) {
                                        ConstraintLayout rootView = (ConstraintLayout) dialogView;
                                        RatingBinding binding = new RatingBinding();
                                        binding.rootView = rootView;
                                        binding.submitView = submit;
                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity, 0);
                                        builder.setView(rootView);
                                        Dialog dialog = builder.create();
                                        // Touches outside the dialog do not cancel it.
                                        dialog.setCanceledOnTouchOutside(false);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // A transparent window background shows the inflated
                                            // layout as drawn. The width is 88% of the screen
                                            // width; for example, 1080 px gives (int) 950.4 = 950
                                            // px.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                            window.setLayout((int) (mainActivity.getResources().getDisplayMetrics().widthPixels
                                                    * 0.88), -2);
                                        }
                                        dialog.show();
                                        // Both listeners receive the same rating box. The submit
                                        // listener also receives the dialog.
                                        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(rating, binding, mainActivity));
                                        submit.setOnClickListener(new ActionClickListener(rating, mainActivity, dialog, 0));
                                        // Breaks out to the drawer refresh. Falling past the
                                        // nested ifs instead means a required view was missing.
                                        break;
                                    }
                                }
                            }
                        }
                        String message = "Missing required view with ID: "
                                .concat(dialogView.getResources().getResourceName(missingId));
                        // Thrown out of invoke, so in this case the drawer is neither refreshed
                        // nor closed.
                        throw new NullPointerException(message);
                    }
                    case 15: {
                        // Created before the dialog and given only to the button with id
                        // 2131361990 through DismissClickListener. The other button's listener
                        // receives only the dialog.
                        MainActivityFactory exitAction = new MainActivityFactory(mainActivity, 5);
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, 0);
                        dialogBuilder.setView(2131558514);
                        AlertDialog exitDialog = dialogBuilder.create();
                        exitDialog.setCanceledOnTouchOutside(false);
                        Window window = exitDialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setLayout((int) (mainActivity.getResources().getDisplayMetrics().widthPixels
                                    * 0.88), -2);
                        }
                        exitDialog.show();

                        // findViewById finds the buttons only because show() above has already
                        // created the dialog content. A missing button is skipped here instead of
                        // throwing, unlike case 14.
                        View positiveButton = (TextView) exitDialog.findViewById(2131361996);
                        if (positiveButton != null) {
                            positiveButton.setOnClickListener(new DismissOnlyClickListener(exitDialog, 5));
                        }

                        View negativeButton = (TextView) exitDialog.findViewById(2131361990);
                        if (negativeButton != null) {
                            negativeButton.setOnClickListener(new DismissClickListener(exitDialog, exitAction, 1));
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Runs after every branch that breaks, including those that finished MainActivity.
                // checkNotNull throws if the drawer adapter was never set.
                MainContentAdapter drawerAdapter = mainActivity.getDrawerAdapter();
                Intrinsics.checkNotNull(drawerAdapter);
                drawerAdapter.notifyDataSetChanged();
                mainActivity.getBinding().drawerLayout.closeDrawers();
                return unit;
            }

            case 1: {
                View view = (View) p1;
                User user = (User) p2;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(user, "user");
                ProfilesActivity thisOuter = (ProfilesActivity) this.receiver;
                // Works as a toggle: if a popup was showing, this tap only dismisses it and
                // returns without building a new one.
                if (!thisOuter.dismissPopupIfShowing()){
                    View popupView = LayoutInflater.from(thisOuter).inflate(2131558716, null, false);
                    int missingId = 2131362145;
                    View llEdit = (LinearLayout) ViewFinder.findChildViewById(popupView, 2131362145);
                    if (llEdit != null) {
                        missingId = 2131362192;
                        View llDelete = (LinearLayout) ViewFinder.findChildViewById(popupView, 2131362192);
                        if (llDelete != null) {
                            View rootView = (LinearLayout) popupView;
                            // Stored in the activity's popupWindow field, replacing any earlier
                            // reference.
                            thisOuter.popupWindow = new PopupWindow(rootView, -2, -2);

                            thisOuter.popupWindow.setClippingEnabled(true);
                            if (thisOuter.popupWindow != null) {
                                thisOuter.popupWindow.setOutsideTouchable(false); // ❌ Don't dismiss on outside touch
                            }

                            // The offset is the negated height difference divided by three. For
                            // example, an anchor 150 px tall and a measured popup of 30 px give
                            // -(120)/3 = -40, which shifts the popup 40 px up from the anchor's
                            // bottom edge.
                            int heightOffset = -(view.getHeight() - rootView.getMeasuredHeight()) / 3;
                            if (thisOuter.popupWindow != null) thisOuter.popupWindow.showAsDropDown(view, 0, heightOffset);

                            // Kind 0 of the menu listener is edit; kind 1 is delete.
                            llDelete.setOnClickListener(new ProfileMenuClickListener( 1, user, thisOuter));
                            llEdit.setOnClickListener(new ProfileMenuClickListener(  0, user, thisOuter));
                            return unit;
                        }
                    }
                    // Reached only when one of the two menu rows is missing from the inflated
                    // layout.
                    String message = "Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                return unit;
            }

            // Any kind other than 0 and 1 lands here, so a new kind must be added as a case above
            // this one.
            default: {
                LiveTvCategory liveTvCategory = (LiveTvCategory) p1;
                LiveTv liveTv = (LiveTv) p2;
                Intrinsics.checkNotNullParameter(liveTvCategory, "category");
                Intrinsics.checkNotNullParameter(liveTv, "liveTv");
                LiveTvFragment fragment = (LiveTvFragment) activity;
                // On API 35 and above, the channel opens through LiveTvAction kind 1. This happens
                // immediately when no player activity is tracked, or 300 ms after finishing the
                // tracked one.
                if (Build.VERSION.SDK_INT > 34) {
                    LiveTvAction run = new LiveTvAction(fragment, liveTv, liveTvCategory, 1);
                    Reference ref = PipActivityTracker.activityRef;
                    if (ref != null) {
                        Activity activityRef = (Activity) ref.get();
                        if (activityRef != null && (activityRef.isInPictureInPictureMode() || activityRef instanceof PlayerActivity || activityRef instanceof TvPlayerActivity)) {
                            activityRef.finish();
                            activityRef.overridePendingTransition(0, 0);
                            // Cleared so the next channel tap invokes run at once instead of
                            // finishing an activity that is already closing.
                            PipActivityTracker.activityRef = null;

                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new ViewTaskRunnable(2, run), 300L);
                        } else run.invoke();
                    } else run.invoke();
                } else {
                    // Older APIs open the player at once.
                    ErrorDialogs.openLiveTv(fragment.requireActivity(), liveTv, liveTvCategory);
                }
                break;
            }
        }
        // Reached only by the channel branch; kinds 0 and 1 return from inside their blocks.
        return unit;
    }
}
