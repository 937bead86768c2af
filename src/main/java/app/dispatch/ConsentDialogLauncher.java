package app.dispatch;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Success listener of the consent information update (kind 19): shows the consent form when one
 * is required and hands its dismissal to listener.
 */
public final class ConsentDialogLauncher implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int kind;
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public ConsentDialogLauncher(Activity activity, int kind, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, this.listener);
    }
}
