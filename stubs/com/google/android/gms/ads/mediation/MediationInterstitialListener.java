// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the SDK's
// listener that a mediation adapter tells about its interstitial.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
