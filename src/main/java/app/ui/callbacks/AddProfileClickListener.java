/*
 * Routes clicks on the add-profile screen to one of twenty branches picked by the action code
 * given at construction, so one listener class serves many buttons. Most branches work on the
 * AddProfileActivity's view binding to switch between the type chooser, the Xtream form, the M3U
 * form, the help popup and the loading layout. Others call the activity's own methods to submit,
 * load ads or ask for permissions. State is shared through the activity's public fields: adLoading
 * doubles as the password-shown flag, manageMode decides whether back returns to the chooser or
 * finishes, and requestPending with the static AdState.formOpenedOnce gates a banner ad before a
 * form opens.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdState;
import config.AppConfig;
import app.common.ProfileSaveCallback;
import app.dispatch.AppState;
import app.state.ProfileScreenState;
import app.util.ViewFinder;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.AddProfileActivity;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddProfileClickListener implements View.OnClickListener {
    public final int action;
    public final AddProfileActivity activity;
    public AddProfileClickListener(AddProfileActivity addProfileActivity, int i) {
        action = i;
        activity = addProfileActivity;
    }

    @Override
    public final void onClick(View it) {
        AddProfileActivity activity = this.activity;
        switch (action){
            case 0:

                // Case 0 toggles the help popup. A visible one fades out over 200 ms. A hidden one
                // is first made fully transparent, so the fade-in runs from alpha 0 to 1 over the
                // same 200 ms and not from whatever alpha it last had.
                View view = (LinearLayout) activity.getBinding().chooseLayout.helpLayout;
                Intrinsics.checkNotNullExpressionValue(view, "helpLayout");
                if (view.getVisibility() == View.VISIBLE) {
                    AddProfileActivity.fadeOut((LinearLayout) activity.getBinding().chooseLayout.helpLayout, 200L);
                    break;
                } else {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.VISIBLE);
                    // setListener(null) clears any listener that earlier animations left on this
                    // view's shared animator, so none of them runs when this fade-in ends.
                    view.animate().alpha(1.0f).setDuration(200L).setListener(null);
                    break;
                }

            case 1:
                // Case 1 is the show/hide password toggle, and adLoading serves as its shown flag.
                // True switches back to input type 129, the masked text password type, with the
                // eye icon. False switches to 128 with the eye-off icon.
                if (activity.adLoading) {
                    ((AppCompatImageView) activity.getBinding().xtreamLayout.ivToggle).setImageResource(R.drawable.ic_eye);
                    ((AppCompatEditText) activity.getBinding().xtreamLayout.etPassword).setInputType(129);
                    activity.adLoading = false;
                } else {
                    ((AppCompatImageView) activity.getBinding().xtreamLayout.ivToggle).setImageResource(R.drawable.ic_eye_off);
                    ((AppCompatEditText) activity.getBinding().xtreamLayout.etPassword).setInputType(128);
                    activity.adLoading = true;
                }
                ((AppCompatEditText) activity.getBinding().xtreamLayout.etPassword).setSelection(((AppCompatEditText) activity.getBinding().xtreamLayout.etPassword).length());
                break;
            case 2:
                // Case 2 is back from the Xtream form. Outside manage mode it hides the keyboard,
                // re-masks a shown password so the form reopens masked, and returns to the type
                // chooser. In manage mode it closes the activity and sets the shared view mode to
                // OPTIONS.
                if (!activity.manageMode) {
                    ViewFinder.hideKeyboard(activity);
                    if (activity.adLoading) {
                        ((AppCompatImageView) activity.getBinding().xtreamLayout.ivToggle).setImageResource(R.drawable.ic_eye);
                        ((AppCompatEditText) activity.getBinding().xtreamLayout.etPassword).setInputType(129);
                        activity.adLoading = false;
                    }
                    ((ConstraintLayout) activity.getBinding().xtreamLayout.addProfile).setVisibility(View.GONE);
                    ((ConstraintLayout) activity.getBinding().chooseLayout.chooseTypeLayout).setVisibility(View.VISIBLE);
                } else {
                    activity.finish();
                    AppState.viewMode = ProfileScreenState.OPTIONS;
                }
                break;
            case 3:
                // Case 3 does the same for the M3U form, which has no password toggle to reset. In
                // manage mode it only finishes.
                if (!activity.manageMode) {
                    ViewFinder.hideKeyboard(activity);
                    ((ConstraintLayout) activity.getBinding().m3uLayout.addM3uPlaylist).setVisibility(View.GONE);
                    ((ConstraintLayout) activity.getBinding().chooseLayout.chooseTypeLayout).setVisibility(View.VISIBLE);
                } else {
                    activity.finish();
                }
                break;
            // Case 4 only hides the loading content view; nothing else in the activity is reset
            // here.
            case 4:

                ((ConstraintLayout) activity.getBinding().loadingLayout.contentLayout).setVisibility(View.GONE);
                break;
            case 5:

                // Opens the premium screen with key_start_add_profile_activity set to false, the
                // same extra the music player and series screens pass.
                Intent premiumIntent = new Intent(activity, PremiumActivity.class)
                        .putExtra("key_start_add_profile_activity", false);
                activity.startActivity(premiumIntent);
                break;
            case 6:

                // Cases 6, 7 and 8 all end in showLoadingLayout, and cases 9, 11 and 12 all end in
                // openLanguages.
                activity.showLoadingLayout();
                break;
            case 7:

                activity.showLoadingLayout();
                break;
            case 8:

                activity.showLoadingLayout();
                break;
            case 9:

                activity.openLanguages();
                break;

            case 10:

                // Cases 10 and 14 open the configured help or contact link first, then fade the
                // help popup out over 200 ms.
                ViewFinder.openLink(activity, AppConfig.helpLink);
                LinearLayout view4 = (LinearLayout) activity.getBinding().chooseLayout.helpLayout;
                Intrinsics.checkNotNullExpressionValue(view4, "helpLayout");
                AddProfileActivity.fadeOut(view4, 200L);
                break;
            case 11:

                activity.openLanguages();
                break;
            case 12:

                activity.openLanguages();
                break;
            case 13:
                // Case 13 builds a web search URL. Uri.encode turns each space into %20, giving
                // q=Free%20IPTV%20playlist.
                String query = "Free IPTV playlist";
                String encodedQuery = Uri.encode(query);
                String url = "https://www.google.com/search?q=" + encodedQuery;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no app able to view the URL, startActivity throws
                // ActivityNotFoundException, which becomes a short toast instead of a crash.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No browser found", Toast.LENGTH_SHORT).show();
                }
                break;
            case 14:

                ViewFinder.openContact(activity, AppConfig.contactLink);
                LinearLayout view6 = (LinearLayout) activity.getBinding().chooseLayout.helpLayout;
                Intrinsics.checkNotNullExpressionValue(view6, "helpLayout");
                AddProfileActivity.fadeOut(view6, 200L);
                break;
            case 15:

                // Cases 15 and 16 open the Xtream or M3U form. The first tap in this activity
                // instance, or any tap with ads off, opens the form directly and sets
                // requestPending and the static AdState.formOpenedOnce. A later tap with ads on
                // stores the chosen form in selectedIndex (1 for Xtream, 2 for M3U) and loads a
                // banner ad instead. Example: with ads on, a first tap on Xtream shows the form,
                // and after going back a second tap takes the ad path with selectedIndex 1.
                if (AppConfig.adsEnabled && activity.requestPending && AdState.formOpenedOnce) {
                    activity.selectedIndex = 1;
                    activity.loadBannerAd();
                } else {
                    activity.requestPending = true;
                    AdState.formOpenedOnce = true;
                    activity.showXtreamForm();
                }
                break;
            case 16:

                // Same gate as case 15, recording 2 for the M3U form.
                if (AppConfig.adsEnabled && activity.requestPending && AdState.formOpenedOnce) {
                    activity.selectedIndex = 2;
                    activity.loadBannerAd();
                } else {
                    activity.requestPending = true;
                    AdState.formOpenedOnce = true;
                    activity.showM3uLayout();
                }
                break;
            case 17:

                // Cases 17 and 18 set isVideo and isAudio as opposites before asking
                // permissionManager. With no permissionManager the flags still change, but nothing
                // is requested.
                activity.isVideo = true;
                activity.isAudio = false;
                ProfileSaveCallback profileSaveCallbackHolder = activity.permissionManager;
                if (profileSaveCallbackHolder != null) {
                    profileSaveCallbackHolder.request();
                    break;
                }

                break;
            case 18:

                activity.isAudio = true;
                activity.isVideo = false;
                ProfileSaveCallback profileSaveCallbackHolder2 = activity.permissionManager;
                if (profileSaveCallbackHolder2 != null) {
                    profileSaveCallbackHolder2.request();
                    break;
                }

                break;
            case 19:

                activity.submitM3uPlaylist();
                break;
            default:
                // Every action outside 0 to 19 lands here and submits the Xtream login.
                activity.submitXtreamLogin();

        }
    }
}
