// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a
// mediation adapter of interstitial ads (only named by the listener's callbacks).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
