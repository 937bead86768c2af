/*
 * Lists movie categories as rows, each with a heading and a horizontal strip of that category's
 * movies. The list starts empty and is replaced as a whole by submitList. Each bind builds a new
 * MainContentAdapter over the category's movies and attaches it, with a fresh horizontal layout
 * manager, to the row's nested RecyclerView. The view-all and header buttons get click dispatchers
 * that carry this adapter, and the view-all dispatcher also carries the category.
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

import app.ui.callbacks.SwitchFunction;

import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;


import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.dispatch.ClickDispatcher;
import app.dispatch.ClickDispatcher2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MovieCategoryBinding;

public final class MovieCategoryAdapter extends Adapter {
    public final Function1 onMovieClick;
    /**
     * Kept non-null by the constructor and submitList, which substitute Kotlin's EmptyList, so
     * getItemCount can call size directly.
     */
    public List movieCategories;
    public final Function1 onSeriesClick;
    public final Function0 onMoreClick;

    /**
     * Stores the three callbacks. The row list starts empty, so nothing shows until submitList is
     * called.
     */
    public MovieCategoryAdapter(Function1 function1, Function1 function12, Function0 function13) {
        this.onMovieClick = function1;
        this.onSeriesClick = function12;
        this.onMoreClick = function13;
        this.movieCategories = (List) EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        // Counts every category, including empty ones, which still get a row showing the empty
        // state.
        return this.movieCategories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CategoryRowViewHolder categoryRowViewHolder = (CategoryRowViewHolder) viewHolder;
        // Each element must be a MovieCategoryWithMovies, and anything else fails this cast.
        MovieCategoryWithMovies movieCategoryWithMovies = (MovieCategoryWithMovies) this.movieCategories.get(i);
        MovieCategoryBinding movieCategoryBinding = categoryRowViewHolder.binding;
        ((TextView) movieCategoryBinding.categoryName).setText(movieCategoryWithMovies.getCategory().getCategory_name());
        // A new inner adapter on every bind means a recycled row never keeps the previous
        // category's movies, at the cost of rebuilding each time.
        MainContentAdapter mainContentAdapter = new MainContentAdapter(movieCategoryWithMovies.getMovies(), new SwitchFunction(17, this), 3);
        // Both views are set in each branch because rows are recycled. An empty category shows the
        // empty state and hides the heading.
        if (movieCategoryWithMovies.getMovies().isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) movieCategoryBinding.emptyStateRvItems;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "emptyStateRvItems");
            linearLayout.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout = (ConstraintLayout) movieCategoryBinding.headingLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "headingLayout");
            constraintLayout.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) movieCategoryBinding.emptyStateRvItems;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "emptyStateRvItems");
            linearLayout2.setVisibility(View.GONE);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) movieCategoryBinding.headingLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "headingLayout");
            constraintLayout2.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) movieCategoryBinding.recyclerView;
        // Orientation 0 is horizontal and not reversed. The layout manager is replaced on every
        // bind together with the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(mainContentAdapter);
        ((TextView) movieCategoryBinding.viewAllButton).setOnClickListener(new ClickDispatcher2(this, 16, movieCategoryWithMovies));
        ((TextView) movieCategoryBinding.headerButton).setOnClickListener(new ClickDispatcher(21, this));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Every row holder uses the same layout, whatever the view type.
        MovieCategoryBinding inflate = MovieCategoryBinding.inflate(from, viewGroup);
        return new CategoryRowViewHolder(inflate);
    }

   /** Replaces the rows with the given list (none when null) and redraws them. */
   public final void submitList(List list) {
      this.movieCategories = list != null ? list : (List) EmptyList.INSTANCE;
      // notifyDataSetChanged redraws every row without diffing, so even unchanged categories are
      // rebound and get new inner adapters.
      notifyDataSetChanged();
   }
}
