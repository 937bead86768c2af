package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTitleBinding;

/**
 * Holds an icon-and-title row of the movie category lists.
 */
public final class IconTitleItemHolder extends RecyclerView.ViewHolder {
    public final IconTitleBinding binding;

    public IconTitleItemHolder(IconTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
