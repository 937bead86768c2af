/*
 * Reacts to Observer updates for SeriesActivity, with the mode choosing the value type. Mode 0
 * takes PagingData and launches a coroutine that updates the series adapter. Any other mode takes
 * the series category list and fills the category list in the toolbar panel. The category path
 * builds a CategoryAdapter marked with the current category, sets a layout manager by orientation,
 * attaches the adapter and scrolls to the current category's row. It follows MoviesObserver,
 * except that a missing current category is allowed here.
 */
package app.ui.callbacks;

import app.ui.binding.ToolbarBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingData;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import app.ui.adapters.CategoryAdapter;
import app.ui.binding.ChannelGridBinding;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.views.activities.SeriesActivity;

import java.util.Iterator;
import java.util.List;

public final class SeriesObserver implements Observer {
    public final int mode;
    public final SeriesActivity activity;

    public SeriesObserver(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Counts up in the search loop below and is set to -1 when no category matches.
        int position = 0;
        ToolbarBinding panel = null;
        SeriesActivity seriesActivity = this.activity;
        switch (this.mode) {
            case 0: {
                PagingData pagingData = (PagingData) obj;
                Intrinsics.checkNotNullParameter(pagingData, "pagingData");
                Intrinsics.checkNotNullParameter("SeriesObserver: " + pagingData, "msg");
                // Unlike MoviesObserver, the update coroutine is launched straight into the scope
                // obtained from the activity, with no launchWhenStarted wrapper.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(seriesActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesAdapterUpdateCoroutine(seriesActivity, pagingData, null));
                return;
            }
            default: {
                List<SeriesCategory> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "categories");
                Intrinsics.checkNotNullParameter("CategoriesObserver: " + list, "msg");
                // An empty list changes nothing; the panel keeps its previous adapter and
                // position.
                if (!list.isEmpty()) {
                    SeriesCategory seriesCategory = seriesActivity.category;
                    // Null when there is no current category; it is handed on as is, not rejected.
                    String categoryId = seriesCategory != null ? seriesCategory.getCategory_id() : null;
                    // SeriesCallbacks mode 2 falls into its default branch, which handles a
                    // SeriesCategory. The last argument is 1 here, where MoviesObserver passes 0.
                    CategoryAdapter categoryAdapter = new CategoryAdapter(list, categoryId, new SeriesCallbacks(seriesActivity, 2), 1);
                    // Orientation 1 is portrait and gets one vertical column; 2 is landscape and
                    // gets two columns. For any other value the panel keeps its current layout
                    // manager.
                    int orientation = seriesActivity.getResources().getConfiguration().orientation;
                    if (orientation == 1) {
                        ChannelGridBinding channelGridBinding = (ChannelGridBinding) seriesActivity.binding;
                        panel = channelGridBinding != null ? channelGridBinding.toolbar : null;
                        Intrinsics.checkNotNull(panel);
                        panel.recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    } else if (orientation == 2) {
                        ChannelGridBinding channelGridBinding2 = (ChannelGridBinding) seriesActivity.binding;
                        panel = channelGridBinding2 != null ? channelGridBinding2.toolbar : null;
                        Intrinsics.checkNotNull(panel);
                        panel.recyclerView.setLayoutManager(new GridLayoutManager(null, 2, 1, false));
                    }
                    ChannelGridBinding channelGridBinding3 = (ChannelGridBinding) seriesActivity.binding;
                    panel = channelGridBinding3 != null ? channelGridBinding3.toolbar : null;
                    Intrinsics.checkNotNull(panel);
                    panel.recyclerView.setAdapter(categoryAdapter);
                    // Finds the first category whose id equals the current one. For ids [x, y]
                    // with y current, position ends at 1. With no current category, areEqual
                    // matches the first category whose id is also null, and with no match position
                    // becomes -1.
                    Iterator<SeriesCategory> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            position = -1;
                            break;
                        } else if (Intrinsics.areEqual(it.next().getCategory_id(), seriesActivity.category != null ? seriesActivity.category.getCategory_id() : null)) {
                            break;
                        } else {
                            position++;
                        }
                    }
                    ChannelGridBinding channelGridBinding4 = (ChannelGridBinding) seriesActivity.binding;
                    panel = channelGridBinding4 != null ? channelGridBinding4.toolbar : null;
                    Intrinsics.checkNotNull(panel);
                    // The adapter was attached just above, so the scroll applies to rows of the
                    // new list.
                    panel.recyclerView.scrollToPosition(position);
                    return;
                }
                return;
            }
        }
    }
}
