/*
 * Keeps the binding of one movie-category row, whose LinearLayout root becomes the item view; any
 * other root type fails the cast.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.MovieCategoryBinding;

public final class CategoryRowViewHolder extends ViewHolder {
    public final MovieCategoryBinding binding;

    public CategoryRowViewHolder(MovieCategoryBinding movieCategoryBinding) {
        super((LinearLayout) movieCategoryBinding.rootLayout);
        this.binding = movieCategoryBinding;
    }
}
