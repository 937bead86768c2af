package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.SwitchFunction;

import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies;

import d2.H_2;
import d2.e0_2;

import fragments.HomeActionCallback;
import fragments.HomeItemCallback;

import java.util.List;

import la.a_2;
import la.l_2;
import app.dispatch.ClickDispatcher;
import listeners.ItemClickDispatcher;
import ma.j_2;
import rows.MovieCategoryBinding;
import Y9.t_2;

/**
 * Vertical list of categories. Each row holds its own horizontal list of that category's movies.
 */
public final class MovieCategoryAdapter extends H_2 {
    public final l_2 onMovieClick;
    public List movieCategories;
    public final l_2 onSeriesClick;
    public final a_2 onMoreClick;

    public MovieCategoryAdapter(HomeItemCallback function1, HomeItemCallback function12, HomeActionCallback function13) {
        this.onMovieClick = function1;
        this.onSeriesClick = function12;
        this.onMoreClick = function13;
        // movieCategories is public and not final. Row count and binding read it directly, so
        // reassigning it changes what every later bind sees.
        this.movieCategories = t_2.C;
    }

    @Override
    public int a() {
        return this.movieCategories.size();
    }

    @Override
    public void f(e0_2 viewHolder, int i) {
        CategoryRowViewHolder categoryRowViewHolder = (CategoryRowViewHolder) viewHolder;
        MovieCategoryWithMovies movieCategoryWithMovies = (MovieCategoryWithMovies) this.movieCategories.get(i);
        MovieCategoryBinding movieCategoryBinding = categoryRowViewHolder.binding;
        ((TextView) movieCategoryBinding.categoryTitle).setText(movieCategoryWithMovies.getCategory().getCategory_name());
        // A new inner adapter is built on every bind, so a recycled row never keeps movies from
        // the category it showed before.
        MainContentAdapter mainContentAdapter = new MainContentAdapter(movieCategoryWithMovies.getMovies(), new SwitchFunction(17, this), 3);
        // Both views are set in each branch because rows are recycled. An empty category shows the
        // empty state and hides the heading (8 is GONE, 0 is VISIBLE).
        if (movieCategoryWithMovies.getMovies().isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) movieCategoryBinding.emptyStateRvItems;
            j_2.e(linearLayout, "emptyStateRvItems");
            linearLayout.setVisibility(0);
            ConstraintLayout constraintLayout = (ConstraintLayout) movieCategoryBinding.headingLayout;
            j_2.e(constraintLayout, "headingLayout");
            constraintLayout.setVisibility(8);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) movieCategoryBinding.emptyStateRvItems;
            j_2.e(linearLayout2, "emptyStateRvItems");
            linearLayout2.setVisibility(8);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) movieCategoryBinding.headingLayout;
            j_2.e(constraintLayout2, "headingLayout");
            constraintLayout2.setVisibility(0);
        }
        RecyclerView recyclerView = (RecyclerView) movieCategoryBinding.recyclerView;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(0));
        recyclerView.setAdapter(mainContentAdapter);
        ((TextView) movieCategoryBinding.viewAllButton).setOnClickListener(new ItemClickDispatcher(this, 16, movieCategoryWithMovies));
        ((TextView) movieCategoryBinding.actionButton).setOnClickListener(new ClickDispatcher(21, this));
    }

    @Override
    public e0_2 g(ViewGroup viewGroup, int i) {
        j_2.f(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        MovieCategoryBinding inflate = MovieCategoryBinding.inflate(from, viewGroup);
        return new CategoryRowViewHolder(inflate);
    }
}
