/*
 * Routes a click on a recent search row to MainContentAdapter2's callbacks by the stored kind. The
 * adapter sets kind 0 on the title text, which calls onItemClick with the RecentSearch, and kind 1
 * on the icon view; any non-zero kind calls onItemLongClick.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.database.entities.RecentSearch;

public final class RecentSearchClickListener implements View.OnClickListener {

    public final int kind;
    public final MainContentAdapter2 owner;
    public final RecentSearch search;

    public RecentSearchClickListener(MainContentAdapter2 mainContentAdapter2, RecentSearch recentSearch, int kind) {
        this.kind = kind;
        this.owner = mainContentAdapter2;
        this.search = recentSearch;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onItemClick.invoke(this.search);
                return;
            default:
                this.owner.onItemLongClick.invoke(this.search);
                return;
        }
    }
}
