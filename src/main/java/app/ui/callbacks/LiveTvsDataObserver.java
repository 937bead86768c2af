package app.ui.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;

import adapters.CategoryAdapter;
import app.ui.binding.ChannelListBinding;

import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 receives paging data for the channel list, and any other value receives the category
 * list.
 */
public final class LiveTvsDataObserver implements androidx.lifecycle.T_2 {
    public final int mode;
    public final LiveTvsActivity activity;
    public LiveTvsDataObserver(LiveTvsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void b(Object obj) {
        LiveTvsActivity activity = this.activity;
        switch(mode) {
            case 0:
                T1.T0_2 pagingData = (T1.T0_2) obj;
                int defaultIndex = LiveTvsActivity.defaultIndex;
                ma.j_2.f(pagingData, "pagingData");
                ma.j_2.f("LiveTvsObserver: " + pagingData, "msg");
                // The scroll work runs in a coroutine launched in a scope obtained from the
                // activity, not inline in the observer.
                androidx.lifecycle.A_2 scope = androidx.lifecycle.h0_2.h(activity);
                LiveTvsScrollCoroutine liveTvsScrollCoroutine =
                        new LiveTvsScrollCoroutine(activity,
                                pagingData,
                                null);
                wa.z_2.s(scope,
                        null,
                        0,
                        new androidx.lifecycle.x_2(scope,
                                liveTvsScrollCoroutine,
                                null),
                        3);
                return;
            default:
                List categories = (List) obj;
                int defaultIndex1 = LiveTvsActivity.defaultIndex;
                ma.j_2.f(categories, "categories");
                ma.j_2.f("CategoriesObserver: " + categories, "msg");
                // An empty list changes nothing, leaving the previous adapter and layout in place.
                if (!categories.isEmpty()) {
                    LiveTvCategory liveTvCategory = activity.liveTvCategory;
                    String categoryId = liveTvCategory != null ? liveTvCategory.getCategory_id() : null;
                    ma.j_2.c(categoryId);
                    LiveTvsActionHandler callback = new LiveTvsActionHandler(activity, 0);
                    CategoryAdapter listAdapter = new CategoryAdapter(categories, categoryId, false, callback, 2);
                    LinearLayoutManager linearLayoutManager;
                    GridLayoutManager gridLayoutManager;
                    int orientation = activity.getResources().getConfiguration().orientation;
                    // Portrait (1) gets a vertical list and landscape (2) a grid; any other
                    // orientation keeps the current layout manager.
                    if (orientation != 1) {
                        if (orientation == 2) {
                            android.support.v4.media.session.w_2 listLayout = ((ChannelListBinding) activity.binding).toolbar;
                            ma.j_2.c(listLayout);
                            gridLayoutManager = new GridLayoutManager(2, 1);
                            ((RecyclerView) listLayout.D).setLayoutManager(gridLayoutManager);
                        }
                    } else {
                        android.support.v4.media.session.w_2 listLayout = ((ChannelListBinding) activity.binding).toolbar;
                        ma.j_2.c(listLayout);
                        linearLayoutManager = new LinearLayoutManager(1);
                        ((RecyclerView) listLayout.D).setLayoutManager(linearLayoutManager);
                    }
                    // The adapter is replaced on every non-empty update, built with the id of the
                    // category selected at that moment.
                    android.support.v4.media.session.w_2 listLayout = ((ChannelListBinding) activity.binding).toolbar;
                    ma.j_2.c(listLayout);
                    ((RecyclerView) listLayout.D).setAdapter(listAdapter);
                    // position of the currently selected category, or -1 if it is not in the list
                    Iterator iterator = categories.iterator();
                    // Example: ids [5, 8, 9] with 8 selected give 1. The selection is re-read from
                    // the activity on every pass.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        String categoryId2 = ((LiveTvCategory) iterator.next()).getCategory_id();
                        LiveTvCategory liveTvCategory2 = activity.liveTvCategory;
                        if (ma.j_2.a(categoryId2, (liveTvCategory2 != null ? liveTvCategory2.getCategory_id() : null))) {
                            break;
                        }
                        index++;
                    }
                    android.support.v4.media.session.w_2 selectedLayout = ((ChannelListBinding) activity.binding).toolbar;
                    ma.j_2.c(selectedLayout);
                    RecyclerView recyclerView = (RecyclerView) selectedLayout.D;
                    recyclerView.g0(index);
                }
        }
    }
}
