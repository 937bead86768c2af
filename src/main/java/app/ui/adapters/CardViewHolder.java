package app.ui.adapters;

import androidx.cardview.widget.CardView;

import d2.e0_2;

import app.db.queries.CardItemBinding;

/**
 * Keeps the owning adapter next to the binding; the binding root must be a CardView.
 */
public final class CardViewHolder extends e0_2 {
    public final MainContentAdapter adapter;
    public final CardItemBinding binding;

    public CardViewHolder(MainContentAdapter mainContentAdapter, CardItemBinding cardItemBinding) {
        super((CardView) cardItemBinding.root);
        this.adapter = mainContentAdapter;
        this.binding = cardItemBinding;
    }
}
