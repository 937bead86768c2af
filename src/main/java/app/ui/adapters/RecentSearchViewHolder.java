/*
 * Holds a recent search row built by MainContentAdapter2; the binding's rootLayout must be a
 * LinearLayout, which is the type that adapter casts it to when building the binding.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTitleBinding;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public final IconTitleBinding binding;

    public RecentSearchViewHolder(IconTitleBinding recentSearchBinding) {
        super((LinearLayout) recentSearchBinding.rootLayout);
        this.binding = recentSearchBinding;
    }
}
