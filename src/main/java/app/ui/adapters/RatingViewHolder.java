/*
 * Keeps the binding of one rating card used in the list layout; its ConstraintLayout root is the
 * item view, and any other root type fails the cast.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RatingCardBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RatingViewHolder extends ViewHolder {
    public final RatingCardBinding binding;

    public RatingViewHolder(RatingCardBinding ratingItemBinding) {
        super((ConstraintLayout) ratingItemBinding.root);
        this.binding = ratingItemBinding;
    }
}
