/*
 * Row holder over a BindingHolder. It passes the binding's root to ViewHolder as a LinearLayout,
 * and that cast throws if the root is any other view type.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.db.queries.BindingHolder;

public final class LinearItemHolder extends ViewHolder {
    public final BindingHolder binding;
    public LinearItemHolder(BindingHolder binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
