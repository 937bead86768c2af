/*
 * Calls SeriesAdapter's onItemClick with the stored series when clicked. Both branches of the kind
 * switch make that same call, so unlike SeriesClickListener no kind reaches a second callback.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.data.Series;

public final class SeriesDetailClickListener implements View.OnClickListener {

    public final int kind;
    public final SeriesAdapter owner;
    public final Series series;

    public SeriesDetailClickListener(SeriesAdapter seriesAdapter, Series series, int kind) {
        this.kind = kind;
        this.owner = seriesAdapter;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onItemClick.invoke(this.series);
                return;
            default:
                this.owner.onItemClick.invoke(this.series);
                return;
        }
    }
}
