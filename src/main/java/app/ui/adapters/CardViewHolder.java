/*
 * Holds one card item's binding, with its root as the item view, plus a reference to a
 * MainContentAdapter.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.ImageCardBinding;

public final class CardViewHolder extends ViewHolder {
    public final MainContentAdapter adapter;
    public final ImageCardBinding binding;

    public CardViewHolder(MainContentAdapter mainContentAdapter, ImageCardBinding cardItemBinding) {
        // The binding's root must be a CardView, or this cast throws ClassCastException.
        super((CardView) cardItemBinding.rootLayout);
        this.adapter = mainContentAdapter;
        this.binding = cardItemBinding;
    }
}
