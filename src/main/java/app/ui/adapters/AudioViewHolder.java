/*
 * Keeps the card binding of one list-layout media file row, so binding code reaches the card's
 * views without finding them again.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardGridBinding;

/**
 * Media file card in the list layout.
 */
public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final CardGridBinding binding;

    public AudioViewHolder(CardGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
