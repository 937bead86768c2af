package app.ui.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.T_2;
import app.ui.adapters.CategoryAdapter;
import app.ui.binding.ChannelGridBinding;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.views.activities.SeriesActivity;
import ma.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 receives paging data; any other mode receives the category list.
 */
public final class SeriesObserver implements T_2 {
    public final int mode;
    public final SeriesActivity activity;

    public SeriesObserver(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final void b(Object obj) {
        // position starts at 0 and serves as the running index in the search below.
        int position = 0;
        android.support.v4.media.session.w_2 panel = null;
        SeriesActivity seriesActivity = this.activity;
        switch (this.mode) {
            case 0: {
                T1.T0_2 pagingData = (T1.T0_2) obj;
                int span = SeriesActivity.defaultSpan;
                Intrinsics.f(pagingData, "pagingData");
                Intrinsics.f("SeriesObserver: " + pagingData, "msg");
                // Unlike MoviesObserver, the update coroutine is launched straight into the scope
                // obtained from the activity, with no y_2 wrapper.
                wa.z_2.s(androidx.lifecycle.h0_2.h(seriesActivity), null, 0, new SeriesAdapterUpdateCoroutine(seriesActivity, pagingData, null), 3);
                return;
            }
            default: {
                List<SeriesCategory> list = (List) obj;
                int span = SeriesActivity.defaultSpan;
                Intrinsics.f(list, "categories");
                Intrinsics.f("CategoriesObserver: " + list, "msg");
                // An empty list changes nothing, and any adapter from an earlier emission stays.
                if (!list.isEmpty()) {
                    SeriesCategory seriesCategory = seriesActivity.category;
                    String categoryId = seriesCategory != null ? seriesCategory.getCategory_id() : null;
                    Intrinsics.c(categoryId);
                    // Category clicks go to SeriesCallbacks mode 2, which sets the title and posts
                    // the new id. The last argument is 1 here and 0 in MoviesObserver.
                    CategoryAdapter categoryAdapter = new CategoryAdapter(list, categoryId, new SeriesCallbacks(seriesActivity, 2), 1);
                    int orientation = seriesActivity.getResources().getConfiguration().orientation;
                    // Orientation 1 is portrait and gets a linear manager; 2 is landscape and gets
                    // a grid. Other values keep the existing manager.
                    if (orientation == 1) {
                        ChannelGridBinding channelGridBinding = (ChannelGridBinding) seriesActivity.binding;
                        panel = channelGridBinding != null ? channelGridBinding.toolbar : null;
                        Intrinsics.c(panel);
                        ((RecyclerView) panel.D).setLayoutManager(new LinearLayoutManager(1));
                    } else if (orientation == 2) {
                        ChannelGridBinding channelGridBinding2 = (ChannelGridBinding) seriesActivity.binding;
                        panel = channelGridBinding2 != null ? channelGridBinding2.toolbar : null;
                        Intrinsics.c(panel);
                        ((RecyclerView) panel.D).setLayoutManager(new GridLayoutManager(2, 1));
                    }
                    ChannelGridBinding channelGridBinding3 = (ChannelGridBinding) seriesActivity.binding;
                    panel = channelGridBinding3 != null ? channelGridBinding3.toolbar : null;
                    Intrinsics.c(panel);
                    ((RecyclerView) panel.D).setAdapter(categoryAdapter);
                    // Finds the index of the first category with a matching id, or -1 if none.
                    // Example: ids [x, y] with current y gives 1.
                    Iterator<SeriesCategory> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            position = -1;
                            break;
                        } else if (Intrinsics.a(it.next().getCategory_id(), seriesActivity.category != null ? seriesActivity.category.getCategory_id() : null)) {
                            break;
                        } else {
                            position++;
                        }
                    }
                    // The index, including -1, goes to g0.
                    ChannelGridBinding channelGridBinding4 = (ChannelGridBinding) seriesActivity.binding;
                    panel = channelGridBinding4 != null ? channelGridBinding4.toolbar : null;
                    Intrinsics.c(panel);
                    ((RecyclerView) panel.D).g0(position);
                    return;
                }
                return;
            }
        }
    }
}
