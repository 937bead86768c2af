/*
 * Lazily builds pieces of ThemesActivity and runs its confirm step, picked by type. Type 0
 * inflates the layout and checks the required child views to build a ThemesBinding. Type 1 creates
 * a NativeAdManager for the activity. Other types save the selected theme and then either start
 * MainActivity and finish, or, when interstitials are enabled and allowed, load and show one
 * through AdState with a ThemesResultHandler for the activity.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdManager;
import config.AppConfig;
import app.ui.binding.FooterBarBinding;
import app.dispatch.PrefsHelper;
import app.ads.AdState;
import app.ui.binding.ThemesBinding;
import app.util.ViewFinder;

import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.ThemesActivity;

public final class ThemesActivityFactory implements Function0 {
    public final int type;
    public final ThemesActivity activity;

    public ThemesActivityFactory(ThemesActivity themesActivity, int i) {
        this.type = i;
        this.activity = themesActivity;
    }

    @Override // Function0
    public final Object invoke() {
        ThemesActivity themesActivity = this.activity;
        switch (this.type) {
            case 0:
                View viewInflate = themesActivity.getLayoutInflater().inflate(2131558452, (ViewGroup) null, false);
                // i2 holds the ID under check, so the throw names the first required view found
                // missing.
                int i2 = 2131361969;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131361969);
                if (linearLayout != null) {
                    i2 = 2131361971;
                    if (((AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131361971)) != null) {
                        i2 = 2131362454;
                        View loadingView = ViewFinder.findChildViewById(viewInflate, 2131362454);
                        if (loadingView != null) {
                            // The loading view must be a LinearLayout; it is passed as both
                            // arguments to the footer binding.
                            LinearLayout linearLayout2 = (LinearLayout) loadingView;
                            FooterBarBinding footerBarBinding = new FooterBarBinding(linearLayout2, linearLayout2, false);
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            i2 = 2131362795;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewInflate, 2131362795);
                            if (recyclerView != null) {
                                i2 = 2131362954;
                                // The Toolbar and TextView are only checked for presence; the
                                // binding keeps the root, the first LinearLayout, the footer and
                                // the list.
                                if (((Toolbar) ViewFinder.findChildViewById(viewInflate, 2131362954)) != null) {
                                    i2 = 2131363028;
                                    if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131363028)) != null) {
                                        return new ThemesBinding(constraintLayout, linearLayout, footerBarBinding, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message carries the resource name
                // of the ID in i2.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            case 1:
                return new NativeAdManager(themesActivity);
            default:
                // With no theme selected nothing is saved, but navigation below still runs.
                Number number = themesActivity.selectedTheme;
                if (number != null) {
                    int theme = number.intValue();
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        SharedPreferences.Editor editorPutInt = editor.putInt("prefs_theme", theme);
                        if (editorPutInt != null) {
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background.
                            editorPutInt.apply();
                        }
                    }
                }
                // Interstitials switched off in config, or not currently allowed, lead to direct
                // navigation; that path sets interstitialAllowed back to true.
                if (!AppConfig.interstitialEnabled || !AdState.interstitialAllowed) {
                    AdState.interstitialAllowed = true;
                    Intent intent = new Intent(themesActivity, (Class<?>) MainActivity.class);
                    themesActivity.startActivity(intent);
                    // finish removes the themes screen from the back stack, so Back from
                    // MainActivity does not return to it.
                    themesActivity.finish();
                } else {
                    AdState adState = new AdState(themesActivity, new ThemesResultHandler(themesActivity, 1));
                    // AdState gets the interstitial unit ID and the loading view's root layout.
                    adState.loadAndShow(AppConfig.interstitialAdUnitId, (LinearLayout) themesActivity.getBinding().loadingView.rootLayout);
                }
                // Returns Unit on both paths, as Function0 must return a value.
                return Unit.INSTANCE;
        }
    }
}
