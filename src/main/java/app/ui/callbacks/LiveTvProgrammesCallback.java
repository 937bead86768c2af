/*
 * Handles the selection of a live channel, is invoked with the channel and its list position, and
 * always returns Unit. Both kinds store a newly selected channel and its programmes in the
 * activity's state view model, refresh the channel info and move one channel adapter's highlight
 * to the position; reselecting the current channel skips these steps. Kind 0 may then show the
 * premium overlay on a time interval, while other kinds hide the controls overlay after a real
 * change.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.view.View;

import config.AppConfig;
import app.ads.AdState;
import app.ui.adapters.LiveTvAdapter;

import com.lanmelia.iptv.player.data.LiveTvWithProgrammes;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.net.CookieManager;

public final class LiveTvProgrammesCallback implements Function2 {

    public final int kind;

    public final TvPlayerActivity activity;

    public LiveTvProgrammesCallback(TvPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        TvPlayerActivity tvPlayerActivity = this.activity;
        // The casts throw ClassCastException unless the arguments are a LiveTvWithProgrammes and
        // an Integer position.
        int intValue = (Integer) obj2;
        LiveTvWithProgrammes liveTvWithProgrammes = (LiveTvWithProgrammes) obj;
        switch (this.kind) {
            case 0:
                CookieManager cookieManager = TvPlayerActivity.cookieManager;
                Intrinsics.checkNotNullParameter(liveTvWithProgrammes, "liveTvWithProgrammes");
                // Equality with the stored pair decides whether this is a new selection; when they
                // are equal, kind 0 still runs the overlay check below.
                if (!liveTvWithProgrammes.equals(tvPlayerActivity.getStateViewModel().channelWithProgrammes)) {
                    tvPlayerActivity.getStateViewModel().selectedChannel = liveTvWithProgrammes.getLiveTv();
                    tvPlayerActivity.getStateViewModel().channelWithProgrammes = liveTvWithProgrammes;
                    tvPlayerActivity.updateChannelInfo(liveTvWithProgrammes, false);
                    LiveTvAdapter liveTvAdapter = tvPlayerActivity.premiumAdsSecondary;
                    if (liveTvAdapter != null) {
                        liveTvAdapter.setSelectedPosition(intValue);
                    }
                }
                // An empty or "0" interval shows the overlay on every switch
                String str = AppConfig.overlayIntervalSeconds;
                // Elapsed time is counted in whole seconds and must exceed the interval strictly:
                // with "30", 30999 ms gives 30 and keeps the overlay hidden, while 31000 ms shows
                // it. A non-numeric value makes parseInt throw NumberFormatException.
                if (str.length() == 0 || str.equals("0")
                        || (System.currentTimeMillis() - AdState.liveTvOverlayShownAt) / 1000 > Integer.parseInt(str)) {
                    // Resetting the stamp to 0 makes elapsed time count from the epoch, so later
                    // switches keep passing the check until the stamp is set again, as
                    // TvPlayerInitializer kind 0 does.
                    AdState.liveTvOverlayShownAt = 0L;
                    View view = tvPlayerActivity.premiumOverlay;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    tvPlayerActivity.updatePremiumOverlay();
                }
                break;
            default:
                CookieManager cookieManager2 = TvPlayerActivity.cookieManager;
                Intrinsics.checkNotNullParameter(liveTvWithProgrammes, "liveTvWithProgrammes");
                if (!liveTvWithProgrammes.equals(tvPlayerActivity.getStateViewModel().channelWithProgrammes)) {
                    tvPlayerActivity.getStateViewModel().selectedChannel = liveTvWithProgrammes.getLiveTv();
                    tvPlayerActivity.getStateViewModel().channelWithProgrammes = liveTvWithProgrammes;
                    tvPlayerActivity.updateChannelInfo(liveTvWithProgrammes, false);
                    LiveTvAdapter liveTvAdapter2 = tvPlayerActivity.premiumAdsPrimary;
                    if (liveTvAdapter2 != null) {
                        liveTvAdapter2.setSelectedPosition(intValue);
                    }
                    View view2 = tvPlayerActivity.controlsOverlay;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
