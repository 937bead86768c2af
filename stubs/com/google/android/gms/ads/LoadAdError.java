// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the
// error of a failed ad load. Every load of the stand-in ends with ERROR_CODE_NO_FILL ("No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
