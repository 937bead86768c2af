/*
 * Listens to native ad loads on the languages and onboarding screens. A failed load clears the
 * matching ad slot in ViewFinder and advances a shared counter callback. An impression logs an
 * analytics event whose name depends on the screen, on whether this is the first launch and on the
 * ad number in kind.
 */
package app.ads;

import android.util.Log;
import config.AppConfig;
import app.dispatch.PrefsHelper;
import app.util.ViewFinder;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lanmelia.iptv.player.views.activities.LanguagesActivity;
import com.lanmelia.iptv.player.views.activities.OnboardingActivity;

import kotlin.jvm.functions.Function0;

public final class LanguageNativeAdListener extends AdListener {
    public final Activity activity;
    public final Function0 callback;
    public final int kind;

    public LanguageNativeAdListener(int num, CounterCallback callback, Activity activity) {
        this.kind = num;
        this.callback = callback;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int num = this.kind;
        Log.e("LanguageNativeAdManager", "Native Ad #" + num + " Failed to Load: " + loadAdError);
        // Only kinds 1 and 2 own a slot; any other kind clears nothing but still invokes the
        // callback.
        if (num == 1) {
            ViewFinder.nativeAd1 = null;
        }
        if (num == 2) {
            ViewFinder.nativeAd2 = null;
        }
        // A failed load still advances the callback, so a counter such as CounterCallback counts
        // it alongside any other completions.
        this.callback.invoke();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        int num = this.kind;
        Activity activity = this.activity;
        if (activity instanceof LanguagesActivity) {
            SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
            // Missing preferences or a missing key count as first launch. For example,
            // LanguagesActivity with the flag false and kind 2 logs LSL_Native2_Impression.
            if (sharedPreferences != null ? sharedPreferences.getBoolean("prefs_first_launch", true) : true) {
                // Any kind other than 1 is logged as Native2.
                if (num == 1) {
                    AppConfig.logEvent("LFL_Native1_Impression", "MainActivity");
                    return;
                } else {
                    AppConfig.logEvent("LFL_Native2_Impression", "MainActivity");
                    return;
                }
            }
            if (num == 1) {
                AppConfig.logEvent("LSL_Native1_Impression", "MainActivity");
                return;
            } else {
                AppConfig.logEvent("LSL_Native2_Impression", "MainActivity");
                return;
            }
        }
        if (activity instanceof OnboardingActivity) {
            SharedPreferences sharedPreferences2 = PrefsHelper.defaultPrefs;
            // Onboarding impressions are logged only on first launch, and impressions from any
            // other activity are not logged.
            if (sharedPreferences2 != null ? sharedPreferences2.getBoolean("prefs_first_launch", true) : true) {
                if (num == 1) {
                    AppConfig.logEvent("OBFL_Native1_Impression", "MainActivity");
                } else {
                    AppConfig.logEvent("OBFL_Native2_Impression", "MainActivity");
                }
            }
        }
    }
}
