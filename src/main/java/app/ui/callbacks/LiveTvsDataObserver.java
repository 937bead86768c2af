/*
 * Observes two LiveData streams for the live TV screen, with a mode fixed at construction deciding
 * how each value is handled. Mode 0 takes a PagingData stream and hands it to a
 * LiveTvsScrollCoroutine launched in the activity's lifecycle scope. Any other mode takes the
 * category list and builds a SelectionAdapter with the current category's id and a
 * LiveTvsActionHandler action 0 callback. It then lays the list out by screen orientation and
 * scrolls to the current category. A non-empty list requires activity.liveTvCategory to be set
 * already.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;

import app.ui.lists.SelectionAdapter;
import app.ui.binding.ChannelListBinding;
import app.ui.binding.ToolbarBinding;

import java.util.Iterator;
import java.util.List;

public final class LiveTvsDataObserver implements Observer {
    public final int mode;
    public final LiveTvsActivity activity;
    public LiveTvsDataObserver(LiveTvsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveTvsActivity activity = this.activity;
        switch(mode) {
            case 0:
                PagingData pagingData = (PagingData) obj;
                Intrinsics.checkNotNullParameter(pagingData, "pagingData");
                Intrinsics.checkNotNullParameter("LiveTvsObserver: " + pagingData, "msg");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                LiveTvsScrollCoroutine liveTvsScrollCoroutine =
                        new LiveTvsScrollCoroutine(activity,
                                pagingData);
                // Runs once the activity is at least created.
                scope.launchWhenCreated(liveTvsScrollCoroutine);
                return;
            default:
                List categories = (List) obj;
                Intrinsics.checkNotNullParameter(categories, "categories");
                Intrinsics.checkNotNullParameter("CategoriesObserver: " + categories, "msg");
                // An empty list changes nothing: the old adapter, layout manager and scroll
                // position remain.
                if (!categories.isEmpty()) {
                    LiveTvCategory liveTvCategory = activity.liveTvCategory;
                    String categoryId = liveTvCategory != null ? liveTvCategory.getCategory_id() : null;
                    // Precondition: a category must already be selected; with none, this throws
                    // NullPointerException before the RecyclerView is touched.
                    Intrinsics.checkNotNull(categoryId);
                    LiveTvsActionHandler callback = new LiveTvsActionHandler(activity, 0);
                    SelectionAdapter listAdapter = new SelectionAdapter(categories, categoryId, false, callback, 2);
                    LinearLayoutManager linearLayoutManager;
                    GridLayoutManager gridLayoutManager;
                    // Configuration orientation 1 is portrait and 2 is landscape. Any other value,
                    // such as 0 for undefined, leaves the RecyclerView's existing layout manager
                    // in place.
                    int orientation = activity.getResources().getConfiguration().orientation;
                    if (orientation != 1) {
                        if (orientation == 2) {
                            ToolbarBinding listLayout = ((ChannelListBinding) activity.binding).toolbar;
                            Intrinsics.checkNotNull(listLayout);
                            // Two columns laid out vertically (orientation 1), not reversed.
                            gridLayoutManager = new GridLayoutManager(activity, 2, 1, false);
                            ((RecyclerView) listLayout.recyclerView).setLayoutManager(gridLayoutManager);
                        }
                    } else {
                        ToolbarBinding listLayout = ((ChannelListBinding) activity.binding).toolbar;
                        Intrinsics.checkNotNull(listLayout);
                        // A single vertical column (orientation 1), not reversed.
                        linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                        ((RecyclerView) listLayout.recyclerView).setLayoutManager(linearLayoutManager);
                    }
                    ToolbarBinding listLayout = ((ChannelListBinding) activity.binding).toolbar;
                    Intrinsics.checkNotNull(listLayout);
                    ((RecyclerView) listLayout.recyclerView).setAdapter(listAdapter);
                    // position of the currently selected category, or -1 if it is not in the list
                    Iterator iterator = categories.iterator();
                    // Linear search by category id. With ids [a, b, c] and b selected it ends at
                    // 1; a selected id that is absent from the list ends at -1.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        String categoryId2 = ((LiveTvCategory) iterator.next()).getCategory_id();
                        LiveTvCategory liveTvCategory2 = activity.liveTvCategory;
                        // Rereads activity.liveTvCategory on every step instead of reusing
                        // categoryId; both come from the same field, and areEqual counts two nulls
                        // as equal.
                        if (Intrinsics.areEqual(categoryId2, (liveTvCategory2 != null ? liveTvCategory2.getCategory_id() : null))) {
                            break;
                        }
                        index++;
                    }
                    ToolbarBinding selectedLayout = ((ChannelListBinding) activity.binding).toolbar;
                    Intrinsics.checkNotNull(selectedLayout);
                    RecyclerView recyclerView = (RecyclerView) selectedLayout.recyclerView;
                    // Runs after setAdapter, so the position refers to the new list.
                    recyclerView.scrollToPosition(index);
                }
        }
    }
}
