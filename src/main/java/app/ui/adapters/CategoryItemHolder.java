/*
 * Wraps an IconTitleBinding as a RecyclerView row holder. The binding's root ConstraintLayout
 * becomes itemView, and the binding stays reachable for the adapter to fill.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.IconTitleBinding;

public final class CategoryItemHolder extends ViewHolder {

    public final IconTitleBinding binding;

    public CategoryItemHolder(IconTitleBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.binding = binding;
    }
}
