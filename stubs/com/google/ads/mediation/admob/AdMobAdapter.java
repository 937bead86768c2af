// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the AdMob
// adapter, named as the key of a request's network extras (collapsible banners).
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
