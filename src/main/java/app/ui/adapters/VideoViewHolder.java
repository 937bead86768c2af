/*
 * Keeps the card binding of one grid-layout media file card, so binding code reaches the card's
 * views without finding them again.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardGridBinding;

/**
 * Media file card in the grid layout.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final CardGridBinding binding;

    public VideoViewHolder(CardGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
