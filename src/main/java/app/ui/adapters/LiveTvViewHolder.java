package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.db.queries.BundlePrefsStore;

/**
 * Row holder for live channels. The binding's target view is the LinearLayout root.
 */
public final class LiveTvViewHolder extends RecyclerView.ViewHolder {
    public final BundlePrefsStore binding;

    public LiveTvViewHolder(BundlePrefsStore bundlePrefsStore) {
        super((LinearLayout) bundlePrefsStore.target);
        this.binding = bundlePrefsStore;
    }
}
