package app.ui.callbacks;

import android.content.SharedPreferences;

import com.lanmelia.iptv.player.views.activities.StartActivity;

import app.dispatch.AppState;
import app.dispatch.PrefsHelper;
import app.viewmodel.SplashViewModel;
import billing.PremiumStatusListener;

/**
 * Handles both premium status updates and a returned result on the start screen.
 */
public final class StartActivityPremiumCallback implements g.b_2, PremiumStatusListener {
    public final StartActivity activity;
    public StartActivityPremiumCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPremiumStatusChanged(boolean z) {
        int i = StartActivity.initialValue;
        SharedPreferences.Editor editor = PrefsHelper.prefsEditor;
        if (editor != null) {
            // The flag is written first, then StartAppInitializer starts with the same value
            // passed in directly.
            SharedPreferences.Editor updatedEditor = editor.putBoolean("prefs_is_premium", z);
            if (updatedEditor != null) {
                updatedEditor.apply();
            }
        }
        wa.r0_2 job = wa.z_2.d();
        Da.d_2 dispatcher = wa.I_2.a;
        ca.i_2 context = com.bumptech.glide.c_2.C(job, Ba.o_2.a);
        Ba.e_2 scope = new Ba.e_2(context);
        wa.z_2.s(scope,
                null,
                0,
                new StartAppInitializer(this.activity,
                        z,
                        null),
                3);
    }

    @Override
    public void i(Object obj) {
        g.a_2 result = (g.a_2) obj;
        int i = StartActivity.initialValue;
        ma.j_2.f(result, "result");
        StartActivity startActivity = this.activity;
        SplashViewModel splashViewModel = startActivity.getMainViewModel();
        splashViewModel.getClass();
        // Only result code -1 is handled; any other value does nothing.
        if (result.C == -1) {
            SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
            boolean isPremium;
            if (sharedPreferences != null) {
                isPremium = sharedPreferences.getBoolean("prefs_is_premium", false);
            } else {
                isPremium = false;
            }
            // A stored premium flag sets the error state instead of going on to consent.
            if (isPremium) {
                splashViewModel.errorState.k(Boolean.TRUE);
            } else {
                SharedPreferences.Editor editor = PrefsHelper.prefsEditor;
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putBoolean("prefs_premium_on_launch_done", true);
                    if (updatedEditor != null) {
                        updatedEditor.apply();
                    }
                }
                // The launch-done flag and the lock are both set before consent is requested.
                AppState.parentalLock = true;
                splashViewModel.requestConsent(startActivity);
            }
        }
    }
}
