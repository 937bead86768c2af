/*
 * Deferred action, run through invoke, that opens a live TV channel. With kind 0 it starts
 * TvPlayerActivity from a Context and passes the channel and its category as extras. Any other
 * kind hands both to ErrorDialogs.openLiveTv with the activity of a LiveTvFragment.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.dialogs.ErrorDialogs;

public final class LiveTvAction implements Function0 {
    /**
     * Decides how context is cast in invoke: 0 needs a Context and any other value a
     * LiveTvFragment, or invoke throws ClassCastException.
     */
    public final int kind;
    public final LiveTv tv;
    public final LiveTvCategory category;
    public final Object context;

    public LiveTvAction(Object context, LiveTv tv, LiveTvCategory category, int kind) {
        this.kind = kind;
        this.context = context;
        this.tv = tv;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.context;
                Intent intent = new Intent(context, TvPlayerActivity.class);
                intent.putExtra("live_tv", this.tv);
                intent.putExtra("category", this.category);
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                ErrorDialogs.openLiveTv(((LiveTvFragment) this.context).requireActivity(), this.tv, this.category);
                // Both branches return Unit because Function0 must produce a result.
                return Unit.INSTANCE;
        }
    }
}
