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

/**
 * Holds the player panel views: a PlayerView and a mini PlayerView, each with its own ProgressBar
 * and title TextView, plus frames and two buttons.
 */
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

  public final AppCompatImageButton round;

  public final AppCompatImageButton supportReleaseButton;

  /**
   * Parameters come in same-type pairs (frames, player views, progress bars, titles, buttons), so
   * swapping neighbours compiles but misbinds views.
   */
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
