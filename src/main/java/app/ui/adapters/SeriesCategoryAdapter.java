/*
 * Lists series categories, each row showing the category name, a horizontal inner list of its
 * series and two buttons. Rows come from submitList, which swaps in the whole list.
 * onBindViewHolder then builds a fresh MainContentAdapter for each category's series and attaches
 * it to the row's inner RecyclerView. Clicks are handed to dispatch objects that receive this
 * adapter, and the view-all dispatcher also receives the bound category.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries;

import app.dispatch.ClickDispatcher;
import app.dispatch.ClickDispatcher2;
import app.ui.callbacks.SwitchFunction;
import app.ui.binding.MovieCategoryBinding;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SeriesCategoryAdapter extends RecyclerView.Adapter {
    public final Function1 onSeriesClick;
    public final Function1 onCategoryClick;
    public final Function0 onHeadingClick;
    /**
     * Starts as an empty list, so getItemCount is 0 until submitList is called; submitList keeps
     * it non-null by turning a null argument into the empty list.
     */
    public List categories;

    public SeriesCategoryAdapter(Function1 onSeriesClick, Function1 onCategoryClick, Function0 onHeadingClick) {
        this.onSeriesClick = onSeriesClick;
        this.onCategoryClick = onCategoryClick;
        this.onHeadingClick = onHeadingClick;
        this.categories = (List) EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        SeriesCategoryHolder holder = (SeriesCategoryHolder) itemViewHolder;
        final SeriesCategoryWithSeries category = (SeriesCategoryWithSeries) this.categories.get(position);
        MovieCategoryBinding movieCategoryBinding = (MovieCategoryBinding) holder.binding;
        ((TextView) movieCategoryBinding.categoryName).setText(category.getCategory().getCategory_name());
        List<Series> series = category.getSeries();
        // A new inner adapter is made on every bind, so a recycled row never keeps showing the
        // previous category's series.
        MainContentAdapter adapter = new MainContentAdapter(series, new SwitchFunction(18, this), 5);
        boolean empty = category.getSeries().isEmpty();
        ConstraintLayout constraintLayout = (ConstraintLayout) movieCategoryBinding.headingLayout;
        LinearLayout linearLayout = (LinearLayout) movieCategoryBinding.emptyStateRvItems;
        // An empty category shows the empty-state view and hides the heading.
        if (empty) {
            Intrinsics.checkNotNullExpressionValue(linearLayout, "emptyStateRvItems");
            linearLayout.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "headingLayout");
            constraintLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNullExpressionValue(linearLayout, "emptyStateRvItems");
            linearLayout.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "headingLayout");
            constraintLayout.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) movieCategoryBinding.recyclerView;
        // Orientation 0 is LinearLayoutManager's horizontal, not reversed, so the series scroll
        // sideways; a new layout manager also replaces the old one on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // The view-all listener is given the bound category as well as this adapter, while the
        // header button's listener gets only the adapter.
        recyclerView.setAdapter(adapter);
        ((TextView) movieCategoryBinding.viewAllButton).setOnClickListener(new ClickDispatcher2(this, 20, category));
        ((TextView) movieCategoryBinding.headerButton).setOnClickListener(new ClickDispatcher(22, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored, so every row uses the same category layout.
        return new SeriesCategoryHolder(MovieCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

   /** Replaces the rows with the given list (none when null) and redraws them. */
   public final void submitList(List list) {
      this.categories = list != null ? list : (List) EmptyList.INSTANCE;
      // Redraws every row without diffing, and because each bind builds a new inner adapter, all
      // visible categories rebuild their series lists.
      notifyDataSetChanged();
   }
}
