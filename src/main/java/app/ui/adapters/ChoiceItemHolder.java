package app.ui.adapters;

import android.widget.LinearLayout;

import d2.ViewHolder;
import app.db.queries.ChoiceItemBinding;

/**
 * Holder over a binding whose root must be a LinearLayout.
 */
public final class ChoiceItemHolder extends ViewHolder {

    public final ChoiceItemBinding binding;

    public ChoiceItemHolder(ChoiceItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
