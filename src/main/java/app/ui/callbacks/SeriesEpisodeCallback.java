/*
 * Reacts to a Boolean result for one episode on the series details screen, with the episode and
 * activity fixed at construction: mode 0 plays the episode, and any other mode opens an error
 * dialog for it.
 */
package app.ui.callbacks;

import app.dialogs.ErrorDialogs;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeriesEpisodeCallback implements Function1 {

    public final int mode;

    public final SeriesDetailsActivity activity;

    public final Episode episode;

    public SeriesEpisodeCallback(SeriesDetailsActivity seriesDetailsActivity, Episode episode, int mode) {
        this.mode = mode;
        this.activity = seriesDetailsActivity;
        this.episode = episode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Episode episode = this.episode;
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        // The cast runs before the switch, so every mode needs a Boolean or null argument. Mode 0
        // also unboxes it, so a null there throws; the default mode ignores its value.
        Boolean result = (Boolean) obj;
        switch (this.mode) {
            case 0:
                // True adds one to clickCounter. Either way the episode plays, and adLoading is
                // cleared only after playEpisode returns.
                if (result.booleanValue()) {
                    seriesDetailsActivity.clickCounter++;
                } else {
                }
                seriesDetailsActivity.playEpisode(episode);
                seriesDetailsActivity.adLoading = false;
                return unit;
            default:
                ErrorDialogs.show(seriesDetailsActivity, episode);
                return unit;
        }
    }
}
