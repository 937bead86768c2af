package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Binding of the sort dialog (layout 2131558523) that AppHelpers.showSortDialog builds: cancel and
 * save buttons, one check box per sort order (name = DEFAULT, date reversed = ASCENDING, rating
 * reversed = DESCENDING, latest added = RECENT_FIRST, oldest added = RECENT_LAST) and the row
 * (lyFlag) shown only when sorting items.
 */
public final class SortDialogBinding implements BindingContract {
  public final ConstraintLayout rootLayout;
  public final AppCompatButton btnCancel;
  public final AppCompatButton btnSave;
  public final AppCompatCheckBox cbSortByDateReverse;
  public final AppCompatCheckBox cbSortByName;
  public final AppCompatCheckBox cbSortByRatingReverse;
  public final AppCompatCheckBox cbSortByLatestAdded;
  public final AppCompatCheckBox cbSortByOldestAdded;
  public final LinearLayout lyFlag;

  public SortDialogBinding(ConstraintLayout rootLayout, AppCompatButton btnCancel,
      AppCompatButton btnSave, AppCompatCheckBox cbSortByDateReverse, AppCompatCheckBox cbSortByName,
      AppCompatCheckBox cbSortByRatingReverse, AppCompatCheckBox cbSortByLatestAdded,
      AppCompatCheckBox cbSortByOldestAdded, LinearLayout lyFlag) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbSortByDateReverse = cbSortByDateReverse;
    this.cbSortByName = cbSortByName;
    this.cbSortByRatingReverse = cbSortByRatingReverse;
    this.cbSortByLatestAdded = cbSortByLatestAdded;
    this.cbSortByOldestAdded = cbSortByOldestAdded;
    this.lyFlag = lyFlag;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
