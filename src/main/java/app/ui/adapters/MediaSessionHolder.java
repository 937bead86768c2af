/*
 * Wraps an IconTitleBinding as a RecyclerView row; as in RecentSearchViewHolder, construction
 * throws ClassCastException unless its rootLayout is a LinearLayout.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import app.ui.binding.IconTitleBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MediaSessionHolder extends RecyclerView.ViewHolder {
    public final IconTitleBinding binding;

    public MediaSessionHolder(IconTitleBinding binding) {
        super((LinearLayout) binding.rootLayout);
        this.binding = binding;
    }
}
