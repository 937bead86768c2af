package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TextRowBinding;

import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.SeriesCategory;

import d2.H_2;
import d2.e0_2;

import java.util.List;

import la.l_2;
import listeners.ItemClickDispatcher;
import ma.j_2;

/**
 * Shows one list of categories; viewType decides whether its entries are cast to MovieCategory or
 * SeriesCategory, so the list must hold only that type.
 */
public final class CategoryAdapter extends H_2 {
    // 0 lists movie categories, any other value series categories
    public final int viewType;
    public final List categories;
    public final l_2 onCategoryClick;
    public String selectedId;

    public CategoryAdapter(List list, String str, l_2 function1, int i) {
        this.viewType = i;
        this.categories = list;
        this.selectedId = str;
        this.onCategoryClick = function1;
    }

    @Override
    public int a() {
        // Both types report the full list size as the row count.
        switch (this.viewType) {
            case 0:
                List list = this.categories;
                j_2.c(list);
                return list.size();
            default:
                List list2 = this.categories;
                j_2.c(list2);
                return list2.size();
        }
    }

    @Override
    public void f(e0_2 viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                List list = this.categories;
                j_2.c(list);
                MovieCategory category = (MovieCategory) list.get(i);
                TextRowBinding textRowBinding = categoryViewHolder.binding;
                textRowBinding.textView.setText(category.getCategory_name());
                // Only the row whose category id equals selectedId gets the selected background.
                // Changing selectedId shows only after rows are bound again.
                if (j_2.a(category.getCategory_id(), this.selectedId)) {
                    textRowBinding.rootLayout.setBackgroundResource(2131231514);
                } else {
                    textRowBinding.rootLayout.setBackgroundResource(2131231513);
                }
                // The code passed to ItemClickDispatcher is what tells movie rows (15) apart from
                // series rows (19), so keep these values in step with that class.
                textRowBinding.rootLayout.setOnClickListener(new ItemClickDispatcher(this, 15, category));
                return;
            default:
                PlainRowHolder plainRowHolder = (PlainRowHolder) viewHolder;
                List list2 = this.categories;
                j_2.c(list2);
                SeriesCategory category2 = (SeriesCategory) list2.get(i);
                TextRowBinding textRowBinding2 = plainRowHolder.binding;
                textRowBinding2.textView.setText(category2.getCategory_name());
                if (j_2.a(category2.getCategory_id(), this.selectedId)) {
                    textRowBinding2.rootLayout.setBackgroundResource(2131231514);
                } else {
                    textRowBinding2.rootLayout.setBackgroundResource(2131231513);
                }
                textRowBinding2.rootLayout.setOnClickListener(new ItemClickDispatcher(this, 19, category2));
                return;
        }
    }

    @Override
    public e0_2 g(ViewGroup viewGroup, int i) {
        // The holder built here must match the cast in f: CategoryViewHolder for type 0,
        // PlainRowHolder otherwise. A mismatch throws ClassCastException on bind.
        switch (this.viewType) {
            case 0:
                j_2.f(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                TextRowBinding inflate = TextRowBinding.inflate(from, viewGroup);
                return new CategoryViewHolder(inflate);
            default:
                j_2.f(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                TextRowBinding inflate2 = TextRowBinding.inflate(from2, viewGroup);
                return new PlainRowHolder(inflate2);
        }
    }
}
