package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.db.queries.BundlePrefsStore;

/**
 * Same binding type as LiveTvViewHolder, but this holder requires target to be a ConstraintLayout.
 */
public final class ConstraintTvHolder extends RecyclerView.ViewHolder {
    public final BundlePrefsStore binding;

    public ConstraintTvHolder(BundlePrefsStore bundlePrefsStore) {
        super((ConstraintLayout) bundlePrefsStore.target);
        this.binding = bundlePrefsStore;
    }
}
