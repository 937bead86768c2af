/*
 * Wraps a RatingCardBinding as a RecyclerView row and exposes it to adapters; construction throws
 * ClassCastException unless its root is a ConstraintLayout.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RatingCardBinding;

public final class ConstraintTvHolder extends RecyclerView.ViewHolder {
    public final RatingCardBinding binding;

    public ConstraintTvHolder(RatingCardBinding bundlePrefsStore) {
        super((ConstraintLayout) bundlePrefsStore.root);
        this.binding = bundlePrefsStore;
    }
}
