/*
 * Row holder for a TextRowBinding with a LinearLayout root. MediaPickerAdapter fills its textView
 * and rootLayout for choice rows.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.TextRowBinding;

public final class ChoiceItemHolder extends ViewHolder {

    public final TextRowBinding binding;

    public ChoiceItemHolder(TextRowBinding binding) {
        super((LinearLayout) binding.rootLayout);
        this.binding = binding;
    }
}
