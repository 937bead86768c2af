/*
 * Wraps a TextRowBinding as a row whose rootLayout must be a ConstraintLayout, or construction
 * throws ClassCastException; PlainRowHolder takes the same binding without that cast.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

public final class ConstraintLayoutHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public ConstraintLayoutHolder(TextRowBinding constraintItemBinding) {
        super((ConstraintLayout) constraintItemBinding.rootLayout);
        this.binding = constraintItemBinding;
    }
}
