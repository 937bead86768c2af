/*
 * Wraps a MediaFileItemBinding as a RecyclerView row and hands its root to the ViewHolder; the
 * cast throws ClassCastException unless that root is a CardView.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MediaFileItemBinding;

public final class CardRowHolder extends RecyclerView.ViewHolder {
    public final MediaFileItemBinding binding;

    public CardRowHolder(MediaFileItemBinding fragmentNativeAdBinding) {
        super((CardView) fragmentNativeAdBinding.root);
        this.binding = fragmentNativeAdBinding;
    }
}
