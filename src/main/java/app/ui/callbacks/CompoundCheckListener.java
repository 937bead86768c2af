/*
 * Handles check-state changes for two kinds of target, chosen by an integer type fixed at
 * construction. Type 0 treats the target as the login settings binding, saves the box's state
 * under prefs_terms and shows or hides the continue button to match. Any other type treats the
 * target as a Chip and passes the event on to the listener that
 * app.dispatch.LibraryInternals.field returns for it.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.dispatch.PrefsHelper;
import app.ui.binding.LoginSettingsBinding;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Its runtime class must match type: a LoginSettingsBinding for 0 and a Chip otherwise, or the
     * cast in onCheckedChanged throws ClassCastException.
     */
    public final Object target;
    public CompoundCheckListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object target = this.target;
        switch(type) {
            case 0:
                LoginSettingsBinding binding = (LoginSettingsBinding) target;
                if (isChecked) {
                    // When PrefsHelper.editor is null the preference write is skipped silently,
                    // but the views below still change.
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = editor.putBoolean("prefs_terms", true);
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }

                    Intrinsics.checkNotNullExpressionValue(binding.btnLetsGo, "btnLetsGo");
                    binding.btnLetsGo.setVisibility(View.VISIBLE);

                    Intrinsics.checkNotNullExpressionValue(binding.radialProgressbar, "radialProgressbar");
                    // INVISIBLE hides the progress bar but keeps its space in the layout.
                    binding.radialProgressbar.setVisibility(View.INVISIBLE);
                } else {
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = editor.putBoolean("prefs_terms", false);
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }

                    Intrinsics.checkNotNullExpressionValue(binding.btnLetsGo, "btnLetsGo");
                    // GONE takes the button out of the layout entirely; unchecking leaves the
                    // progress bar as it was.
                    binding.btnLetsGo.setVisibility(View.GONE);
                }
                return;
            default:
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) app.dispatch.LibraryInternals.field(chip, "onCheckedChangeListener");
                // A null listener means the event is simply dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
        }
    }
}
