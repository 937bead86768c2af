/*
 * Holds a two-slot player layout: a main and a mini PlayerView, each with a ProgressBar and a
 * title text, four FrameLayouts and two image buttons under a ConstraintLayout root. The
 * constructor stores them and then fills slot-ordered alias fields. Unlike the three- and
 * four-slot bindings there is no layoutType, so the frame roles are the same for every instance.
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

public final class PlayerPanelBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final FrameLayout actionContainer;

  public final FrameLayout actionPanel;

  public final FrameLayout infoContainer;

  public final FrameLayout infoFrame;

  public final PlayerView playerView;

  public final ProgressBar playerProgress;

  public final PlayerView playerViewMini;

  public final ProgressBar progressBarMini;

  public final TextView progressBarTitle;

  public final TextView progressBarTitleMini;

  /**
   * round and supportReleaseButton have no aliases and are reached only by these names.
   */
  public final AppCompatImageButton round;

  public final AppCompatImageButton supportReleaseButton;

  public PlayerPanelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout actionContainer, @NonNull FrameLayout actionPanel,
      @NonNull FrameLayout infoContainer, @NonNull FrameLayout infoFrame,
      @NonNull PlayerView playerView, @NonNull ProgressBar playerProgress,
      @NonNull PlayerView playerViewMini, @NonNull ProgressBar progressBarMini,
      @NonNull TextView progressBarTitle, @NonNull TextView progressBarTitleMini,
      @NonNull AppCompatImageButton round,
      @NonNull AppCompatImageButton supportReleaseButton) {
    this.rootLayout = rootLayout;
    this.actionContainer = actionContainer;
    this.actionPanel = actionPanel;
    this.infoContainer = infoContainer;
    this.infoFrame = infoFrame;
    this.playerView = playerView;
    this.playerProgress = playerProgress;
    this.playerViewMini = playerViewMini;
    this.progressBarMini = progressBarMini;
    this.progressBarTitle = progressBarTitle;
    this.progressBarTitleMini = progressBarTitleMini;
    this.round = round;
    this.supportReleaseButton = supportReleaseButton;
    // Slot 0 is playerView with playerProgress and progressBarTitle; slot 1 is playerViewMini with
    // progressBarMini and progressBarTitleMini.
    this.primaryPlayer = playerView;
    this.secondaryPlayer = playerViewMini;
    this.primaryProgress = playerProgress;
    this.secondaryProgress = progressBarMini;
    // firstProgress and secondProgress duplicate primaryProgress and secondaryProgress, so both
    // pairs refer to the same two bars.
    this.firstProgress = playerProgress;
    this.secondProgress = progressBarMini;
    this.titleText = progressBarTitle;
    this.subtitleText = progressBarTitleMini;
    // Only actionContainer and actionPanel receive frame roles; infoContainer and infoFrame keep
    // only their own names.
    this.topFrame = actionContainer;
    this.leftFrame = actionPanel;
  }

  /*
   * The multi-screen callbacks' names of the two slots: slot n's player, progress bar and error
   * text are the nth in lookup order; the frame hidden once a slot plays is the one tapped to pick
   * its channel (PlayerControlClickListener 0 on actionContainer, 1 on actionPanel).
   */
  public final PlayerView primaryPlayer;
  public final PlayerView secondaryPlayer;
  public final ProgressBar primaryProgress;
  public final ProgressBar secondaryProgress;
  public final ProgressBar firstProgress;
  public final ProgressBar secondProgress;
  public final TextView titleText;
  public final TextView subtitleText;
  /**
   * Assigned once in the constructor with no variant check, so these always refer to
   * actionContainer and actionPanel.
   */
  public final FrameLayout topFrame;
  public final FrameLayout leftFrame;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
