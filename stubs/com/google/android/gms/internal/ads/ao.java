// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal value handed to a view callback.
package com.google.android.gms.internal.ads;

public class ao {
}
