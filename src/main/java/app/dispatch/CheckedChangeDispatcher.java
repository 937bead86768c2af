/*
 * Handles check-state changes for two groups of checkboxes, with the mode given at construction
 * choosing the behaviour. Modes 0 to 4 make a sort dialog's five boxes act like radio buttons.
 * Checking one of them stores its SortOrder in a shared Ref holder and unchecks the other four.
 * Any other mode does the same for a list of stream format boxes, then saves the chosen
 * StreamFormat's name in shared preferences.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lanmelia.iptv.player.views.activities.SettingsActivity;

import java.util.List;

import app.sorting.SortOrder;
import app.options.StreamFormat;
import app.ui.binding.SortDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One listener class serves several checkboxes, and what state and host must be depends on mode. A
 * mismatch only fails, with ClassCastException, when a box changes.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    /**
     * Values 0 to 4 each pick one sort box; any other value selects the stream format handling.
     */
    public final int mode;
    public final Object state;
    public final Object host;

    /**
     * For modes 0 to 4, state must be a Ref.ObjectRef and host a SortDialogBinding. Otherwise
     * state must be a List of AppCompatCheckBox and host a SettingsActivity.
     */
    public CheckedChangeDispatcher(Object state, int mode, Object host) {
        this.mode = mode;
        this.state = state;
        this.host = host;
    }

    /**
     * Only a box becoming checked has an effect; unchecking leaves the stored choice as it was.
     * The setChecked(false) calls below re-enter this method for the other boxes with isChecked
     * false, which does nothing, so there is no loop and no repeated save.
     */
    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object state = this.state;
        Object host = this.host;
        switch(this.mode) {
            // Mode 0 belongs to cbSortByName, so the other four boxes are cleared; each following
            // mode clears every box but its own in the same way.
            case 0: {
                // Throws if buttonView is null, even though these modes never read it.
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                if(isChecked) {
                    ((Ref.ObjectRef)state).element = SortOrder.DEFAULT;
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByDateReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByRatingReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByLatestAdded).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByOldestAdded).setChecked(false);
                    return;
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                if(isChecked) {
                    ((Ref.ObjectRef)state).element = SortOrder.ASCENDING;
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByName).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByRatingReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByLatestAdded).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByOldestAdded).setChecked(false);
                    return;
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                if(isChecked) {
                    ((Ref.ObjectRef)state).element = SortOrder.DESCENDING;
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByName).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByDateReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByLatestAdded).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByOldestAdded).setChecked(false);
                    return;
                }
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                if(isChecked) {
                    ((Ref.ObjectRef)state).element = SortOrder.RECENT_FIRST;
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByName).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByDateReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByRatingReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByOldestAdded).setChecked(false);
                    return;
                }
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                if(isChecked) {
                    ((Ref.ObjectRef)state).element = SortOrder.RECENT_LAST;
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByName).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByDateReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByRatingReverse).setChecked(false);
                    ((AppCompatCheckBox)((SortDialogBinding)host).cbSortByLatestAdded).setChecked(false);
                    return;
                }
                break;
            }
            default: {
                StreamFormat format;
                // static read kept so the activity class is initialized
                // (The Kotlin original read SettingsActivity.Companion here; the Java activity has no companion.)
                // Unchecking a format box saves nothing and leaves the other boxes as they are.
                if(isChecked) {
                    // only one stream format checkbox stays checked
                    for(Object item: ((Iterable)((List)state))) {
                        // Each list element must be an AppCompatCheckBox, or this cast throws.
                        AppCompatCheckBox checkBox = (AppCompatCheckBox)item;
                        // The comparison uses equals, so the clicked box keeps its checked state
                        // and every other box in the list is cleared.
                        if(!Intrinsics.areEqual(checkBox, buttonView)) {
                            checkBox.setChecked(false);
                        }
                    }
                    Intrinsics.checkNotNull(buttonView);
                    ((SettingsActivity)host).getClass();
                    // The format comes from the view id: 2131362072 gives MPEGTS, 2131362055 gives
                    // HLS, and any other id falls back to DEFAULT.
                    int id = buttonView.getId();
                    if(id == 2131362072) {
                        format = StreamFormat.MPEGTS;
                    }
                    else {
                        format = id == 2131362055 ? StreamFormat.HLS : StreamFormat.DEFAULT;
                    }
                    // When the shared editor has not been set up, the choice is not saved,
                    // although the boxes have already been updated.
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if(editor != null) {
                        // Stores the enum constant name, e.g. "HLS", so the value can be mapped
                        // back with StreamFormat.valueOf. apply writes asynchronously and does not
                        // block the click.
                        SharedPreferences.Editor updated = editor.putString("prefs_stream_format", format.name());
                        if(updated != null) {
                            updated.apply();
                        }
                    }
                }
            }
        }
    }
}
