package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import items.ConstraintItemBinding;

/**
 * Holds one constraint item row. The binding's root must be a ConstraintLayout for the cast.
 */
public final class ConstraintLayoutHolder extends RecyclerView.ViewHolder {
    public final ConstraintItemBinding binding;

    public ConstraintLayoutHolder(ConstraintItemBinding constraintItemBinding) {
        super((ConstraintLayout) constraintItemBinding.rootLayout);
        this.binding = constraintItemBinding;
    }
}
