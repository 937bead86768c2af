package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

/**
 * Interstitial ad of one screen: while it loads, the screen's loading view shows; the screen's
 * callback gets true once the ad was shown and closed, false when none could be loaded (the
 * screen then goes on without it). The static flags are the app-wide ad throttles and lifecycle
 * marks the screens share.
 */
public final class AdState {
    /** Cleared while an app-open ad is shown over a content screen. */
    public static boolean adAllowed = true;
    /** Every other request shows an interstitial (themes). */
    public static boolean interstitialAllowed;
    /** Every other request shows an interstitial (multi-screen). */
    public static boolean showAllowed;
    /** Set once an interstitial may be shown from the movie details screen. */
    public static boolean isReady;
    /** Set once the add-profile form has been opened. */
    public static boolean formOpenedOnce;
    /** Set once the permissions screen has been destroyed. */
    public static boolean initialized;
    /** Set once the add-profile screen has been destroyed. */
    public static boolean destroyed;
    /** Set once a screen released its interstitial. */
    public static boolean released;

    // When an ad of each throttled kind was last shown or due (ms since the epoch; 0 = never).
    /** Movie details interstitial. */
    public static long movieInterstitialShownAt;
    /** Series episode interstitial. */
    public static long episodeInterstitialShownAt;
    /** Series details native ad. */
    public static long seriesNativeAdShownAt;
    /** Live player overlay ad. */
    public static long playerOverlayShownAt;
    /** Time (ms) the movie details screen last showed its interstitial (interval throttle). */
    public static long movieDetailsAdShownAt;
    /** Time (ms) the series details screen last showed an episode interstitial. */
    public static long seriesEpisodeAdShownAt;
    /** Time (ms) the series details screen last loaded its native ad. */
    public static long seriesNativeAdLoadedAt;
    /** Time (ms) the live player last showed its ad overlay. */
    public static long liveTvOverlayShownAt;

    public final Activity activity;
    public final Function1 callback;
    public InterstitialAd interstitialAd;
    public boolean paused;
    private View loadingView;

    public AdState(Activity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Reports the outcome to the screen. */
    public void onResult(boolean shown) {
        callback.invoke(Boolean.valueOf(shown));
    }

    /** While paused, a loaded ad waits; it is shown when the screen resumes. */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused && interstitialAd != null) {
            showLoaded();
        }
    }

    /** Loads an interstitial with the loading view showing, and shows it once loaded. */
    public void load(String adUnitId, View loadingView) {
        loadAndShow(adUnitId, loadingView);
    }

    /** Loads an interstitial with the loading view showing, and shows it once loaded. */
    public void show(String adUnitId, View loadingView) {
        loadAndShow(adUnitId, loadingView);
    }

    /** Loads an interstitial with the loading view showing, and shows it once loaded. */
    public void loadAndShow(String adUnitId, View loadingView) {
        this.loadingView = loadingView;
        loadingView.setVisibility(View.VISIBLE);
        Log.d("InterstitialAdManager", "Interstitial Ad Requested");
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                if (!paused) {
                    showLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("InterstitialAdManager", "Interstitial Ad Failed to Load: " + error);
                hideLoading();
                onResult(false);
            }
        });
    }

    private void showLoaded() {
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        hideLoading();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onResult(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                onResult(false);
            }
        });
        ad.show(activity);
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
