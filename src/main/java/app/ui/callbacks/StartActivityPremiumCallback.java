/*
 * Reacts to the premium state on the start screen from two sources. As a billing listener it saves
 * each reported status and starts StartAppInitializer on a background coroutine. As an
 * activity-result callback it checks the stored status after an activity returns RESULT_OK. It
 * then either flags the splash view model or records that the premium launch step is done, sets
 * the parental lock and asks for consent.
 */
package app.ui.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import com.lanmelia.iptv.player.views.activities.StartActivity;

import app.dispatch.AppState;
import app.dispatch.PrefsHelper;
import app.viewmodel.SplashViewModel;
import billing.PremiumStatusListener;

public final class StartActivityPremiumCallback implements ActivityResultCallback, PremiumStatusListener {
    public final StartActivity activity;
    public StartActivityPremiumCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPremiumStatusChanged(boolean z) {
        // The status is written before the coroutine starts, so a later read of prefs_is_premium,
        // such as in onActivityResult, sees it; a null editor skips the write.
        SharedPreferences.Editor editor = PrefsHelper.editor;
        if (editor != null) {
            SharedPreferences.Editor updatedEditor = editor.putBoolean("prefs_is_premium", z);
            if (updatedEditor != null) {
                updatedEditor.apply();
            }
        }
        // A fresh Job plus the Default dispatcher gives a scope tied to no lifecycle. The
        // initializer runs off the main thread, and nothing here cancels it when the activity goes
        // away.
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext context = job.plus(dispatcher);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartAppInitializer(this.activity,
                        z,
                        null));
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        StartActivity startActivity = this.activity;
        SplashViewModel splashViewModel = startActivity.getMainViewModel();
        splashViewModel.getClass();
        // -1 is RESULT_OK; any other result code, including a cancel, does nothing.
        if (result.getResultCode() == -1) {
            SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
            boolean isPremium;
            if (sharedPreferences != null) {
                isPremium = sharedPreferences.getBoolean("prefs_is_premium", false);
            } else {
                // Missing preferences count as not premium.
                isPremium = false;
            }
            if (isPremium) {
                splashViewModel.errorState.setValue(Boolean.TRUE);
            } else {
                SharedPreferences.Editor editor = PrefsHelper.editor;
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putBoolean("prefs_premium_on_launch_done", true);
                    if (updatedEditor != null) {
                        updatedEditor.apply();
                    }
                }
                // The lock is set before requestConsent is called.
                AppState.parentalLock = true;
                splashViewModel.requestConsent(startActivity);
            }
        }
    }
}
