package app.ui.adapters;

import android.widget.LinearLayout;

import d2.e0_2;

import rows.MovieCategoryBinding;

/**
 * Wraps one category row; the binding root must be a LinearLayout, or the cast throws.
 */
public final class CategoryRowViewHolder extends e0_2 {
    public final MovieCategoryBinding binding;

    public CategoryRowViewHolder(MovieCategoryBinding movieCategoryBinding) {
        super((LinearLayout) movieCategoryBinding.root);
        this.binding = movieCategoryBinding;
    }
}
