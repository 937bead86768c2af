package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RecentSearchBinding;

/**
 * Holds one recent-search row. The binding's root must be a LinearLayout for the cast.
 */
public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public final RecentSearchBinding binding;

    public RecentSearchViewHolder(RecentSearchBinding recentSearchBinding) {
        super((LinearLayout) recentSearchBinding.rootLayout);
        this.binding = recentSearchBinding;
    }
}
