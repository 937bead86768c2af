/*
 * Handles ThemesActivity results, with the `which` value choosing the case. A tapped theme is
 * normally selected and the apply button shown. For a premium theme without premium access, the
 * apply button is hidden and PremiumActivity is opened instead. Any other `which` value takes a
 * Boolean and returns to MainActivity, finishing ThemesActivity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import config.AppConfig;
import app.dispatch.PrefsHelper;
import com.lanmelia.iptv.player.data.Themes;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;
import com.lanmelia.iptv.player.views.activities.ThemesActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ThemesResultHandler implements Function1 {

    public final int which;
    public final ThemesActivity activity;

    public ThemesResultHandler(ThemesActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (which) {
            case 0: {
                Themes themes = (Themes) obj;
                // A null theme changes nothing.
                if (themes != null) {
                    if (themes.isPremium()) {
                        SharedPreferences defaultPrefs = PrefsHelper.defaultPrefs;
                        // Missing preferences count as not premium, and with premiumGate off,
                        // premium themes are selected like any other. For example, a premium theme
                        // with the stored flag false and the gate on opens PremiumActivity, while
                        // the stored flag true selects the theme.
                        if ((defaultPrefs != null ? !defaultPrefs.getBoolean("prefs_is_premium", false) : true) && AppConfig.premiumGate) {
                            View btnApply = activity.getBinding().btnApply;
                            Intrinsics.checkNotNullExpressionValue(btnApply, "btnApply");
                            btnApply.setVisibility(View.GONE);
                            
                            Intent putExtra = new Intent(activity, PremiumActivity.class)
                                    .putExtra("key_start_add_profile_activity", false);
                            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                            activity.startActivity(putExtra);
                            // Returning here leaves the earlier selectedTheme in place.
                            return Unit.INSTANCE;
                        }
                    }
                    activity.selectedTheme = themes.getTheme();
                    View btnApply2 = activity.getBinding().btnApply;
                    Intrinsics.checkNotNullExpressionValue(btnApply2, "btnApply");
                    btnApply2.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) obj).booleanValue();
                activity.getClass();

                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // finish() follows startActivity, so ThemesActivity is removed once MainActivity
                // is opened. Either Boolean value leads here.
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
