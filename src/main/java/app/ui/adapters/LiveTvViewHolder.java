/*
 * Holds any BindingContract and uses its getRoot() view without a cast; MainContentAdapter2 later
 * casts the binding to PosterCardBinding.
 */
package app.ui.adapters;


import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class LiveTvViewHolder extends RecyclerView.ViewHolder {
    public final BindingContract binding;

    public LiveTvViewHolder(BindingContract bundlePrefsStore) {
        super(bundlePrefsStore.getRoot());
        this.binding = bundlePrefsStore;
    }
}
