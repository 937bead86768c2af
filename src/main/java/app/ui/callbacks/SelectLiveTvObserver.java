package app.ui.callbacks;

import android.support.v4.media.session.w_2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.flow.ListSource;
import app.ui.adapter.CategoryAdapter;
import app.ui.binding.CommentFormBinding;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity;

import java.util.Iterator;
import java.util.List;

import ma.j_2;
import wa.z_2;

/**
 * Id 0 observes paging data for the channel list. Any other id observes the category list.
 */
public final class SelectLiveTvObserver implements Observer {
    public final int $r8$classId;
    public final SelectLiveTvActivity f$0;

    public SelectLiveTvObserver(SelectLiveTvActivity selectLiveTvActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = selectLiveTvActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectLiveTvActivity selectLiveTvActivity = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                ListSource liveTvs = (ListSource) obj;
                int i = SelectLiveTvActivity.defaultSpan;
                j_2.f(liveTvs, "pagingData");
                j_2.f("LiveTvsObserver: " + liveTvs, "msg");
                // The paging data is handed to LiveTvAdapterUpdateCoroutine together with the
                // activity.
                z_2.s(h0_2.h(selectLiveTvActivity), null, 0, new LiveTvAdapterUpdateCoroutine(selectLiveTvActivity, liveTvs, null), 3);
                break;
            default:
                List categories = (List) obj;
                int i2 = SelectLiveTvActivity.defaultSpan;
                j_2.f(categories, "categories");
                j_2.f("CategoriesObserver: " + categories, "msg");
                // An empty list rebuilds nothing, so the previous adapter and position stay.
                if (!categories.isEmpty()) {
                    LiveTvCategory liveTvCategory = selectLiveTvActivity.category;
                    String category_id = liveTvCategory != null ? liveTvCategory.getCategory_id() : null;
                    // A non-empty list requires a selected category. If category is null, its id
                    // is null at this point.
                    j_2.c(category_id);
                    SelectLiveTvCategoryCallback onCategoryItemClick = new SelectLiveTvCategoryCallback(selectLiveTvActivity, 1);
                    // Item clicks go to SelectLiveTvCategoryCallback id 1, which applies the
                    // picked category.
                    CategoryAdapter adapter2 = new CategoryAdapter(categories, category_id, false, onCategoryItemClick, 2);
                    CommentFormBinding commentFormBinding = (CommentFormBinding) selectLiveTvActivity.binding;
                    w_2 toolbar = commentFormBinding != null ? commentFormBinding.toolbar : null;
                    j_2.c(toolbar);
                    // Orientation 1 is vertical.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                    ((RecyclerView) toolbar.D).setLayoutManager(layoutManager);
                    CommentFormBinding commentFormBinding2 = (CommentFormBinding) selectLiveTvActivity.binding;
                    w_2 toolbar2 = commentFormBinding2 != null ? commentFormBinding2.toolbar : null;
                    j_2.c(toolbar2);
                    ((RecyclerView) toolbar2.D).setAdapter(adapter2);
                    // Matching is by category_id, so with duplicate ids the first entry wins.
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
                        if (j_2.a(category_id2, selectedCategory != null ? selectedCategory.getCategory_id() : null)) {
                            break;
                        }
                        i3++;
                    }
                    // The index found above, or -1 when the selected category is not in the list,
                    // is passed to g0 on the same RecyclerView.
                    CommentFormBinding commentFormBinding3 = (CommentFormBinding) selectLiveTvActivity.binding;
                    w_2 toolbar3 = commentFormBinding3 != null ? commentFormBinding3.toolbar : null;
                    j_2.c(toolbar3);
                    ((RecyclerView) toolbar3.D).g0(i3);
                }
                break;
        }
    }
}
