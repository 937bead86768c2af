// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the load
// callback of interstitial ads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
