package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * The settings screen: bottom sheet, back button, channel limit and update interval texts, the format and option check boxes, the first action row and the list sheet (TitledRecyclerBinding).
 */
public final class SettingsBinding implements BindingContract {
  public final ConstraintLayout root;

  /** The options sheet (the listSheet include): SettingsActivity's name for it. */
  public final TitledRecyclerBinding bottomSheet;

  /**
   * The four clickable entries SettingsActivity wires to SettingsClickListener 0-3: the channel
   * limit row (firstActionView), the update interval row (LinearLayout), the entry opening the dialog (TextView) and
   * the back button.
   */
  public final LinearLayout secondActionView;

  public final TextView thirdActionView;

  public final AppCompatImageView fourthActionView;

  public final AppCompatImageView backButton;

  public final TextView channelLimitText;

  public final AppCompatCheckBox firstFormatCheckBox;

  public final AppCompatCheckBox secondFormatCheckBox;

  public final AppCompatCheckBox thirdFormatCheckBox;

  public final AppCompatCheckBox activeSubtitleSwitch;

  public final AppCompatCheckBox autoClearCacheSwitch;

  public final RelativeLayout firstActionView;

  public final TitledRecyclerBinding listSheet;

  public final TextView channelLimitValue;

  public final TextView updateIntervalText;

  /** The update interval shown (the name SettingsValueCallback updates). */
  public final TextView autoUpdateIntervalValue;

  public SettingsBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomSheet,
      @NonNull AppCompatImageView backButton,
      @NonNull TextView channelLimitText,
      @NonNull AppCompatCheckBox activeSubtitleSwitch,
      @NonNull AppCompatCheckBox autoClearCacheSwitch,
      @NonNull AppCompatCheckBox firstFormatCheckBox,
      @NonNull AppCompatCheckBox secondFormatCheckBox,
      @NonNull AppCompatCheckBox thirdFormatCheckBox,
      @NonNull RelativeLayout firstActionView,
      @NonNull TitledRecyclerBinding listSheet,
      @NonNull TextView channelLimitValue,
      @NonNull TextView updateIntervalText) {
    this.root = root;
    this.bottomSheet = listSheet;
    this.secondActionView = bottomSheet;
    this.thirdActionView = channelLimitText;
    this.fourthActionView = backButton;
    this.backButton = backButton;
    // The limit shown (the same view SettingsValueCallback updates as channelLimitValue).
    this.channelLimitText = channelLimitValue;
    this.firstFormatCheckBox = firstFormatCheckBox;
    this.secondFormatCheckBox = secondFormatCheckBox;
    this.thirdFormatCheckBox = thirdFormatCheckBox;
    this.activeSubtitleSwitch = activeSubtitleSwitch;
    this.autoClearCacheSwitch = autoClearCacheSwitch;
    this.firstActionView = firstActionView;
    this.listSheet = listSheet;
    this.channelLimitValue = channelLimitValue;
    this.updateIntervalText = updateIntervalText;
    this.autoUpdateIntervalValue = updateIntervalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
