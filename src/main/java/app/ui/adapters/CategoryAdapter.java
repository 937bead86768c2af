/*
 * Shows a list of category names in a RecyclerView, either movie categories or series categories,
 * depending on the mode fixed at construction. Every row uses the same text-row layout.
 * onCreateViewHolder wraps it in CategoryViewHolder for movies or PlainRowHolder for series, and
 * onBindViewHolder casts back to that holder, so the list's element type must match the chosen
 * mode. The row whose category id equals selectedId gets a different background. Each row gets a
 * click dispatcher that carries this adapter and the row's category.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TextRowBinding;

import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.SeriesCategory;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.dispatch.ClickDispatcher2;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends Adapter {
    // 0 lists movie categories, any other value series categories
    public final int viewType;
    /**
     * Must not be null, because both the count and the bind check it and throw if it is. Elements
     * are cast to MovieCategory or SeriesCategory according to viewType.
     */
    public final List categories;
    public final Function1 onCategoryClick;
    /**
     * Compared by equality with each category id, so a null value matches only a null id.
     */
    public String selectedId;

    /**
     * The arguments are the list, the initially selected id, the click callback and the mode, in
     * that order.
     */
    public CategoryAdapter(List list, String str, Function1 function1, int i) {
        this.viewType = i;
        this.categories = list;
        this.selectedId = str;
        this.onCategoryClick = function1;
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list, and a null list throws here.
        switch (this.viewType) {
            case 0:
                List list = this.categories;
                Intrinsics.checkNotNull(list);
                return list.size();
            default:
                List list2 = this.categories;
                Intrinsics.checkNotNull(list2);
                return list2.size();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                List list = this.categories;
                Intrinsics.checkNotNull(list);
                MovieCategory category = (MovieCategory) list.get(i);
                TextRowBinding textRowBinding = categoryViewHolder.binding;
                textRowBinding.textView.setText(category.getCategory_name());
                // Both backgrounds are set explicitly, because a recycled row may still carry the
                // previous row's selection state.
                if (Intrinsics.areEqual(category.getCategory_id(), this.selectedId)) {
                    textRowBinding.rootLayout.setBackgroundResource(2131231514);
                } else {
                    textRowBinding.rootLayout.setBackgroundResource(2131231513);
                }
                // The dispatcher gets a code specific to the movie mode, together with this row's
                // category.
                textRowBinding.rootLayout.setOnClickListener(new ClickDispatcher2(this, 15, category));
                return;
            default:
                PlainRowHolder plainRowHolder = (PlainRowHolder) viewHolder;
                List list2 = this.categories;
                Intrinsics.checkNotNull(list2);
                SeriesCategory category2 = (SeriesCategory) list2.get(i);
                TextRowBinding textRowBinding2 = plainRowHolder.binding;
                textRowBinding2.textView.setText(category2.getCategory_name());
                if (Intrinsics.areEqual(category2.getCategory_id(), this.selectedId)) {
                    textRowBinding2.rootLayout.setBackgroundResource(2131231514);
                } else {
                    textRowBinding2.rootLayout.setBackgroundResource(2131231513);
                }
                // The series mode passes its own code, together with this row's category.
                textRowBinding2.rootLayout.setOnClickListener(new ClickDispatcher2(this, 19, category2));
                return;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, and the holder class follows only this adapter's
        // mode.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                TextRowBinding inflate = TextRowBinding.inflate(from, viewGroup);
                return new CategoryViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                TextRowBinding inflate2 = TextRowBinding.inflate(from2, viewGroup);
                return new PlainRowHolder(inflate2);
        }
    }
}
