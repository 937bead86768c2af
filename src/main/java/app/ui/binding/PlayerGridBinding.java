/*
 * Holds a four-slot player layout: four PlayerViews, four ProgressBars, eight FrameLayouts, four
 * text labels and four image buttons under a ConstraintLayout root. The constructor stores them
 * and then fills alias fields that name the same objects by slot, plus four frame roles whose
 * assignment depends on layoutType. No views are looked up here; callers supply them all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import contract.BindingContract;

public final class PlayerGridBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final ConstraintLayout rootLayout;

  public final FrameLayout actionBar;

  public final FrameLayout actionTabs;

  public final FrameLayout bottomPanel;

  public final FrameLayout bottomStrip;

  /**
   * Only actionBar, actionTabs, bottomPanel and bottomStrip feed the frame roles; controlRow,
   * controlsGroup, identityBlock and infoBlock are reachable only by their own names.
   */
  public final FrameLayout controlRow;

  public final FrameLayout controlsGroup;

  public final FrameLayout identityBlock;

  public final FrameLayout infoBlock;

  public final PlayerView playerMain;

  public final ProgressBar progressMain;

  public final PlayerView playerMini;

  public final ProgressBar progressMini;

  public final PlayerView playerSecondary;

  public final ProgressBar progressSecondary;

  public final PlayerView playerTertiary;

  public final ProgressBar progressTertiary;

  public final TextView detailLabel;

  public final TextView providerLabel;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  /**
   * The four tab buttons get no aliases and are used only through these names.
   */
  public final AppCompatImageButton tabChannels;

  public final AppCompatImageButton tabGuide;

  public final AppCompatImageButton tabMore;

  public final AppCompatImageButton tabSpeed;

  /**
   * The alias fields are declared after this constructor but are still assigned here; Java
   * requires each final field to be set exactly once on every path, whatever its position in the
   * class.
   */
  public PlayerGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout actionBar,
      @NonNull FrameLayout actionTabs, @NonNull FrameLayout bottomPanel,
      @NonNull FrameLayout bottomStrip, @NonNull FrameLayout controlRow,
      @NonNull FrameLayout controlsGroup, @NonNull FrameLayout identityBlock,
      @NonNull FrameLayout infoBlock,
      @NonNull PlayerView playerMain, @NonNull ProgressBar progressMain,
      @NonNull PlayerView playerMini, @NonNull ProgressBar progressMini,
      @NonNull PlayerView playerSecondary, @NonNull ProgressBar progressSecondary,
      @NonNull PlayerView playerTertiary, @NonNull ProgressBar progressTertiary,
      @NonNull TextView detailLabel, @NonNull TextView providerLabel,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel,
      @NonNull AppCompatImageButton tabChannels,
      @NonNull AppCompatImageButton tabGuide, @NonNull AppCompatImageButton tabMore,
      @NonNull AppCompatImageButton tabSpeed, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.actionTabs = actionTabs;
    this.bottomPanel = bottomPanel;
    this.bottomStrip = bottomStrip;
    this.controlRow = controlRow;
    this.controlsGroup = controlsGroup;
    this.identityBlock = identityBlock;
    this.infoBlock = infoBlock;
    this.playerMain = playerMain;
    this.progressMain = progressMain;
    this.playerMini = playerMini;
    this.progressMini = progressMini;
    this.playerSecondary = playerSecondary;
    this.progressSecondary = progressSecondary;
    this.playerTertiary = playerTertiary;
    this.progressTertiary = progressTertiary;
    this.detailLabel = detailLabel;
    this.providerLabel = providerLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.tabChannels = tabChannels;
    this.tabGuide = tabGuide;
    this.tabMore = tabMore;
    this.tabSpeed = tabSpeed;
    // Slot order is main, mini, secondary, tertiary: e.g. slot 3 uses tertiaryPlayer, which is
    // playerSecondary, and thirdProgress, which is progressSecondary.
    this.primaryPlayer = playerMain;
    this.secondaryPlayer = playerMini;
    this.tertiaryPlayer = playerSecondary;
    this.auxPlayer = playerTertiary;
    this.primaryProgress = progressMain;
    this.secondaryProgress = progressMini;
    this.tertiaryProgress = progressSecondary;
    this.auxProgress = progressTertiary;
    // firstProgress to fourthProgress repeat primaryProgress to auxProgress, so both sets point at
    // the same four bars.
    this.firstProgress = progressMain;
    this.secondProgress = progressMini;
    this.thirdProgress = progressSecondary;
    this.fourthProgress = progressTertiary;
    // The text aliases follow parameter position rather than name: the title alias holds
    // detailLabel, and durationText holds titleLabel.
    this.titleText = detailLabel;
    this.subtitleText = providerLabel;
    this.durationText = titleLabel;
    this.positionText = subtitleLabel;
    // Only 0 selects the first mapping. Any other value, such as 1 or an unexpected 7, takes the
    // else branch, where the frames follow field order: actionBar, actionTabs, bottomPanel,
    // bottomStrip.
    if (layoutType == 0) {
      // Variant 0 reverses that order, so bottomStrip becomes topFrame and actionTabs becomes
      // bottomFrame.
      this.topFrame = bottomStrip;
      this.leftFrame = bottomPanel;
      this.rightFrame = actionBar;
      this.bottomFrame = actionTabs;
    } else {
      this.topFrame = actionBar;
      this.leftFrame = actionTabs;
      this.rightFrame = bottomPanel;
      this.bottomFrame = bottomStrip;
    }
  }

  /*
   * The multi-screen callbacks' (StateObserver, SwitchFunction) names of the four slots: slot n's
   * player, progress bar and error text are the nth of each in lookup order. The frame hidden once
   * a slot plays is the one tapped to pick that slot's channel: in QuadGridPlayerFragment (layoutType
   * 0) VolumeClickListener 1-4 sit on bottomStrip, bottomPanel, actionBar, actionTabs; in
   * QuadPlayerFragment (layoutType 1) QuadPlayerClickListener 0-3 on actionBar, actionTabs,
   * bottomPanel, bottomStrip.
   */
  public final PlayerView primaryPlayer;
  public final PlayerView secondaryPlayer;
  public final PlayerView tertiaryPlayer;
  public final PlayerView auxPlayer;
  public final ProgressBar primaryProgress;
  public final ProgressBar secondaryProgress;
  public final ProgressBar tertiaryProgress;
  public final ProgressBar auxProgress;
  /**
   * The same four bars as primaryProgress through auxProgress, in the same slot order.
   */
  public final ProgressBar firstProgress;
  public final ProgressBar secondProgress;
  public final ProgressBar thirdProgress;
  public final ProgressBar fourthProgress;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView durationText;
  public final TextView positionText;
  /**
   * Set from layoutType in the constructor; each role names one of four of the eight frames.
   */
  public final FrameLayout topFrame;
  public final FrameLayout leftFrame;
  public final FrameLayout rightFrame;
  public final FrameLayout bottomFrame;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
