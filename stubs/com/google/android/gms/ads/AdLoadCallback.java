// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the
// load callback of full-screen ads. The stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
