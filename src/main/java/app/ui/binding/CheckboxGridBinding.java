/*
 * Holds one image view and twenty-four checkboxes of a grid layout as final fields, plus the
 * ConstraintLayout root that getRoot returns. The constructor stores each argument under the field
 * of the same name and does nothing else, so which on-screen box a field refers to depends
 * entirely on the caller passing them in the right positions.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class CheckboxGridBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Fields are declared in string order of their names (checkBox1, checkBox10 through checkBox19,
   * checkBox2, checkBox20 and so on), not numeric order, so checkBox9 sits far from checkBox8's
   * neighbours in this list.
   */
  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox10;

  @NonNull
  public final AppCompatCheckBox checkBox11;

  @NonNull
  public final AppCompatCheckBox checkBox12;

  @NonNull
  public final AppCompatCheckBox checkBox13;

  @NonNull
  public final AppCompatCheckBox checkBox14;

  @NonNull
  public final AppCompatCheckBox checkBox15;

  @NonNull
  public final AppCompatCheckBox checkBox16;

  @NonNull
  public final AppCompatCheckBox checkBox17;

  @NonNull
  public final AppCompatCheckBox checkBox18;

  @NonNull
  public final AppCompatCheckBox checkBox19;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final AppCompatCheckBox checkBox20;

  @NonNull
  public final AppCompatCheckBox checkBox21;

  @NonNull
  public final AppCompatCheckBox checkBox22;

  @NonNull
  public final AppCompatCheckBox checkBox23;

  @NonNull
  public final AppCompatCheckBox checkBox24;

  @NonNull
  public final AppCompatCheckBox checkBox3;

  @NonNull
  public final AppCompatCheckBox checkBox4;

  @NonNull
  public final AppCompatCheckBox checkBox5;

  @NonNull
  public final AppCompatCheckBox checkBox6;

  @NonNull
  public final AppCompatCheckBox checkBox7;

  @NonNull
  public final AppCompatCheckBox checkBox8;

  @NonNull
  public final AppCompatCheckBox checkBox9;

  /**
   * The only child here that is not a checkbox; the constructor takes it second, right after the
   * root and ahead of all the boxes.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Checkbox parameters follow the numeric order of their names, checkBox1 to checkBox24, which
   * is the order ComponentFactory looks the boxes up in. All 24 share one type, so a misordered
   * call still compiles.
   */
  public CheckboxGridBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView imageView,
      @NonNull final AppCompatCheckBox checkBox1, @NonNull final AppCompatCheckBox checkBox2,
      @NonNull final AppCompatCheckBox checkBox3, @NonNull final AppCompatCheckBox checkBox4,
      @NonNull final AppCompatCheckBox checkBox5, @NonNull final AppCompatCheckBox checkBox6,
      @NonNull final AppCompatCheckBox checkBox7, @NonNull final AppCompatCheckBox checkBox8,
      @NonNull final AppCompatCheckBox checkBox9, @NonNull final AppCompatCheckBox checkBox10,
      @NonNull final AppCompatCheckBox checkBox11, @NonNull final AppCompatCheckBox checkBox12,
      @NonNull final AppCompatCheckBox checkBox13, @NonNull final AppCompatCheckBox checkBox14,
      @NonNull final AppCompatCheckBox checkBox15, @NonNull final AppCompatCheckBox checkBox16,
      @NonNull final AppCompatCheckBox checkBox17, @NonNull final AppCompatCheckBox checkBox18,
      @NonNull final AppCompatCheckBox checkBox19, @NonNull final AppCompatCheckBox checkBox20,
      @NonNull final AppCompatCheckBox checkBox21, @NonNull final AppCompatCheckBox checkBox22,
      @NonNull final AppCompatCheckBox checkBox23, @NonNull final AppCompatCheckBox checkBox24) {
    // Assignments run in the same string order as the declarations; since each copies a parameter
    // to its namesake, reordering these lines changes nothing, while swapping two parameter names
    // in the signature would swap the boxes.
    this.rootLayout = rootLayout;
    this.checkBox1 = checkBox1;
    this.checkBox10 = checkBox10;
    this.checkBox11 = checkBox11;
    this.checkBox12 = checkBox12;
    this.checkBox13 = checkBox13;
    this.checkBox14 = checkBox14;
    this.checkBox15 = checkBox15;
    this.checkBox16 = checkBox16;
    this.checkBox17 = checkBox17;
    this.checkBox18 = checkBox18;
    this.checkBox19 = checkBox19;
    this.checkBox2 = checkBox2;
    this.checkBox20 = checkBox20;
    this.checkBox21 = checkBox21;
    this.checkBox22 = checkBox22;
    this.checkBox23 = checkBox23;
    this.checkBox24 = checkBox24;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.checkBox8 = checkBox8;
    this.checkBox9 = checkBox9;
    // imageView is stored last although it is passed second; the order of these stores has no
    // effect on the result.
    this.imageView = imageView;
  }

  /**
   * Returns the root the caller supplied, the view BindingContract exposes as this layout's top.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
