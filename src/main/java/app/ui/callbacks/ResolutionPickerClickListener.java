/*
 * Applies a resolution choice from a list dialog to a player's DefaultTrackSelector. Types 0 and 1
 * do the same work for PlayerActivity and TvPlayerActivity. They read the row index
 * DialogClickListener stored, treat row 0 as automatic and clear the video size limits, and
 * otherwise take items at row minus one, split it on "x" into width and height, toast the height
 * and pin the selector to that size. Other types pass their fields, the dialog and the index to a
 * static method.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import config.AppConfig;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResolutionPickerClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;
    public final List items;

    /**
     * Types 0 and 1 need target to be the activity, argument a Context for toasts, and items the
     * resolution strings for rows after the first.
     */
    public ResolutionPickerClickListener(Object obj, Object obj2, List list, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
        this.items = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // The click index i is not used here; the chosen row comes from the field set by
                // the list's item listener.
                int selectedIndex = playerActivity.retryCount;
                Context context = (Context) this.argument;
                // Row 0 is the automatic entry, so the list has one more row than items.
                if (selectedIndex == 0) {
                    // Toast duration 0 is Toast.LENGTH_SHORT; the message starts with the text of
                    // a string resource.
                    Toast.makeText(context, context.getText(2132017202) + " will choose video resolution automatically.", 0).show();
                    DefaultTrackSelector trackSelector = playerActivity.renderersFactory;
                    // With no selector yet, the toast still shows but no limits change.
                    if (trackSelector != null) {
                        DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
                        builder.clearVideoSizeConstraints();
                        trackSelector.setParameters(builder);
                    }
                } else {
                    // Row n maps to items[n - 1]; a row past the end of items throws
                    // IndexOutOfBoundsException.
                    Object obj = this.items.get(selectedIndex - 1);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    CharSequence charSequence = (CharSequence) obj;
                    // Splits around every literal "x": "1280x720" gives ["1280", "720"], and text
                    // with no "x" stays one part.
                    Pattern patternCompile = Pattern.compile("x");
                    Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                    Matcher matcher = patternCompile.matcher(charSequence);
                    List parts;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int i4 = 0;
                        do {
                            arrayList.add(charSequence.subSequence(i4, matcher.start()).toString());
                            i4 = matcher.end();
                        } while (matcher.find());
                        arrayList.add(charSequence.subSequence(i4, charSequence.length()).toString());
                        parts = arrayList;
                    } else {
                        parts = kotlin.collections.CollectionsKt.listOf(charSequence.toString());
                    }
                    // drop trailing empty parts
                    List trimmedParts;
                    trim:
                    {
                        if (!parts.isEmpty()) {
                            // Walks back from the end; at the first non-empty part nextIndex() is
                            // that part's position, so take keeps it and everything before it.
                            ListIterator listIterator = parts.listIterator(parts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    // For example, "1920x1080x" splits into ["1920", "1080", ""],
                                    // and here the last non-empty part sits at position 1, so
                                    // take(2) keeps ["1920", "1080"].
                                    trimmedParts = kotlin.collections.CollectionsKt.take((Iterable) parts, listIterator.nextIndex() + 1);
                                    break trim;
                                }
                            }
                        }
                        // Reached only if every part is empty, for example for the text "x".
                        trimmedParts = kotlin.collections.CollectionsKt.emptyList();
                    }
                    String[] strArr = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
                    // Needs at least two parts; with only one, strArr[1] throws
                    // ArrayIndexOutOfBoundsException before the toast or any selector change.
                    Toast.makeText(context, "Video will be played with " + strArr[1] + "p resolution.", 0).show();
                    // parseInt throws NumberFormatException on non-digit text, such as spaces
                    // around the "x".
                    int width = Integer.parseInt(strArr[0]);
                    int height = Integer.parseInt(strArr[1]);
                    DefaultTrackSelector trackSelector = playerActivity.renderersFactory;
                    if (trackSelector != null) {
                        DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
                        // Equal max and min limits narrow the allowed video size range to this one
                        // resolution; setParameters applies it to the selector.
                        builder.setMaxVideoSize(width, height);
                        builder.setMinVideoSize(width, height);
                        trackSelector.setParameters(builder);
                    }
                }
                break;
            case 1:
                TvPlayerActivity tvPlayerActivity = (TvPlayerActivity) this.target;
                int tvSelectedIndex = tvPlayerActivity.pendingIndex;
                Context context2 = (Context) this.argument;
                // Same flow as type 0, but on TvPlayerActivity's playerFactory selector, which
                // checkNotNull requires to be set instead of skipping when null.
                if (tvSelectedIndex == 0) {
                    Toast.makeText(context2, context2.getText(2132017202) + " will choose video resolution automatically.", 0).show();
                    DefaultTrackSelector trackSelector = tvPlayerActivity.playerFactory;
                    Intrinsics.checkNotNull(trackSelector);
                    // The field is read twice; the builder comes from the second read and is
                    // applied through the first.
                    DefaultTrackSelector trackSelector2 = tvPlayerActivity.playerFactory;
                    Intrinsics.checkNotNull(trackSelector2);
                    DefaultTrackSelector.Parameters.Builder builder = trackSelector2.getParameters().buildUpon();
                    builder.clearVideoSizeConstraints();
                    trackSelector.setParameters(builder);
                } else {
                    // Same row-to-item mapping as type 0: row n uses items[n - 1].
                    Object obj2 = this.items.get(tvSelectedIndex - 1);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    CharSequence charSequence2 = (CharSequence) obj2;
                    Pattern patternCompile2 = Pattern.compile("x");
                    Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
                    Matcher matcher2 = patternCompile2.matcher(charSequence2);
                    List parts;
                    if (matcher2.find()) {
                        ArrayList arrayList2 = new ArrayList(10);
                        int i8 = 0;
                        do {
                            arrayList2.add(charSequence2.subSequence(i8, matcher2.start()).toString());
                            i8 = matcher2.end();
                        } while (matcher2.find());
                        arrayList2.add(charSequence2.subSequence(i8, charSequence2.length()).toString());
                        parts = arrayList2;
                    } else {
                        parts = kotlin.collections.CollectionsKt.listOf(charSequence2.toString());
                    }
                    // drop trailing empty parts
                    List trimmedParts;
                    trim:
                    {
                        if (!parts.isEmpty()) {
                            ListIterator listIterator2 = parts.listIterator(parts.size());
                            while (listIterator2.hasPrevious()) {
                                if (((String) listIterator2.previous()).length() != 0) {
                                    trimmedParts = kotlin.collections.CollectionsKt.take((Iterable) parts, listIterator2.nextIndex() + 1);
                                    break trim;
                                }
                            }
                        }
                        trimmedParts = kotlin.collections.CollectionsKt.emptyList();
                    }
                    String[] strArr2 = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
                    // Here the toast is shown before the null checks below, so a missing selector
                    // throws only after the message appears.
                    Toast.makeText(context2, "Video will be played with " + strArr2[1] + "p resolution.", 0).show();
                    int width = Integer.parseInt(strArr2[0]);
                    int height = Integer.parseInt(strArr2[1]);
                    DefaultTrackSelector trackSelector = tvPlayerActivity.playerFactory;
                    Intrinsics.checkNotNull(trackSelector);
                    DefaultTrackSelector trackSelector2 = tvPlayerActivity.playerFactory;
                    Intrinsics.checkNotNull(trackSelector2);
                    DefaultTrackSelector.Parameters.Builder builder = trackSelector2.getParameters().buildUpon();
                    builder.setMaxVideoSize(width, height);
                    builder.setMinVideoSize(width, height);
                    trackSelector.setParameters(builder);
                }
                break;
            default:
                // For any other type, argument and target are cast to the types the static method
                // takes, and the dialog and click index are passed through.
                com.onesignal.inAppMessages.internal.b_2 message = (com.onesignal.inAppMessages.internal.b_2) this.argument;
                List list = this.items;
                com.onesignal.inAppMessages.internal.V_2.a((com.onesignal.inAppMessages.internal.V_2) this.target, message, list,
                        dialogInterface, i);
                break;
        }
    }
}
