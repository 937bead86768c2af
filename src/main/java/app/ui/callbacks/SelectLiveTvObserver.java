/*
 * Observer for SelectLiveTvActivity, with the kind given at construction choosing which data it
 * receives. Kind 0 takes PagingData of live channels and hands it to a
 * LiveTvAdapterUpdateCoroutine in the activity's lifecycle scope. Any other value takes the
 * category list, installs a fresh SelectionAdapter marking the activity's current category in the
 * toolbar's RecyclerView, and scrolls to that category's position.
 */
package app.ui.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingData;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ToolbarBinding;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.SelectionAdapter;
import app.ui.binding.CommentFormBinding;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity;

import java.util.Iterator;
import java.util.List;


public final class SelectLiveTvObserver implements Observer {
    public final int kind;
    public final SelectLiveTvActivity f$0;

    public SelectLiveTvObserver(SelectLiveTvActivity selectLiveTvActivity, int i) {
        this.kind = i;
        this.f$0 = selectLiveTvActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectLiveTvActivity selectLiveTvActivity = this.f$0;
        switch (this.kind) {
            case 0:
                PagingData liveTvs = (PagingData) obj;
                Intrinsics.checkNotNullParameter(liveTvs, "pagingData");
                // The message string is built and null-checked but not used any further.
                Intrinsics.checkNotNullParameter("LiveTvsObserver: " + liveTvs, "msg");
                // The update runs in the activity's lifecycle scope, so this observer returns
                // before the adapter has received the data.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(selectLiveTvActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveTvAdapterUpdateCoroutine(selectLiveTvActivity, liveTvs, null));
                break;
            default:
                List categories = (List) obj;
                Intrinsics.checkNotNullParameter(categories, "categories");
                Intrinsics.checkNotNullParameter("CategoriesObserver: " + categories, "msg");
                // An empty list leaves the current adapter and scroll position untouched.
                if (!categories.isEmpty()) {
                    LiveTvCategory liveTvCategory = selectLiveTvActivity.category;
                    String category_id = liveTvCategory != null ? liveTvCategory.getCategory_id() : null;
                    // The activity's category must be set before a non-empty list arrives, because
                    // checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(category_id);
                    // Clicks in the list go to SelectLiveTvCategoryCallback with kind 1, which
                    // applies the chosen category.
                    SelectLiveTvCategoryCallback onCategoryItemClick = new SelectLiveTvCategoryCallback(selectLiveTvActivity, 1);
                    // A new adapter is built on each non-empty update, with the current category
                    // id passed as the second argument.
                    SelectionAdapter adapter2 = new SelectionAdapter(categories, category_id, false, onCategoryItemClick, 2);
                    CommentFormBinding commentFormBinding = (CommentFormBinding) selectLiveTvActivity.binding;
                    ToolbarBinding toolbar = commentFormBinding != null ? commentFormBinding.toolbar : null;
                    // A null binding or toolbar throws here, before any view is changed.
                    Intrinsics.checkNotNull(toolbar);
                    // 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal order.
                    // The context argument is null.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
                    toolbar.recyclerView.setLayoutManager(layoutManager);
                    CommentFormBinding commentFormBinding2 = (CommentFormBinding) selectLiveTvActivity.binding;
                    ToolbarBinding toolbar2 = commentFormBinding2 != null ? commentFormBinding2.toolbar : null;
                    Intrinsics.checkNotNull(toolbar2);
                    toolbar2.recyclerView.setAdapter(adapter2);
                    // The search compares each category's id with the activity's current category.
                    // For example, with ids a, b and c and b selected, i3 stops at 1.
                    Iterator it = categories.iterator();
                    int i3 = 0;
                    // find the position of the selected category, -1 if absent
                    while (true) {
                        if (!it.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        String category_id2 = ((LiveTvCategory) it.next()).getCategory_id();
                        LiveTvCategory selectedCategory = selectLiveTvActivity.category;
                        // areEqual compares the ids by value, so the first match wins when ids
                        // repeat.
                        if (Intrinsics.areEqual(category_id2, selectedCategory != null ? selectedCategory.getCategory_id() : null)) {
                            break;
                        }
                        i3++;
                    }
                    CommentFormBinding commentFormBinding3 = (CommentFormBinding) selectLiveTvActivity.binding;
                    ToolbarBinding toolbar3 = commentFormBinding3 != null ? commentFormBinding3.toolbar : null;
                    Intrinsics.checkNotNull(toolbar3);
                    // When no category matches, the loop leaves i3 at -1, and that value is passed
                    // to scrollToPosition.
                    toolbar3.recyclerView.scrollToPosition(i3);
                }
                break;
        }
    }
}
