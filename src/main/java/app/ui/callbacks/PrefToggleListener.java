/*
 * Writes a checkbox's new checked state straight to shared preferences. Mode 0 stores it under the
 * subtitle key, and any other mode stores it under the auto-clear-cache key. Nothing is written
 * when PrefsHelper.editor has not been set.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.dispatch.PrefsHelper;

public final class PrefToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public PrefToggleListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                {
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // The editor comes from PrefsHelper, so apply also commits any other edits
                        // made on that same editor and not yet applied; the write to disk is
                        // asynchronous.
                        SharedPreferences.Editor updated = editor.putBoolean("prefs_active_subtitle", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                    return;
                }
            default:
                {
                    SharedPreferences.Editor editor2 = PrefsHelper.editor;
                    if (editor2 != null) {
                        // Same pattern as mode 0, with a different key.
                        SharedPreferences.Editor updated = editor2.putBoolean("prefs_auto_clear_cache", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                    return;
                }
        }
    }
}
