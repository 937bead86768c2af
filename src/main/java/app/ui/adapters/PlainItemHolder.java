/*
 * Wraps an ExtraHolder binding and passes its rootLayout to the ViewHolder without a cast, so any
 * root view type is accepted.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExtraHolder;

public final class PlainItemHolder extends RecyclerView.ViewHolder {
    public final ExtraHolder binding;

    public PlainItemHolder(ExtraHolder extraHolder) {
        super(extraHolder.rootLayout);
        this.binding = extraHolder;
    }
}
