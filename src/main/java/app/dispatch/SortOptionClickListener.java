/*
 * Confirms a sort dialog. If none of the five sort checkboxes is ticked, it shows a toast and
 * keeps the dialog open. Otherwise it saves the chosen sort's enum name under a preference key,
 * calls onConfirm with the chosen value and closes the dialog. The key depends on the id flag and
 * the scope's ordinal: id true uses the item keys and false the categories keys, with ordinal 0
 * for movies, 1 for series and 2 for tvs.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui.binding.SortDialogBinding;
import app.model.SortScope;
import com.lanmelia.iptv.player.R;
import androidx.appcompat.app.AlertDialog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SortOptionClickListener implements View.OnClickListener {
    public final Function1 onConfirm;
    public final AlertDialog dialog;
    public final Activity activity;
    public final SortDialogBinding sortState;

    /**
     * Holds the currently chosen sort value. It must be a non-null Enum at confirm time, because
     * its name is written to preferences.
     */
    public final Ref.ObjectRef sortType;
    public final SortScope binding;
    public final boolean id;
    /**
     * Field binding holds the SortType and field sortType holds the Ref.ObjectRef holder. z true selects the
     * item keys; false selects the categories keys.
     */
    public SortOptionClickListener(SortDialogBinding sortDialogBinding, boolean z, SortScope sortType, Ref.ObjectRef categoryHolder, Function1 function1, AlertDialog dialog, Activity activity) {
        this.sortState = sortDialogBinding;
        this.id = z;
        this.binding = sortType;
        this.sortType = categoryHolder;
        this.onConfirm = function1;
        this.dialog = dialog;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        SortDialogBinding sortDialogBinding = this.sortState;
        boolean isChecked = ((AppCompatCheckBox) sortDialogBinding.cbSortByName).isChecked();
        Activity activity = this.activity;
        // Only these five boxes are looked at. With all five unticked, the toast appears and
        // neither preferences nor onConfirm are touched.
        if (!isChecked && !((AppCompatCheckBox) sortDialogBinding.cbSortByDateReverse).isChecked() && !((AppCompatCheckBox) sortDialogBinding.cbSortByRatingReverse).isChecked() && !((AppCompatCheckBox) sortDialogBinding.cbSortByLatestAdded).isChecked() && !((AppCompatCheckBox) sortDialogBinding.cbSortByOldestAdded).isChecked()) {
            Context context = activity;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getString(R.string.please_select_at_least), 0).show();
        } else {
            boolean z = this.id;
            SortScope sortType = this.binding;
            Ref.ObjectRef categoryHolder = this.sortType;
            if (z) {
                // Ordinal 0 writes prefs_movies_sort, 1 prefs_series_sort and 2 prefs_tvs_sort.
                int ordinal = sortType.ordinal();
                if (ordinal == 0) {
                    // categoryHolder.element must hold an Enum, or this cast fails before anything is
                    // written.
                    Enum value = (Enum) categoryHolder.element;
                    Intrinsics.checkNotNullParameter(value, "value");
                    // PrefsHelper.editor is shared static state. When it is null the value is not
                    // saved, but onConfirm and dismissal still happen.
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        // Stores the enum constant's name, e.g. a constant named NAME is saved as
                        // the string NAME, and apply writes it asynchronously.
                        SharedPreferences.Editor edited = editor.putString("prefs_movies_sort", value.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                } else if (ordinal != 1) {
                    if (ordinal == 2) {
                        Enum value = (Enum) categoryHolder.element;
                        Intrinsics.checkNotNullParameter(value, "value");
                        SharedPreferences.Editor editor = PrefsHelper.editor;
                        if (editor != null) {
                            SharedPreferences.Editor edited = editor.putString("prefs_tvs_sort", value.name());
                            if (edited != null) {
                                edited.apply();
                            }
                        }
                    } else {
                        // Reached only for an ordinal other than 0, 1 or 2. The exception leaves
                        // onConfirm uncalled and the dialog open.
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    Enum value = (Enum) categoryHolder.element;
                    Intrinsics.checkNotNullParameter(value, "value");
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putString("prefs_series_sort", value.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
            } else {
                // Same mapping for the categories keys: 0 prefs_movies_categories_sort, 1
                // prefs_series_categories_sort, 2 prefs_tvs_categories_sort, and any other ordinal
                // throws.
                int ordinal2 = sortType.ordinal();
                if (ordinal2 == 0) {
                    Enum value = (Enum) categoryHolder.element;
                    Intrinsics.checkNotNullParameter(value, "value");
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putString("prefs_movies_categories_sort", value.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                } else if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        Enum value = (Enum) categoryHolder.element;
                        Intrinsics.checkNotNullParameter(value, "value");
                        SharedPreferences.Editor editor = PrefsHelper.editor;
                        if (editor != null) {
                            SharedPreferences.Editor edited = editor.putString("prefs_tvs_categories_sort", value.name());
                            if (edited != null) {
                                edited.apply();
                            }
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    Enum value = (Enum) categoryHolder.element;
                    Intrinsics.checkNotNullParameter(value, "value");
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        SharedPreferences.Editor edited = editor.putString("prefs_series_categories_sort", value.name());
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
            }
            // onConfirm receives the same object that was saved, and it runs before the dialog
            // closes.
            this.onConfirm.invoke(categoryHolder.element);
            this.dialog.dismiss();
        }
    }
}
