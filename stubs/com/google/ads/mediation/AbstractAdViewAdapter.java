// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the base
// of the SDK's AdMob mediation adapter (named by the app's interstitial listener only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
