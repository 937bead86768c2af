/*
 * One click listener serves several unrelated screens: type picks the branch, and origin, agreed
 * and alpha are cast to whatever that branch needs. Type 0 acts on a star rating and then closes
 * the dialog held in alpha. Type 1 opens the current video at the seek bar position. Types 2 and 3
 * report a picked list item and move the highlight. Any other type marks the chosen theme as
 * selected.
 */
package app.dispatch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.Themes;
import com.lanmelia.iptv.player.model.MediaFolderItem;

import java.util.Iterator;

import app.ui.adapters.ClickableCardHolder;
import app.ui.adapters.ConstraintLayoutHolder;
import app.ui.adapters.ConstraintPanelHolder;
import app.ui.adapters.MediaFolderAdapter;
import app.ui.adapters.MediaPickerAdapter;
import app.ui.adapters.ThemeAdAdapter;
import app.ui.callbacks.YoutubePlayerListener;
import app.util.ViewFinder;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import androidx.appcompat.app.AlertDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 rating, 1 video link, 2 media picker, 3 media folder, and any
     * other value the theme list.
     */
    public final int type;
    /**
     * What origin, agreed and alpha hold depends on type, so a listener built with a mismatched
     * type throws ClassCastException in onClick.
     */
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
                Ref.FloatRef ratingState = (Ref.FloatRef) this.origin;
                Context context = (Context) this.agreed;
                // High ratings are sent to the store listing
                if (ratingState.element >= 4.0d) {
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    String packageName = context.getPackageName();
                    // The market URI, with com.android.vending as the target package, goes to the
                    // store app itself. If that app is absent, startActivity throws
                    // ActivityNotFoundException and the https page for the same package opens
                    // instead.
                    Uri parse = Uri.parse("market://details?id=" + packageName);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setPackage("com.android.vending");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        Uri fromParts = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                        context.startActivity(new Intent("android.intent.action.VIEW", fromParts));
                    }
                } else {
                    // A rating below 4.0 stays in the app, e.g. 3.5 shows this message. The dialog
                    // is dismissed after either path.
                    String string = context.getString(R.string.rating_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewFinder.showToast(context, string, 0, 1);
                }
                ((AlertDialog) this.alpha).dismiss();
                break;
            case 1:
                String videoId = (String) this.origin;
                Intrinsics.checkNotNullParameter(videoId, "$videoId");
                DefaultPlayerUiController controller = (DefaultPlayerUiController) this.agreed;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter((YoutubePlayerListener) this.alpha, "this$1");
                Intent watchIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse(new StringBuilder("https://www.youtube.com/watch?v=").append(videoId).append("#t=")
                        .append(controller.youtubePlayerSeekBar.getSeekBar().getProgress()).toString()));
                try {
                    // Any exception from startActivity is caught and dropped, so the click has no
                    // visible effect when nothing can open the link.
                    controller.youTubeButton.getContext().startActivity(watchIntent);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 2:
                MediaPickerAdapter adapter2 = (MediaPickerAdapter) this.origin;
                // The listener is told about the item before selectedValue changes, so if it reads
                // the adapter it still sees the old selection.
                adapter2.listener.invoke(this.agreed);
                adapter2.selectedValue = ((ConstraintPanelHolder) this.alpha).getBindingAdapterPosition();
                // A full refresh rebinds every row, so any row that depends on selectedValue is
                // redrawn.
                adapter2.notifyDataSetChanged();
                break;
            case 3:
                MediaFolderAdapter adapter = (MediaFolderAdapter) this.origin;
                adapter.onFolderClick.invoke((MediaFolderItem) this.agreed);
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is no longer bound, and that value is then stored as the selected index.
                adapter.selectedIndex = ((ConstraintLayoutHolder) this.alpha).getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
                break;
            default:
                // Resets the selected flag on every Themes item, comparing each with the clicked
                // theme via Intrinsics.areEqual. Items of other types are left alone, then the card callback
                // gets the theme.
                ThemeAdAdapter themeAdapter = (ThemeAdAdapter) this.origin;
                Iterator iterator = themeAdapter.getItems().iterator();
                int i = 0;
                Themes themes = (Themes) this.alpha;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int i2 = i + 1;
                    // The counter only goes negative after wrapping past Integer.MAX_VALUE items,
                    // and then this throws instead of carrying on.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (next instanceof Themes) {
                        ((Themes) next).setSelected(Intrinsics.areEqual(next, themes));
                    }
                    i = i2;
                }
                ((ClickableCardHolder) this.agreed).onClick.invoke(themes);
                // By the time the list is redrawn, the callback has already seen the updated
                // selected flags.
                themeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
