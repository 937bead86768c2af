package app.ui.adapters;

import android.widget.LinearLayout;

import L2.NativeAdImage;
import d2.ViewHolder;

/**
 * Holder over a binding whose root must be a LinearLayout.
 */
public final class ValueItemHolder extends ViewHolder {

    public final NativeAdImage binding;

    public ValueItemHolder(NativeAdImage binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
