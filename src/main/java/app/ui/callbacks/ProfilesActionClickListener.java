/*
 * Handles ProfilesActivity clicks by kind. Kind 0 goes back, kind 1 opens AddProfileActivity to
 * add a profile, and kind 2 hides the item view's root layout. Kind 3 opens LanguagesActivity and
 * finishes this screen. Kind 4 shows that root layout and, for non-premium users with native ads
 * enabled, loads an ad into it. Any other kind opens a web search for playlists; kinds 0 and 1 act
 * only when dismissPopupIfShowing returns false.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.AddProfileActivity;
import com.lanmelia.iptv.player.views.activities.LanguagesActivity;
import com.lanmelia.iptv.player.views.activities.ProfilesActivity;

import app.ads.ConsentLock;
import app.ui.binding.ExtraHolder;
import config.AppConfig;
import app.dispatch.AppState;
import app.dispatch.PrefsHelper;
import app.state.ProfileScreenState;
import kotlin.jvm.internal.Intrinsics;
import app.common.ui.AppHelpers;

/**
 * Click handlers of ProfilesActivity: back, add profile, exit dialog, language selection and
 * searching the web for playlists.
 */
public final class ProfilesActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfilesActivity profilesActivity;

    public ProfilesActionClickListener(ProfilesActivity profilesActivity, int kind) {
        this.kind = kind;
        this.profilesActivity = profilesActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                if (!profilesActivity.dismissPopupIfShowing()) {
                    User currentUser = AppState.currentUser;
                    boolean z = false;
                    ProfilesActivity profilesActivity2 = profilesActivity;
                    // The activity finishes only if a current user exists and is logged in;
                    // otherwise the confirm dialog is shown.
                    if (currentUser != null && currentUser.getLogIn()) {
                        z = true;
                    }
                    if (!z) {
                        AppHelpers.showConfirmDialog(profilesActivity2);
                    } else {
                        profilesActivity2.finish();
                    }
                }
                return;
            }
            case 1: {
                if (!profilesActivity.dismissPopupIfShowing()) {
                    ProfilesActivity profilesActivity3 = profilesActivity;
                    // key_add asks for a new profile, in contrast to the key_update flow of the
                    // profile menu.
                    profilesActivity3.startActivity(new Intent(profilesActivity3, AddProfileActivity.class).putExtra("key_manage", true).putExtra("key_add", true));
                    User currentUser3 = AppState.currentUser;
                    AppState.viewMode = ProfileScreenState.OPTIONS;
                    return;
                }
                return;
            }
            case 2: {
                ((ConstraintLayout) profilesActivity.getBinding().itemView.rootLayout).setVisibility(View.GONE);
                return;
            }
            case 3: {
                profilesActivity.getClass();
                profilesActivity.startActivity(new Intent(profilesActivity, LanguagesActivity.class).putExtra("key_from_activity", "profiles"));
                // Finishing after the start call keeps the profiles screen off the back stack.
                profilesActivity.finish();
                return;
            }
            case 4: {
                ((ConstraintLayout) profilesActivity.getBinding().itemView.rootLayout).setVisibility(View.VISIBLE);
                SharedPreferences prefs = PrefsHelper.defaultPrefs;
                // With no default preferences loaded, the user counts as not premium.
                boolean notPremium = prefs != null ? !prefs.getBoolean("prefs_is_premium", false) : true;
                ProfilesActivity profilesActivity4 = profilesActivity;
                // A premium user or a disabled native-ad flag simply hides the ad container.
                if (!notPremium || !AppConfig.showNativeAd) {
                    ((FrameLayout) profilesActivity4.getBinding().itemView.flAdContainer).setVisibility(View.GONE);
                    return;
                } else {
                    // ConsentLock is one shared instance; it receives the activity, the
                    // placeholder and the shimmer view from the item layout.
                    ConsentLock consentLock = ConsentLock.INSTANCE;
                    FrameLayout frameLayout = (FrameLayout) profilesActivity4.getBinding().itemView.flAdPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "flAdPlaceholder");
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ((ExtraHolder) profilesActivity4.getBinding().itemView.shimmerLayout).shimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
                    consentLock.loadAd(profilesActivity4, frameLayout, shimmer);
                    return;
                }
            }
            default: {
                profilesActivity.getClass();
                // The query is URL-encoded before it is joined to the search address; for example,
                // spaces become %20.
                String query = Uri.encode("Free IPTV playlist");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://www.google.com/search?q=", query)));
                intent.setFlags(268435456);
                // If no app can view the URL, startActivity throws ActivityNotFoundException,
                // which is caught here and shown as a toast.
                try {
                    profilesActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(profilesActivity, "No browser found", 0).show();
                }
                return;
            }
        }
    }
}
