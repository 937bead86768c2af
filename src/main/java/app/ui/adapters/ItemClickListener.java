/*
 * A click listener for a movie item that passes its movie to the owning MovieAdapter's onItemClick
 * callback. The kind only picks a switch branch, and both branches make the same call, so grid
 * items and rating cards behave alike.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.data.Movie;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MovieAdapter adapter;
    public final Movie movie;

    public ItemClickListener(MovieAdapter movieAdapter, Movie movie, int i) {
        this.kind = i;
        this.adapter = movieAdapter;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.onItemClick.invoke(this.movie);
                break;
            default:
                this.adapter.onItemClick.invoke(this.movie);
                break;
        }
    }
}
