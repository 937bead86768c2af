/*
 * Drives the favourite movies screen of MovieFavoritesFragment through one Function1, and the
 * caseId fixed at construction picks the branch. Case 0 receives the favourites list, shows the
 * empty-state view only when the list is empty and puts a fresh MainContentAdapter2 into a
 * three-column grid. The adapter gets case-1 and case-2 instances of this class, so its item
 * events route back here. Case 1 shows a message dialog that carries a launch action for the
 * movie, and the default case opens the movie directly.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.Movie;

import java.util.List;

import app.common.ui.AppHelpers;
import app.dispatch.ContentLaunchAction;
import app.ui.adapters.MainContentAdapter2;
import app.ui.binding.LinearRecyclerGridBinding;
import app.util.ViewFinder;

public final class MovieFavoritesCallback implements Function1 {

    /**
     * 0 handles the list and 1 the dialog; any other value, not only 2, opens the movie.
     */
    public final int caseId;
    public final MovieFavoritesFragment fragment;

    public MovieFavoritesCallback(MovieFavoritesFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.caseId) {
            case 0:
                List list = (List) item;
                Intrinsics.checkNotNullParameter(list, "favoriteMovies");
                Intrinsics.checkNotNullParameter("FavoriteMoviesFromCache:\n" + list, "msg");
                boolean state = list.isEmpty();
                // Each step reads fragment.binding again and does nothing when it is null, so a
                // list emitted while no view exists leaves the screen unchanged.
                LinearRecyclerGridBinding binding = (LinearRecyclerGridBinding) this.fragment.binding;
                if (binding != null) {
                    View linearLayout = binding.linearLayout;
                    if (linearLayout != null) {
                        // The empty-state view is VISIBLE only for an empty list and GONE
                        // otherwise.
                        linearLayout.setVisibility((state ? View.VISIBLE : View.GONE));
                    }
                }
                MovieFavoritesCallback callback1 = new MovieFavoritesCallback(this.fragment, 1);
                MovieFavoritesCallback callback2 = new MovieFavoritesCallback(this.fragment, 2);
                // Built again on every emission. The last argument is 1 here and 0 in the live TV
                // version of this callback.
                MainContentAdapter2 adapter = new MainContentAdapter2(list, callback1, callback2, 1);
                LinearRecyclerGridBinding binding1 = (LinearRecyclerGridBinding) this.fragment.binding;
                if (binding1 != null) {
                    RecyclerView recyclerView = binding1.recyclerView;
                    if (recyclerView != null) {
                        this.fragment.requireContext();
                        recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 3));
                    }
                }
                LinearRecyclerGridBinding binding2 = (LinearRecyclerGridBinding) this.fragment.binding;
                if (binding2 != null) {
                    RecyclerView recyclerView2 = binding2.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(adapter);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Movie movie = (Movie) item;
                Intrinsics.checkNotNullParameter(movie, "movie");
                Context context = this.fragment.requireContext();
                String s = fragment.getString(2132017727);
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                String s2 = fragment.getString(2132017208);
                Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                // The movie and the value 5 go into the ContentLaunchAction that is given to the
                // dialog along with the two strings read above.
                AppHelpers.Companion.showMessageDialog(context, s, s2, new ContentLaunchAction(fragment, movie, 5));
                return Unit.INSTANCE;
            default:
                Movie movie2 = (Movie) item;
                Intrinsics.checkNotNullParameter(movie2, "movie");
                // Skips the dialog: the movie goes straight to ViewFinder.openMovie with the
                // fragment's context.
                ViewFinder.openMovie(this.fragment.requireContext(), movie2);
                return Unit.INSTANCE;
        }
    }
}
