/*
 * Holds the views of several player-related layouts in one class with two constructors. The first
 * takes three PlayerViews, three ProgressBars, several frames and texts for a three-slot screen,
 * and uses layoutType to decide which frame is left, right and top. The second stores a form-style
 * layout, fixes layoutType at 3 and leaves every slot alias null. Shared fields are typed as View,
 * ViewGroup or Object so both sets of argument types fit, which means callers check layoutType
 * before casting them.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import contract.BindingContract;

public final class PlayerControlsBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final ConstraintLayout rootLayout;

  public final FrameLayout controlsBottom;

  public final FrameLayout controlsSeek;

  /**
   * View because it is a FrameLayout under the first constructor and an AppCompatImageView under
   * the second.
   */
  public final View controlsTop;

  public final View exoBasicControls;

  /**
   * ViewGroup because it receives a FrameLayout from the first constructor and a ConstraintLayout
   * from the second.
   */
  public final ViewGroup exoDuration;

  public final View exoFfwdWithAmount;

  /**
   * A PlayerView under the first constructor and an AppCompatImageView under the second; check
   * layoutType before casting.
   */
  public final View exoPlayPause;

  /**
   * A ProgressBar or an AppCompatEditText, depending on which constructor ran.
   */
  public final View exoPosition;

  public final View exoProgress;

  public final View exoRewWithAmount;

  public final View exoSubtitle;

  public final View exoUpdates;

  public final TextView txtTitle;

  public final TextView txtTotalTime;

  public final TextView txtTotalTime2;

  public final View txtTracks;

  public final View txtVideoQuality;

  /**
   * Object because it holds either an AppCompatImageButton or a FormIncludeBinding, which is not a
   * View; e.g. when layoutType is 3 it can be cast to FormIncludeBinding.
   */
  public final Object videoSections;

  /*
   * The multi-screen callbacks' names of the three slots (first constructor only; null for the
   * form variant): slot n's player, progress bar and error text are the nth in lookup order. The
   * frame hidden once a slot plays is the one tapped to pick its channel: TriPlayerLargeTopFragment
   * (layoutType 0) controlsBottom, controlsSeek, exoDuration; TriPlayerLargeBottomFragment (1)
   * exoDuration, controlsSeek, controlsBottom; TriPlayerFragment (2) controlsBottom, exoDuration,
   * controlsSeek.
   */
  public final PlayerView firstPlayer;
  public final PlayerView secondPlayer;
  public final PlayerView thirdPlayer;
  public final ProgressBar firstProgress;
  public final ProgressBar secondProgress;
  public final ProgressBar thirdProgress;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView timeText;
  public final FrameLayout leftFrame;
  public final FrameLayout rightFrame;
  public final FrameLayout topFrame;

  /**
   * Slot arguments arrive as exoPlayPause, exoProgress and exoSubtitle for the players and
   * exoPosition, exoRewWithAmount and exoUpdates for the progress bars; the alias fields below
   * copy them in that order.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout controlsBottom, @NonNull FrameLayout controlsSeek,
      @NonNull FrameLayout controlsTop, @NonNull FrameLayout exoBasicControls,
      @NonNull FrameLayout exoDuration, @NonNull FrameLayout exoFfwdWithAmount,
      @NonNull PlayerView exoPlayPause, @NonNull ProgressBar exoPosition,
      @NonNull PlayerView exoProgress, @NonNull ProgressBar exoRewWithAmount,
      @NonNull PlayerView exoSubtitle, @NonNull ProgressBar exoUpdates,
      @NonNull TextView txtTitle, @NonNull TextView txtTotalTime,
      @NonNull TextView txtTotalTime2, @NonNull AppCompatImageButton txtTracks,
      @NonNull AppCompatImageButton txtVideoQuality,
      @NonNull AppCompatImageButton videoSections, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.controlsBottom = controlsBottom;
    this.controlsSeek = controlsSeek;
    this.controlsTop = controlsTop;
    this.exoBasicControls = exoBasicControls;
    this.exoDuration = exoDuration;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRewWithAmount = exoRewWithAmount;
    this.exoSubtitle = exoSubtitle;
    this.exoUpdates = exoUpdates;
    this.txtTitle = txtTitle;
    this.txtTotalTime = txtTotalTime;
    this.txtTotalTime2 = txtTotalTime2;
    this.txtTracks = txtTracks;
    this.txtVideoQuality = txtVideoQuality;
    this.videoSections = videoSections;
    // The alias fields share objects with the fields above, so a change made through either name
    // affects the same view.
    this.firstPlayer = exoPlayPause;
    this.secondPlayer = exoProgress;
    this.thirdPlayer = exoSubtitle;
    this.firstProgress = exoPosition;
    this.secondProgress = exoRewWithAmount;
    this.thirdProgress = exoUpdates;
    this.titleText = txtTitle;
    this.subtitleText = txtTotalTime;
    this.timeText = txtTotalTime2;
    // Any layoutType other than 1 or 2 takes the last branch: e.g. 0, or an unexpected 5, yields
    // leftFrame controlsBottom, rightFrame controlsSeek and topFrame exoDuration.
    if (layoutType == 1) {
      this.leftFrame = exoDuration;
      this.rightFrame = controlsSeek;
      this.topFrame = controlsBottom;
    } else if (layoutType == 2) {
      // Variant 2 keeps controlsBottom on the left but swaps the other two, making exoDuration the
      // right frame and controlsSeek the top one.
      this.leftFrame = controlsBottom;
      this.rightFrame = exoDuration;
      this.topFrame = controlsSeek;
    } else {
      this.leftFrame = controlsBottom;
      this.rightFrame = controlsSeek;
      this.topFrame = exoDuration;
    }
  }

  /**
   * Form variant: the argument types differ from the first constructor (image views, edit texts
   * and a FormIncludeBinding), and no slot mapping is built.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView controlsTop, @NonNull AppCompatImageView exoBasicControls,
      @NonNull ConstraintLayout exoDuration, @NonNull AppCompatButton exoFfwdWithAmount,
      @NonNull AppCompatImageView exoPlayPause, @NonNull TextView txtTitle,
      @NonNull TextView txtTotalTime, @NonNull TextView txtTotalTime2,
      @NonNull TextView exoProgress, @NonNull FrameLayout controlsBottom,
      @NonNull AppCompatImageView exoSubtitle, @NonNull AppCompatEditText exoPosition,
      @NonNull AppCompatEditText exoRewWithAmount, @NonNull AppCompatEditText exoUpdates,
      @NonNull AppCompatEditText txtTracks, @NonNull TextView txtVideoQuality,
      @NonNull FrameLayout controlsSeek, @NonNull FormIncludeBinding videoSections) {
    // Fixed at 3 here, so callers can tell this variant apart as long as the first constructor is
    // given a different value.
    this.layoutType = 3;
    this.rootLayout = rootLayout;
    this.controlsTop = controlsTop;
    this.exoBasicControls = exoBasicControls;
    this.exoDuration = exoDuration;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
    this.exoPlayPause = exoPlayPause;
    this.txtTitle = txtTitle;
    this.txtTotalTime = txtTotalTime;
    this.txtTotalTime2 = txtTotalTime2;
    this.exoProgress = exoProgress;
    this.controlsBottom = controlsBottom;
    this.exoSubtitle = exoSubtitle;
    this.exoPosition = exoPosition;
    this.exoRewWithAmount = exoRewWithAmount;
    this.exoUpdates = exoUpdates;
    this.txtTracks = txtTracks;
    this.txtVideoQuality = txtVideoQuality;
    this.controlsSeek = controlsSeek;
    this.videoSections = videoSections;
    // Each alias is set to null because a final field must be assigned on every constructor path;
    // code that reads the aliases must handle null for this variant.
    this.firstPlayer = null;
    this.secondPlayer = null;
    this.thirdPlayer = null;
    this.firstProgress = null;
    this.secondProgress = null;
    this.thirdProgress = null;
    this.titleText = null;
    this.subtitleText = null;
    this.timeText = null;
    this.leftFrame = null;
    this.rightFrame = null;
    this.topFrame = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
