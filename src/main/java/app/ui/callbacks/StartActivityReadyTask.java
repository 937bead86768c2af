/*
 * Runnable for the start screen whose action code, fixed at construction, picks the step: 0 sets
 * up the splash visuals, 1 shows an interstitial ad, and any other value moves to the next screen.
 * Step 0 reads the stored theme, loads the matching icon through Glide, starts a looping Lottie
 * animation and shows the network prompt when there is no connection.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanmelia.iptv.player.views.activities.StartActivity;

import app.dispatch.GlideListener;
import app.dispatch.PrefsHelper;
import app.util.ViewFinder;

public final class StartActivityReadyTask implements Runnable {
    public final int action;
    public final StartActivity activity;
    public StartActivityReadyTask(StartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartActivity activity = this.activity;
        switch(action) {
            case 0:
                int themeIcon;
                // Once the activity is finishing or destroyed, nothing is done; Glide.with rejects
                // a destroyed activity.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                    int theme;
                    if (sharedPreferences != null) {
                        // The same value serves as the default both when the key is missing and
                        // when there are no preferences at all.
                        theme = sharedPreferences.getInt("prefs_theme", 2132083389);
                    } else {
                        theme = 2132083389;
                    }
                    // pick the launcher icon drawable that matches the selected theme
                    if (theme == 2132083388) {
                        themeIcon = 2131231255;
                    } else if (theme == 2132083390) {
                        themeIcon = 2131231256;
                    } else if (theme == 2132083392) {
                        themeIcon = 2131231258;
                    } else if (theme == 2132083387) {
                        themeIcon = 2131231254;
                    } else if (theme == 2132083389) {
                        themeIcon = 2131231253;
                    } else if (theme == 2132083391) {
                        themeIcon = 2131231257;
                    } else {
                        // A stored theme matching none of the cases gets the same icon as the
                        // default theme value.
                        themeIcon = 2131231253;
                    }
                    // Checked again right before the Glide request, which is bound to the
                    // activity's lifecycle.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity).load(Integer.valueOf(themeIcon)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                        requestBuilder.listener(new GlideListener(2, activity)).into(activity.getBinding().errorText);
                    }
                    LottieAnimationView animationView = activity.getBinding().main;
                    animationView.setAnimation(2131951624);
                    animationView.playAnimation();
                    // -1 repeats the animation without end; it is set after playAnimation and
                    // applies while the animation runs.
                    animationView.setRepeatCount(-1);
                    // The prompt is only ever made visible here, never hidden.
                    if (!ViewFinder.isNetworkAvailable(activity)) {
                        ((ConstraintLayout) activity.getBinding().promptLayout.layout).setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 1:
                activity.showInterstitialAd();
                return;
            default:
                activity.navigateNext();
        }
    }
}
