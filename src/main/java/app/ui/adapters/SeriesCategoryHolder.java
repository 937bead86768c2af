/*
 * Holds one series category row for SeriesCategoryAdapter, which binds its title, inner list and
 * buttons; the binding's rootLayout must be a LinearLayout.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MovieCategoryBinding;

public final class SeriesCategoryHolder extends RecyclerView.ViewHolder {
    public final MovieCategoryBinding binding;

    public SeriesCategoryHolder(MovieCategoryBinding movieCategoryBinding) {
        super((LinearLayout) movieCategoryBinding.rootLayout);
        this.binding = movieCategoryBinding;
    }
}
