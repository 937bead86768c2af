package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import d2.ViewHolder;
import app.db.queries.PasswordDao;

/**
 * Holder over a binding whose root must be a ConstraintLayout.
 */
public final class CategoryItemHolder extends ViewHolder {

    public final PasswordDao binding;

    public CategoryItemHolder(PasswordDao binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
