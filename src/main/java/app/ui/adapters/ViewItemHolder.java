/*
 * Wraps an IconTitleBinding and passes rootLayout without a cast, unlike RecentSearchViewHolder
 * and MediaSessionHolder, which require a LinearLayout root.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTitleBinding;

public final class ViewItemHolder extends RecyclerView.ViewHolder {
    public final IconTitleBinding binding;

    public ViewItemHolder(IconTitleBinding iconTitleBinding) {
        super(iconTitleBinding.rootLayout);
        this.binding = iconTitleBinding;
    }
}
