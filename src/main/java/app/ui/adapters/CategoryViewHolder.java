package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

/**
 * Holds one movie category name row of the category side list.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public CategoryViewHolder(TextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
