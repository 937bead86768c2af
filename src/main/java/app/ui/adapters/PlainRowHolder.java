/*
 * Wraps a TextRowBinding and passes its rootLayout without a cast; ConstraintLayoutHolder requires
 * that same root to be a ConstraintLayout.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

public final class PlainRowHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public PlainRowHolder(TextRowBinding textRowBinding) {
        super(textRowBinding.rootLayout);
        this.binding = textRowBinding;
    }
}
