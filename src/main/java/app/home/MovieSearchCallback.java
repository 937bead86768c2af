/*
 * Serves both as a LiveData callback, wrapped in a FunctionObserver, and as the grid's click
 * handler. For a list it shows or hides the empty-state layout, wraps each Movie in
 * MediaItem.MovieItem and installs a new three-column grid with a MainContentAdapter. That
 * adapter's click callback is a second instance of this class with kind 1, which leads back to the
 * details screen.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MainContentAdapter;
import app.ui.binding.LinearRecyclerFooterBinding;
import app.util.ViewFinder;

import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 receives a movie list and rebuilds MovieSearchResultsFragment's recycler. Every other kind receives
 * a clicked MediaItem and opens movie details.
 */
public final class MovieSearchCallback implements Function1 {

    public final MovieSearchResultsFragment owner;

    public final int kind;

    public MovieSearchCallback(MovieSearchResultsFragment fragment,int kind) {

        this.kind = kind;
        owner = fragment;
    }

    @Override
    public Object invoke(Object object) {

        switch (kind){
            case 0:
                List list = (List) object;
                // A null list throws here; an empty list is valid and leads to the empty-state
                // layout being shown.
                Intrinsics.checkNotNullParameter(list, "movies");
                StringBuilder sb = new StringBuilder();
                sb.append("SearchedMoviesFromCache:\n");
                sb.append(list);
                String msg = sb.toString();
                Intrinsics.checkNotNullParameter(msg, "msg");
                LinearRecyclerFooterBinding binding = (LinearRecyclerFooterBinding) owner.binding;
                if (binding != null) {
                    View linearLayout = binding.linearLayout;
                    if (linearLayout != null) {
                        // Visible only for an empty result: zero movies shows it, while two movies
                        // hide it and leave just the grid.
                        linearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                ArrayList mediaItems = new ArrayList();

                for (Movie movie : (List<? extends Movie>) list) {
                    mediaItems.add(new MediaItem.MovieItem(movie));
                }

                // Each rebuild gets a fresh kind-1 callback, so clicks on items go to the default
                // branch below.
                MovieSearchCallback callback = new MovieSearchCallback(owner,1);
                MainContentAdapter adapter  = new MainContentAdapter(mediaItems, callback, 4);
                LinearRecyclerFooterBinding binding2 = (LinearRecyclerFooterBinding) owner.binding;

                if (binding2 != null) {
                    RecyclerView recyclerView = binding2.recyclerView;
                    if (recyclerView != null) {
                        owner.requireContext();
                        // A new layout manager and adapter replace the old ones on every delivery,
                        // so the scroll position resets with each new result.
                        GridLayoutManager layoutManager = new GridLayoutManager(owner.requireContext(), 3);
                        recyclerView.setLayoutManager(layoutManager);
                    }
                }
                // binding is read and checked again, so if the view was torn down meanwhile the
                // adapter is built but never attached.
                LinearRecyclerFooterBinding binding3 = (LinearRecyclerFooterBinding) owner.binding;
                if (binding3 != null) {
                    RecyclerView recyclerView2 = binding3.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(adapter);
                    }
                }

                // Function1 has to return a value; Unit.INSTANCE stands for no result.
                return Unit.INSTANCE;
            default: {
                MediaItem mediaItem = (MediaItem) object;

                Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
                // Items that are not MovieItem are ignored, so a click on any other type does
                // nothing.
                if (mediaItem instanceof MediaItem.MovieItem) {
                    ViewFinder.showMovieDetails(owner.requireContext(),((MediaItem.MovieItem) mediaItem).getMovie());
                }

                return Unit.INSTANCE;

            }

        }
    }

}
