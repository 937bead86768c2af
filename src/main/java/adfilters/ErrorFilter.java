package adfilters;

import android.util.Log;

import app.audio.AudioHelper;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.AdReadyListener;

/**
 * Receives a loaded native ad (kind 28: the add-profile screen's ad): stores it, ends the
 * request, and tells the waiting screen to show it.
 */
public final class ErrorFilter implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public ErrorFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (kind == 28) {
            Log.d("AddProfileNativeAdManager", "Native Ad Loaded");
            AudioHelper.nativeAd = nativeAd;
            AudioHelper.loading = false;
            AdReadyListener listener = AudioHelper.listener;
            if (listener != null) {
                listener.showAdPlaceholders();
            }
        }
    }
}
