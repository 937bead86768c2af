package com.lanmelia.iptv.player.data

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holds a native ad view together with its native ad.
 *
 * @property adView The native ad layout
 * @property nativeAd The native ad belonging to the layout
 */
data class AdItem(
    val adView: NativeAdView,
    val nativeAd: NativeAd
)
