package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.data.LiveTvWithProgrammes;

/**
 * Click on a channel row of LiveTvAdapter (kind 1: compact row, kind 0: row with programme): hands
 * the row's item (the channel with its programmes, as the live player's callbacks take it) and the
 * row's current adapter position to the adapter's onChannelClick.
 */
public final class LiveTvRowClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveTvAdapter adapter;
    public final LiveTvViewHolder holder;
    public final LiveTvWithProgrammes item;

    public LiveTvRowClickListener(LiveTvAdapter adapter, LiveTvViewHolder holder,
            LiveTvWithProgrammes item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds report the same thing; the position is read at click time.
        ((kotlin.jvm.functions.Function2) this.adapter.getOnChannelClick()).invoke(this.item,
                Integer.valueOf(this.holder.getBindingAdapterPosition()));
    }
}
