/*
 * Handles taps on the settings screen by mode. Modes 0 and 1 fill the one list bottom sheet with a
 * picker, for the channel limit or the auto-update interval, then set its title and expand it.
 * Mode 2 opens a dialog whose save button runs SettingsFactory mode 0. Any other mode acts as
 * back: it hides an expanded sheet, or else opens MainActivity and finishes. Both picker modes
 * reuse the same RecyclerView and title view, so opening one replaces the other's adapter and
 * title.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.SettingsActivity;

import app.dispatch.DismissClickListener;
import app.dispatch.DismissOnlyClickListener;
import app.dispatch.PrefsHelper;
import app.ui.adapters.MediaPickerAdapter;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity target;
    public final int mode;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.target = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.target;
        switch (this.mode) {
            case 0:
                {
                    RecyclerView recyclerView =
                            (RecyclerView) settingsActivity.getBinding().listSheet.recyclerView;
                    // 10 is kept when the preferences are not ready or the key is absent.
                    int channelLimit = 10;
                    try {
                        SharedPreferences sp = PrefsHelper.defaultPrefs;
                        if (sp != null) {
                            channelLimit = sp.getInt("prefs_channel_limit", 10);
                        }
                    } catch (ClassCastException e) {
                        // The value may have been stored as a string
                        SharedPreferences sp = PrefsHelper.defaultPrefs;
                        if (sp != null) {
                            String string = sp.getString("prefs_channel_limit", String.valueOf(10));
                            if (string != null) {
                                channelLimit = Integer.parseInt(string);
                            }
                        }
                    }

                    // The picker reports choices through this callback in mode 1; the interval
                    // picker below uses mode 0.
                    SettingsValueCallback callback = new SettingsValueCallback(settingsActivity, 1);
                    Integer[] channelLimitOptions = settingsActivity.channelLimitOptions;
                    // The trailing byte argument selects a different MediaPickerAdapter
                    // constructor from the three-argument one used by the interval picker.
                    recyclerView.setAdapter(new MediaPickerAdapter(channelLimitOptions, channelLimit, callback, (byte) 0));
                    ((TextView) settingsActivity.getBinding().listSheet.titleView).setText(settingsActivity.getString(2132017288));
                    BottomSheetBehavior behavior = settingsActivity.bottomSheetBehavior;
                    if (behavior != null) {
                        // Same steps as BaseActivity.expandBottomSheet, done inline: no peek
                        // height, draggable, state 3 (expanded).
                        behavior.setPeekHeight(0);
                        behavior.setDraggable(true);
                        behavior.setState(3);
                    }
                    return;
                }
            case 1:
                {
                    RecyclerView recyclerView =
                            (RecyclerView) settingsActivity.getBinding().listSheet.recyclerView;
                    int interval;
                    try {
                        SharedPreferences sp = PrefsHelper.defaultPrefs;
                        // 1 is used when the preferences are not ready or the key is absent.
                        interval = sp != null ? sp.getInt("prefs_auto_update_interval", 1) : 1;
                    } catch (ClassCastException e) {
                        // The value may have been stored as a string
                        SharedPreferences sp = PrefsHelper.defaultPrefs;
                        // Reached when the stored value is not an int; it is read again as a
                        // string and parsed, and 1 is used if no string comes back.
                        String string = sp != null ? sp.getString("prefs_auto_update_interval", String.valueOf(1)) : null;
                        interval = string != null ? Integer.parseInt(string) : 1;
                    }

                    SettingsValueCallback callback = new SettingsValueCallback(settingsActivity, 0);
                    Integer[] updateIntervalOptions = settingsActivity.updateIntervalOptions;
                    recyclerView.setAdapter(new MediaPickerAdapter(updateIntervalOptions, interval, callback));
                    ((TextView) settingsActivity.getBinding().listSheet.titleView).setText(settingsActivity.getString(2132017213));
                    BottomSheetBehavior behavior = settingsActivity.bottomSheetBehavior;
                    if (behavior != null) {
                        behavior.setPeekHeight(0);
                        behavior.setDraggable(true);
                        behavior.setState(3);
                    }
                    return;
                }
            case 2:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsActivity, 0);
                    builder.setView(2131558506);
                    AlertDialog dialog = builder.create();
                    // Touching outside the dialog does not dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                    // background shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // The width is 88% of the screen width. On a 1080-pixel-wide screen this gives
                    // 950.4, which the cast truncates to 950; the height of -2 wraps the content.
                    double width = settingsActivity.getResources().getDisplayMetrics().widthPixels * 0.88;
                    Window window2 = dialog.getWindow();
                    window2.setLayout((int) width, -2);
                    // The dialog's content is installed during show(), so the findViewById lookups
                    // below must come after it.
                    dialog.show();
                    View viewById = dialog.findViewById(2131361996);
                    ((TextView) viewById).setOnClickListener(new DismissOnlyClickListener(dialog, 4));
                    View viewById2 = dialog.findViewById(2131361980);
                    TextView saveTV = (TextView) viewById2;
                    // The save button gets a listener built from SettingsFactory mode 0, which
                    // launches the cache-state check, together with the dialog itself.
                    final DismissClickListener dismissClickListener = new DismissClickListener(
                            new SettingsFactory(settingsActivity, 0), dialog,
                            0);

                    saveTV.setOnClickListener(dismissClickListener);
                    return;
                }
            default:
                {
                    BottomSheetBehavior behavior = settingsActivity.bottomSheetBehavior;
                    // A missing behavior, or any state other than 3 (expanded), leaves the screen;
                    // finish removes settings from the back stack.
                    if (behavior == null || behavior.getState() != 3) {
                        settingsActivity.startActivity(new Intent(settingsActivity, MainActivity.class));
                        settingsActivity.finish();
                        return;
                    } else {
                        // When the sheet is expanded, back only hides it and the activity stays.
                        SettingsActivity.hideBottomSheet(behavior);
                        return;
                    }
                }
        }
    }
}
