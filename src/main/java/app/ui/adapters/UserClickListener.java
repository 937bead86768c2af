/*
 * Sends a click on a user row to one of two callbacks held by a MultiTypeAdapter, chosen by the
 * stored kind. Kind 0 casts the adapter's extras field to a one-argument function and passes the
 * user. Any other kind casts its player field to a two-argument function and passes the clicked
 * view and the user, throwing first if the view is null.
 */
package app.ui.adapters;

import android.view.View;

import app.player.ui.MultiTypeAdapter;

import com.lanmelia.iptv.player.database.entities.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UserClickListener implements View.OnClickListener {

    public final int kind;
    public final MultiTypeAdapter callbacks;
    public final User user;

    public UserClickListener(MultiTypeAdapter multiTypeAdapter, User user, int kind) {
        this.kind = kind;
        this.callbacks = multiTypeAdapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function1) this.callbacks.extras).invoke(this.user);
                return;
            default:
                Function2 function2 = (Function2) this.callbacks.player;
                Intrinsics.checkNotNull(view);
                function2.invoke(view, this.user);
                return;
        }
    }
}
