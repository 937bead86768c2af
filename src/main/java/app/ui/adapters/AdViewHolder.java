package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdItemBinding;

/**
 * Holds the ad row (shimmer placeholder and ad frame) of the themes list.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final AdItemBinding binding;

    public AdViewHolder(AdItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
