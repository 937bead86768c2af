package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the native ad of the playlist screens; a failed load clears it.
 */
public final class PlaylistAdManager {
    public static NativeAd nativeAd;
}
