/*
 * Swaps a new category list into the live TV fragment's category adapter and redraws it. It is a
 * Runnable, and LiveTvResultHandler posts it onto the recycler view, so it runs on the main thread
 * in a later message. The fragment's binding is read when the runnable runs, not when it is built.
 * If by then there is no binding, recycler view or matching adapter, the run does nothing.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.adapters.LiveCategoryAdapter;
import app.ui.binding.LinearProgressRecyclerBinding;

public final class CategoryListUpdater implements Runnable {
    /**
     * Chooses a branch in run. Case 0 and the default case perform identical steps, so the value
     * does not change the outcome.
     */
    public final int mode;
    public final LiveTvFragment fragment;
    /**
     * Handed to the adapter by reference. Later changes to this list object are seen by the
     * adapter.
     */
    public final List categories;

    public CategoryListUpdater(LiveTvFragment liveTvFragment, List list, int i) {
        this.mode = i;
        this.fragment = liveTvFragment;
        this.categories = list;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView;
        switch (this.mode) {
            case 0:
                BindingFragment bindingFragment = this.fragment;
                List list = this.categories;
                try {
                    LinearProgressRecyclerBinding linearProgressRecyclerBinding = (LinearProgressRecyclerBinding) bindingFragment.binding;
                    LiveCategoryAdapter liveCategoryAdapter = null;
                    // Null when there is no binding or the binding has no recycler view. Either
                    // case leaves the adapter variable null, so nothing is updated.
                    RecyclerView.Adapter adapter = (linearProgressRecyclerBinding == null || (recyclerView = linearProgressRecyclerBinding.recyclerView) == null) ? null : recyclerView.getAdapter();
                    // instanceof is false for null, so a missing adapter or an adapter of another
                    // type is skipped without error.
                    if (adapter instanceof LiveCategoryAdapter) {
                        liveCategoryAdapter = (LiveCategoryAdapter) adapter;
                    }
                    if (liveCategoryAdapter != null) {
                        Intrinsics.checkNotNullParameter(list, "newCategoriesWithLiveTvs");
                        liveCategoryAdapter.categories = list;
                        // The whole list reference was replaced, so a full data-set refresh is
                        // issued rather than per-item notifications.
                        liveCategoryAdapter.notifyDataSetChanged();
                    }
                    return;
                } catch (IndexOutOfBoundsException ignored) {
                    return;
                }
            default:
                BindingFragment bindingFragment2 = this.fragment;
                List list2 = this.categories;
                try {
                    LinearProgressRecyclerBinding linearProgressRecyclerBinding2 = (LinearProgressRecyclerBinding) bindingFragment2.binding;
                    LiveCategoryAdapter liveCategoryAdapter2 = null;
                    RecyclerView.Adapter adapter2 = (linearProgressRecyclerBinding2 == null || (recyclerView = linearProgressRecyclerBinding2.recyclerView) == null) ? null : recyclerView.getAdapter();
                    if (adapter2 instanceof LiveCategoryAdapter) {
                        liveCategoryAdapter2 = (LiveCategoryAdapter) adapter2;
                    }
                    if (liveCategoryAdapter2 != null) {
                        Intrinsics.checkNotNullParameter(list2, "newCategoriesWithLiveTvs");
                        liveCategoryAdapter2.categories = list2;
                        liveCategoryAdapter2.notifyDataSetChanged();
                    }
                    return;
                } catch (IndexOutOfBoundsException ignored) {
                    return;
                }
        }
    }
}
