package app.dispatch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.FD;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.Themes;
import com.lanmelia.iptv.player.model.MediaFolderItem;

import java.util.Iterator;

import Y9.l_2;
import app.ui.adapters.ClickableCardHolder;
import app.ui.adapters.ConstraintLayoutHolder;
import app.ui.adapters.ConstraintPanelHolder;
import app.ui.adapters.MediaFolderAdapter;
import app.ui.adapters.MediaPickerAdapter;
import app.ui.adapters.ThemeAdAdapter;
import app.ui.callbacks.YoutubePlayerListener;
import app.util.ViewFinder;
import controls.b_2;
import j.f_2;
import ma.j_2;
import ma.p_2;

/**
 * One listener for five click actions. The type picks the case and decides what origin, agreed and
 * alpha hold.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object agreed;
    public final Object origin;
    public final Object alpha;

    public ActionClickListener(Object origin, Object agreed, Object alpha, int type) {
        this.type = type;
        this.origin = origin;
        this.agreed = agreed;
        this.alpha = alpha;
    }

    @Override
    public final void onClick(View it) {

        switch (type)
        {
            case 0:
                p_2 ratingState = (p_2) this.origin;
                Context context = (Context) this.agreed;
                // High ratings are sent to the store listing
                if (ratingState.C >= 4.0d) {
                    j_2.f(context, "<this>");
                    // The store URL is built from this app's own package name.
                    String packageName = context.getPackageName();
                    Uri parse = Uri.parse("market://details?id=" + packageName);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // Pinned to the Play Store package, so the market: URI is not offered to other
                    // handlers.
                    intent.setPackage("com.android.vending");
                    // If no store app handles it, the web listing opens instead; a failure there
                    // too is not caught.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        Uri fromParts = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                        context.startActivity(new Intent("android.intent.action.VIEW", fromParts));
                    }
                } else {
                    // Lower ratings only show a message; the dialog is dismissed in both branches.
                    String string = context.getString(R.string.rating_message);
                    j_2.e(string, "getString(...)");
                    ViewFinder.showToast(context, string, 0, 1);
                }
                ((f_2) this.alpha).dismiss();
                break;
            case 1:
                String videoId = (String) this.origin;
                j_2.f(videoId, "$videoId");
                b_2 controller = (b_2) this.agreed;
                j_2.f(controller, "this$0");
                j_2.f((YoutubePlayerListener) this.alpha, "this$1");
                // The seek bar progress goes after #t=, e.g. progress 90 ends the URL in #t=90.
                Intent watchIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse(FD.m("https://www.youtube.com/watch?v=", videoId, "#t=")
                        .append(controller.n.getSeekBar().getProgress()).toString()));
                // Any launch failure is swallowed, and the click then has no visible effect.
                try {
                    controller.j.getContext().startActivity(watchIntent);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 2:
                MediaPickerAdapter adapter2 = (MediaPickerAdapter) this.origin;
                // The callback runs before selectedPosition changes, so it still sees the old
                // selection.
                adapter2.listener.invoke(this.agreed);
                adapter2.selectedPosition = ((ConstraintPanelHolder) this.alpha).b();
                adapter2.d();
                break;
            case 3:
                MediaFolderAdapter adapter = (MediaFolderAdapter) this.origin;
                adapter.onFolderClick.invoke((MediaFolderItem) this.agreed);
                // The callback gets the folder item before the selection moves to this holder's
                // position.
                adapter.selectedPosition = ((ConstraintLayoutHolder) this.alpha).b();
                adapter.d();
                break;
            default:
                // Resets the selected flag on every Themes item, comparing each with the clicked
                // theme via j_2.a. Items of other types are left alone, then the card callback
                // gets the theme.
                ThemeAdAdapter themeAdapter = (ThemeAdAdapter) this.origin;
                Iterator iterator = themeAdapter.items.iterator();
                int i = 0;
                Themes themes = (Themes) this.alpha;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int i2 = i + 1;
                    // i is used only for this guard. It can go negative only after more than
                    // Integer.MAX_VALUE items.
                    if (i < 0) {
                        l_2.X();
                        throw null;
                    }
                    if (next instanceof Themes) {
                        ((Themes) next).setSelected(j_2.a(next, themes));
                    }
                    i = i2;
                }
                ((ClickableCardHolder) this.agreed).onClick.invoke(themes);
                themeAdapter.d();
                break;
        }
    }
}
