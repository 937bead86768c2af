package app.ui.callbacks;

import com.google.android.gms.internal.ads.bb;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import java.net.CookieManager;

/**
 * Adapts one function to two callback interfaces; both pass their argument to it unchanged.
 */
public final class CallbackForwarder implements L0.q_2, l4.b_2 {
    public final la.l_2 function;

    public CallbackForwarder(la.l_2 function1) {
        this.function = function1;
    }

    @Override // l4.b_2
    public void i(bb bbVar) {
        this.function.invoke(bbVar);
    }

    @Override // L0.q_2
    public L0.p_2 f(z0.z_2 mediaItem) {
        CookieManager cookieManager = PlayerActivity.cookieManager;
        ma.j_2.f(mediaItem, "p0");
        // The function's result is cast, so on this path it must return that type or a
        // ClassCastException follows.
        return (L0.p_2) this.function.invoke(mediaItem);
    }
}
