/*
 * Holds a drawer row's DrawerItemBinding together with the MainContentAdapter that created it.
 * Binding can then build a DrawerItemClickListener that reaches that adapter's listener.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import app.ui.binding.DrawerItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DrawerItemHolder extends ViewHolder {
    public final DrawerItemBinding binding;
    public DrawerItemHolder(MainContentAdapter adapter, DrawerItemBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    public final MainContentAdapter adapter;
}
