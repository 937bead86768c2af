package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure listener of the consent information update (kind 20): the error ends the consent step
 * through listener, as a dismissed form would.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public ConsentErrorListener(int kind, ConsentForm.OnConsentFormDismissedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        this.listener.onConsentFormDismissed(error);
    }
}
