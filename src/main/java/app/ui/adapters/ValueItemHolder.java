/*
 * Row holder for numeric option rows in MediaPickerAdapter. It keeps the TextRowBinding whose
 * LinearLayout root and text view the adapter fills.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import app.ui.binding.TextRowBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ValueItemHolder extends ViewHolder {

    public final TextRowBinding binding;

    public ValueItemHolder(TextRowBinding binding) {
        super((LinearLayout) binding.rootLayout);
        this.binding = binding;
    }
}
