/*
 * Click listener for one drawer row. On click it reads the adapter's listener as a two-argument
 * function and calls it with the stored DrawerItem and the row position, boxed to Integer. That
 * position is fixed when the row is bound.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.model.DrawerItem;

import kotlin.jvm.functions.Function2;

public final class DrawerItemClickListener implements View.OnClickListener {
    public final DrawerItem item;
    public final int position;
    public final MainContentAdapter adapter;

    public DrawerItemClickListener(MainContentAdapter adapter, DrawerItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = (Function2) this.adapter.listener;
        DrawerItem drawerItem = this.item;
        Integer valueOf = this.position;
        listener.invoke(drawerItem, valueOf);
    }
}
