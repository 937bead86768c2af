/*
 * Reacts to Observer updates for MoviesActivity, with the mode deciding what the value is. Mode 0
 * takes a PagingData stream and hands it to a coroutine that updates the movie adapter. Any other
 * mode takes the list of movie categories and fills the list in the toolbar panel. For categories
 * it builds a CategoryAdapter marked with the activity's current category, picks a layout manager
 * from the screen orientation, attaches the adapter and scrolls to the current category. The
 * category path needs the activity to already hold its binding and a current category with an id
 * when the list arrives.
 */
package app.ui.callbacks;

import app.ui.binding.ToolbarBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.paging.PagingData;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import app.ui.adapters.CategoryAdapter;
import app.ui.binding.ChannelPanelBinding;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.views.activities.MoviesActivity;

import java.util.Iterator;
import java.util.List;

public final class MoviesObserver implements Observer {
    public final int mode;
    public final MoviesActivity activity;

    public MoviesObserver(MoviesActivity moviesActivity, int mode) {
        this.mode = mode;
        this.activity = moviesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Reused for each lookup of the toolbar panel below, since every step reads it again from
        // the activity's binding.
        ToolbarBinding panel = null;
        MoviesActivity moviesActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // The cast ties mode 0 to a source that emits PagingData; a value of any other
                // type throws ClassCastException.
                PagingData pagingData = (PagingData) obj;
                Intrinsics.checkNotNullParameter(pagingData, "pagingData");
                Intrinsics.checkNotNullParameter("MoviesObserver: " + pagingData, "msg");
                // The adapter update runs in a coroutine launched from a scope obtained from the
                // activity, wrapped together with that scope in launchWhenStarted. SeriesObserver launches its
                // update without this wrapper.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(moviesActivity);
                MoviesAdapterUpdateCoroutine update = new MoviesAdapterUpdateCoroutine(moviesActivity, pagingData, null);
                scope.launchWhenStarted(update);
                return;
            }
            default: {
                List<MovieCategory> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "categories");
                Intrinsics.checkNotNullParameter("CategoriesObserver: " + list, "msg");
                // An empty list changes nothing, so whatever adapter and scroll position the panel
                // already had stay in place.
                if (!list.isEmpty()) {
                    MovieCategory movieCategory = moviesActivity.category;
                    String categoryId = movieCategory != null ? movieCategory.getCategory_id() : null;
                    // Fails if the activity has no current category or its id is null.
                    // SeriesObserver instead passes a null id on to its adapter.
                    Intrinsics.checkNotNull(categoryId);
                    CategoryAdapter categoryAdapter = new CategoryAdapter(list, categoryId, new MoviesCallback(moviesActivity, 0), 0);
                    // Configuration orientation 1 is portrait and 2 is landscape. For any other
                    // value the panel keeps whatever layout manager it already had.
                    int orientation = moviesActivity.getResources().getConfiguration().orientation;
                    if (orientation == 1) {
                        ChannelPanelBinding channelPanelBinding = (ChannelPanelBinding) moviesActivity.binding;
                        panel = channelPanelBinding != null ? channelPanelBinding.toolbar : null;
                        Intrinsics.checkNotNull(panel);
                        // A single vertical column in portrait.
                        panel.recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    } else if (orientation == 2) {
                        ChannelPanelBinding channelPanelBinding2 = (ChannelPanelBinding) moviesActivity.binding;
                        panel = channelPanelBinding2 != null ? channelPanelBinding2.toolbar : null;
                        Intrinsics.checkNotNull(panel);
                        // Two columns scrolling vertically in landscape.
                        panel.recyclerView.setLayoutManager(new GridLayoutManager(null, 2, 1, false));
                    }
                    ChannelPanelBinding channelPanelBinding3 = (ChannelPanelBinding) moviesActivity.binding;
                    panel = channelPanelBinding3 != null ? channelPanelBinding3.toolbar : null;
                    Intrinsics.checkNotNull(panel);
                    panel.recyclerView.setAdapter(categoryAdapter);
                    // Finds the index of the first category whose id equals the current one. For
                    // ids [a, b, c] with b current, the loop stops with position 1; with no match
                    // it ends at -1.
                    Iterator<MovieCategory> it = list.iterator();
                    int position = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            position = -1;
                            break;
                        } else if (Intrinsics.areEqual(it.next().getCategory_id(), moviesActivity.category != null ? moviesActivity.category.getCategory_id() : null)) {
                            break;
                        } else {
                            position++;
                        }
                    }
                    ChannelPanelBinding channelPanelBinding4 = (ChannelPanelBinding) moviesActivity.binding;
                    panel = channelPanelBinding4 != null ? channelPanelBinding4.toolbar : null;
                    Intrinsics.checkNotNull(panel);
                    // The adapter was attached just above, so the scroll targets rows of the new
                    // list.
                    panel.recyclerView.scrollToPosition(position);
                    return;
                }
                return;
            }
        }
    }
}
