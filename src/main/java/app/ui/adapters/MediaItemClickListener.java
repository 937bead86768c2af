/*
 * Passes the stored MediaItem to a single callback when its view is clicked. The kind is stored
 * and switched on, but every case makes the same call, so 0, 1 and any other value behave alike.
 * The callback's return value is dropped.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.model.MediaItem;

import kotlin.jvm.functions.Function1;

public final class MediaItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Function1 callback;
    public final MediaItem item;

    public MediaItemClickListener(Function1 function1, MediaItem mediaItem, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.item = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return;
            case 1:
                this.callback.invoke(this.item);
                return;
            default:
                this.callback.invoke(this.item);
                return;
        }
    }
}
