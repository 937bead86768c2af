/*
 * Routes a click on a live channel card to one of MainContentAdapter2's two callbacks, chosen by
 * the kind given at construction. The adapter passes 0 for the poster view, which reaches
 * onItemClick, and 1 for the row root; any kind other than 0 reaches onItemLongClick.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.data.LiveTv;

public final class LiveTvClickListener implements View.OnClickListener {

    public final int kind;
    public final MainContentAdapter2 owner;
    public final LiveTv tv;

    public LiveTvClickListener(MainContentAdapter2 mainContentAdapter2, LiveTv liveTv, int kind) {
        this.kind = kind;
        this.owner = mainContentAdapter2;
        this.tv = liveTv;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onItemClick.invoke(this.tv);
                return;
            default:
                this.owner.onItemLongClick.invoke(this.tv);
                return;
        }
    }
}
