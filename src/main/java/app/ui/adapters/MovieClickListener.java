/*
 * Routes a click on a movie poster card to MainContentAdapter2's callbacks by the stored kind.
 * Kind 0, set on the poster view, calls onItemClick with the movie; any other kind, including the
 * 1 set on the card root, calls onItemLongClick.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.data.Movie;

public final class MovieClickListener implements View.OnClickListener {

    public final int kind;
    public final MainContentAdapter2 owner;
    public final Movie movie;

    public MovieClickListener(MainContentAdapter2 mainContentAdapter2, Movie movie, int kind) {
        this.kind = kind;
        this.owner = mainContentAdapter2;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onItemClick.invoke(this.movie);
                return;
            default:
                this.owner.onItemLongClick.invoke(this.movie);
                return;
        }
    }
}
