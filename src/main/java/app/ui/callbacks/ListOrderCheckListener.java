/*
 * Makes a group of sort checkboxes behave like radio buttons and saves the chosen sort order. Each
 * listener holds the whole list of boxes and a mode fixed at construction; the mode picks the
 * preference key for one screen (0 movie categories, 1 movies, 2 series categories, 3 series, 4
 * live TV categories, any other value live TV). When a box is checked, every other box in the list
 * is unchecked, the box is mapped to a SortOrder by ListOrderActivity.sortForButton, and that
 * enum's name is stored with apply(). Unchecking a box writes nothing, so the last checked choice
 * stays saved.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lanmelia.iptv.player.views.activities.ListOrderActivity;

import app.dispatch.PrefsHelper;
import app.sorting.SortOrder;

import java.util.List;

public final class ListOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the preference key; any value outside 0 to 4, negative ones included, falls through
     * to the live TV list sort key.
     */
    public final int mode;
    /**
     * Raw list whose items must all be AppCompatCheckBox, normally including the box this listener
     * is attached to; any other element type fails the cast in the loop.
     */
    public final List buttons;
    public final ListOrderActivity activity;
    public ListOrderCheckListener(List list, ListOrderActivity activity, int mode) {
        this.mode = mode;
        this.buttons = list;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ListOrderActivity activity = this.activity;
        List buttons = this.buttons;
        switch(mode) {
            case 0:
                // Only the checked transition acts. Any listener triggered by the
                // setChecked(false) calls below receives isChecked false and, if it is one of
                // these, does nothing, so unchecking the others cannot recurse.
                if (isChecked) {
                    for (Object buttonObject : buttons) {
                        CompoundButton otherButton = (AppCompatCheckBox) buttonObject;
                        // areEqual falls back to equals, which views do not override, so this is
                        // an identity test. With three boxes and the second checked, the first and
                        // third are set to false.
                        if (!Intrinsics.areEqual(otherButton, buttonView)) {
                            otherButton.setChecked(false);
                        }
                    }
                    // The sort lookup below needs the box; a null buttonView throws
                    // NullPointerException here, after the others are already unchecked.
                    Intrinsics.checkNotNull(buttonView);

                    activity.getClass();
                    SortOrder sort = ListOrderActivity.sortForButton(buttonView);
                    // With a null editor the boxes are still updated but nothing is saved.
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // Movie category list key. The stored value is sort.name(), so renaming a
                        // SortOrder constant changes the text written.
                        SharedPreferences.Editor updatedEditor = editor.putString("prefs_movies_categories_sort", sort.name());
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
                return;
            case 1:
                if (isChecked) {
                    for (Object buttonObject : buttons) {
                        CompoundButton otherButton = (AppCompatCheckBox) buttonObject;
                        if (!Intrinsics.areEqual(otherButton, buttonView)) {
                            otherButton.setChecked(false);
                        }
                    }
                    Intrinsics.checkNotNull(buttonView);

                    activity.getClass();
                    SortOrder sort = ListOrderActivity.sortForButton(buttonView);
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // Movie list sort key.
                        SharedPreferences.Editor updatedEditor = editor.putString("prefs_movies_sort", sort.name());
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
                return;
            case 2:
                if (isChecked) {
                    for (Object buttonObject : buttons) {
                        CompoundButton otherButton = (AppCompatCheckBox) buttonObject;
                        if (!Intrinsics.areEqual(otherButton, buttonView)) {
                            otherButton.setChecked(false);
                        }
                    }
                    Intrinsics.checkNotNull(buttonView);

                    activity.getClass();
                    SortOrder sort = ListOrderActivity.sortForButton(buttonView);
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // Series category list sort key.
                        SharedPreferences.Editor updatedEditor = editor.putString("prefs_series_categories_sort", sort.name());
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
                return;
            case 3:
                if (isChecked) {
                    for (Object buttonObject : buttons) {
                        CompoundButton otherButton = (AppCompatCheckBox) buttonObject;
                        if (!Intrinsics.areEqual(otherButton, buttonView)) {
                            otherButton.setChecked(false);
                        }
                    }
                    Intrinsics.checkNotNull(buttonView);

                    activity.getClass();
                    SortOrder sort = ListOrderActivity.sortForButton(buttonView);
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // Series list sort key.
                        SharedPreferences.Editor updatedEditor = editor.putString("prefs_series_sort", sort.name());
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
                return;
            case 4:
                if (isChecked) {
                    for (Object buttonObject : buttons) {
                        CompoundButton otherButton = (AppCompatCheckBox) buttonObject;
                        if (!Intrinsics.areEqual(otherButton, buttonView)) {
                            otherButton.setChecked(false);
                        }
                    }
                    Intrinsics.checkNotNull(buttonView);

                    activity.getClass();
                    SortOrder sort = ListOrderActivity.sortForButton(buttonView);
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // Live TV category list sort key.
                        SharedPreferences.Editor updatedEditor = editor.putString("prefs_tvs_categories_sort", sort.name());
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
                return;
            default:
                if (isChecked) {
                    for (Object buttonObject : buttons) {
                        CompoundButton otherButton = (AppCompatCheckBox) buttonObject;
                        if (!Intrinsics.areEqual(otherButton, buttonView)) {
                            otherButton.setChecked(false);
                        }
                    }
                    Intrinsics.checkNotNull(buttonView);

                    activity.getClass();
                    SortOrder sort = ListOrderActivity.sortForButton(buttonView);
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // Reached for every mode other than 0 to 4; this is the live TV list sort
                        // key.
                        SharedPreferences.Editor updatedEditor = editor.putString("prefs_tvs_sort", sort.name());
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
        }
    }
}
