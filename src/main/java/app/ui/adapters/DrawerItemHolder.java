package app.ui.adapters;

import android.widget.LinearLayout;

import L2.ProfileSaveCallback;
import d2.ViewHolder;

/**
 * Keeps the adapter so click listeners can reach its listener. The root must be a LinearLayout.
 */
public final class DrawerItemHolder extends ViewHolder {
    public final ProfileSaveCallback binding;
    public DrawerItemHolder(MainContentAdapter adapter, ProfileSaveCallback binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    public final MainContentAdapter adapter;
}
