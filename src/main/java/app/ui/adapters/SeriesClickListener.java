/*
 * Routes a click on a series poster card to MainContentAdapter2's callbacks by the stored kind.
 * Kind 0, set on the poster view, calls onItemClick with the series; 1, set on the card root, or
 * any other kind calls onItemLongClick.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.data.Series;

public final class SeriesClickListener implements View.OnClickListener {

    public final int kind;
    public final MainContentAdapter2 owner;
    public final Series series;

    public SeriesClickListener(MainContentAdapter2 mainContentAdapter2, Series series, int kind) {
        this.kind = kind;
        this.owner = mainContentAdapter2;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onItemClick.invoke(this.series);
                return;
            default:
                this.owner.onItemLongClick.invoke(this.series);
                return;
        }
    }
}
