/*
 * Adapts one Kotlin function to two single-method callbacks, a native-ad-loaded listener and a DRM
 * session manager provider. Each callback passes its argument to the same function, so one
 * instance serves one purpose. In get, the function's result is cast to DrmSessionManager.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import java.net.CookieManager;

public final class CallbackForwarder implements DrmSessionManagerProvider, NativeAd.OnNativeAdLoadedListener {
    public final Function1 function;

    public CallbackForwarder(Function1 function1) {
        this.function = function1;
    }

    @Override // NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd bbVar) {
        this.function.invoke(bbVar);
    }

    @Override // DrmSessionManagerProvider
    public DrmSessionManager get(MediaItem mediaItem) {
        CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
        // Fails fast on a null media item, before the function is invoked.
        Intrinsics.checkNotNullParameter(mediaItem, "p0");
        // A result that is not a DrmSessionManager throws ClassCastException here.
        return (DrmSessionManager) this.function.invoke(mediaItem);
    }
}
