/*
 * Reacts to a Boolean about LocalMediaActivity's header ad panel, by type. Type 0 loads a banner
 * with the configured unit ID and flag on true and hides the panel on false. Other types hide the
 * panel on true and leave it as it is on false.
 */
package app.ui.callbacks;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import config.AppConfig;

import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

public final class LocalMediaToggleHandler implements Function1 {
    public final int type;
    public final LocalMediaActivity activity;

    public LocalMediaToggleHandler(LocalMediaActivity localMediaActivity, int i) {
        this.type = i;
        this.activity = localMediaActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        LocalMediaActivity localMediaActivity = this.activity;
        // obj must be a non-null Boolean: null throws NullPointerException when unboxed, and other
        // types throw ClassCastException.
        boolean value = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                LocalMediaToggleHandler localMediaToggleHandler = LocalMediaActivity.pendingCallback;
                if (value) {
                    String adUnitId = AppConfig.bannerAdUnitId;
                    localMediaActivity.loadBannerAd(adUnitId, AppConfig.bannerAdFlag);
                } else {
                    // GONE, so the empty ad container takes no layout space.
                    localMediaActivity.getBinding().headerPanel.setVisibility(View.GONE);
                }
                break;
            default:
                LocalMediaToggleHandler localMediaToggleHandler2 = LocalMediaActivity.pendingCallback;
                if (value) {
                    localMediaActivity.getBinding().headerPanel.setVisibility(View.GONE);
                }
                break;
        }
        // Both branches return Unit, since Function1 must return a value.
        return unit;
    }
}
