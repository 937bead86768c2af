/*
 * Keeps the icon-and-title binding of one grid movie item; its LinearLayout root becomes the item
 * view, and other root types fail the cast.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.IconTitleBinding;

public final class MovieViewHolder extends ViewHolder {
    public final IconTitleBinding binding;

    public MovieViewHolder(IconTitleBinding itemBinding) {
        super((LinearLayout) itemBinding.rootLayout);
        this.binding = itemBinding;
    }
}
