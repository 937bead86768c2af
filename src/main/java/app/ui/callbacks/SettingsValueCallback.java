/*
 * Applies a value picked on the settings screen according to caseId. An integer is shown in the
 * matching value text, saved to shared preferences and followed by a call to configureBottomSheet.
 * A Boolean picks which cache toast to show.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import app.dispatch.PrefsHelper;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.SettingsActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.ViewFinder;

/**
 * caseId 0 stores the auto-update interval, 1 the channel limit, and any other value reports
 * whether the cache was cleared. value must be an Integer for 0 and 1 and a Boolean otherwise. A wrong
 * type throws ClassCastException, and null fails on unboxing.
 */
public final class SettingsValueCallback implements Function1 {
    public final SettingsActivity activity;
    public final int caseId;

    public SettingsValueCallback(SettingsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        SettingsActivity activity = this.activity;
        switch (caseId) {
            case 0:
                int intValue10 = (Integer) value;
                // The label is updated first, so it shows the new value even when the preference
                // write below is skipped.
                activity.getBinding().autoUpdateIntervalValue.setText(String.valueOf(intValue10));
                // A shared static editor; when it is null, the value is shown but not saved.
                SharedPreferences.Editor editor = PrefsHelper.editor;
                if (editor != null) {
                    SharedPreferences.Editor putInt = editor.putInt("prefs_auto_update_interval", intValue10);
                    if (putInt != null) {
                        // apply() updates the in-memory preferences at once, writes to disk in the
                        // background and reports no success.
                        putInt.apply();
                    }
                }
                // Runs whether or not the value was saved.
                SettingsActivity.configureBottomSheet(activity.bottomSheetBehavior);
                return unit;
            case 1:
                int intValue11 = (Integer) value;
                activity.getBinding().channelLimitValue.setText(String.valueOf(intValue11));
                SharedPreferences.Editor editor2 = PrefsHelper.editor;
                if (editor2 != null) {
                    SharedPreferences.Editor putInt2 = editor2.putInt("prefs_channel_limit", intValue11);
                    if (putInt2 != null) {
                        putInt2.apply();
                    }
                }
                // Same sequence as case 0, under the channel limit key.
                SettingsActivity.configureBottomSheet(activity.bottomSheetBehavior);
                return unit;
            default:
                boolean booleanValue = ((Boolean) value).booleanValue();
                // Each outcome uses its own message string and its own last argument to showToast.
                if (booleanValue) {
                    String string = activity.getString(R.string.cache_cleared);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewFinder.showToast(activity, string, 0, 1);
                } else {
                    String string2 = activity.getString(R.string.cache_not_cleared);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ViewFinder.showToast(activity, string2, 0, 3);
                }
                return unit;
        }
    }
}
