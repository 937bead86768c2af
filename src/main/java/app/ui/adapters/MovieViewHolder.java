package app.ui.adapters;

import android.widget.LinearLayout;

import d2.e0_2;

import items.ItemBinding;

/**
 * Holds a list-style movie row; the binding root must be a LinearLayout.
 */
public final class MovieViewHolder extends e0_2 {
    public final ItemBinding binding;

    public MovieViewHolder(ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
