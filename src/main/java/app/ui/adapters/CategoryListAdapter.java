/*
 * Shows category items as rows that each have a title and a two-state icon. Caller-supplied
 * functions drive the rows: labelProvider turns an item into text, checkedProvider chooses which
 * icon image appears, and actionHandler stays on the adapter that each row's ClickDispatcher2
 * receives. onCreateViewHolder inflates and checks the row layout, and onBindViewHolder fills it
 * from items. updateCategories replaces the list contents in place and redraws every row.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.ClickDispatcher2;
import app.util.ViewFinder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.IconTitleBinding;

import java.util.ArrayList;
import java.util.List;

public final class CategoryListAdapter extends Adapter {

    public final List<Object> items;
    public final Function1 labelProvider;
    public final Function1 checkedProvider;
    public final Function1 actionHandler;

    /**
     * items is the given list itself, not a copy, so updateCategories also changes the caller's
     * ArrayList.
     */
    public CategoryListAdapter(ArrayList items, Function1 labelProvider, Function1 checkedProvider, Function1 actionHandler) {
        this.items = items;
        this.labelProvider = labelProvider;
        this.checkedProvider = checkedProvider;
        this.actionHandler = actionHandler;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558689, parent, false);
        // id is reassigned before each lookup so the exception at the end names the first required
        // view that was not found. If the icon exists but the text view does not, id already holds
        // the text view's ID when the throw runs.
        int id = 2131362434;
        AppCompatImageView icon = (AppCompatImageView) ViewFinder.findOptionalView(view, id);
        if (icon != null) {
            id = 2131362978;
            TextView text = (TextView) ViewFinder.findOptionalView(view, id);
            if (text != null) {
                IconTitleBinding binding = new IconTitleBinding((ConstraintLayout) view, icon, text, 15);
                return new CategoryItemHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItemHolder categoryItemHolder = (CategoryItemHolder) holder;
        List<?> list = this.items;
        // getItemCount reports 0 rows for a null list, so binding is only reached with a non-null
        // list. checkNotNull throws otherwise.
        Intrinsics.checkNotNull(list);
        Object item = list.get(position);
        IconTitleBinding binding = categoryItemHolder.binding;
        ((TextView) binding.titleText).setText((CharSequence) this.labelProvider.invoke(item));
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.iconView;
        // checkedProvider must return a Boolean. True picks one drawable and false the other, and
        // every bind sets one of them.
        if (((Boolean) this.checkedProvider.invoke(item)).booleanValue()) {
            appCompatImageView.setImageResource(2131231439);
        } else {
            appCompatImageView.setImageResource(2131231440);
        }
        // The dispatcher receives this adapter and the item, and only the icon view gets the
        // listener, not the whole row.
        View.OnClickListener clickListener = new ClickDispatcher2(this, 17, item);
        appCompatImageView.setOnClickListener(clickListener);
    }

    @Override
    public final int getItemCount() {
        List<?> list = this.items;
        return list != null ? list.size() : 0;
    }

    /**
     * Clears and refills the existing list, because the items reference is final.
     * notifyDataSetChanged then rebinds every row. With a null items list, both list steps are
     * skipped and only the redraw happens.
     */
    public final void updateCategories(List newCategories) {
        Intrinsics.checkNotNullParameter(newCategories, "newCategories");
        if (this.items != null) {
            this.items.clear();
        }
        if (this.items != null) {
            this.items.addAll(newCategories);
        }
        notifyDataSetChanged();
    }
}
