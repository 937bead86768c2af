package app.dispatch;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdManager;

/**
 * Receives the exit dialog's native ad (kind 3): the manager keeps it as its exit ad for later
 * dialogs, the ad is shown in the dialog's frame, and the shimmer placeholder stops and hides.
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager manager;
    public final NativeAdView adView;
    public final FrameLayout frame;
    public final ShimmerFrameLayout shimmer;
    public final int kind;

    public NativeAdLoadedCallback(NativeAdManager manager, NativeAdView adView, FrameLayout frame,
            ShimmerFrameLayout shimmer, int kind) {
        this.manager = manager;
        this.adView = adView;
        this.frame = frame;
        this.shimmer = shimmer;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        manager.exitNativeAd = nativeAd;
        NativeAdManager.populateNativeAdView(adView, nativeAd);
        frame.removeAllViews();
        frame.addView(adView);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
