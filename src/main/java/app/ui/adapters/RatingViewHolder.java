package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import cards.RatingItemBinding;

import d2.e0_2;

/**
 * Holds a rating card row; the binding root must be a ConstraintLayout, or the cast throws.
 */
public final class RatingViewHolder extends e0_2 {
    public final RatingItemBinding binding;

    public RatingViewHolder(RatingItemBinding ratingItemBinding) {
        super((ConstraintLayout) ratingItemBinding.root);
        this.binding = ratingItemBinding;
    }
}
