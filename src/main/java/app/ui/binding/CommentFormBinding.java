/*
 * Holds the views of a screen with a player frame, a poster, favourite and play icons, a comment
 * input and list, several panels and a status text, as final fields set once in the constructor.
 * Five extra fields (emptyView, header, searchPanel, dislikeButton, lockedContainer) are second
 * names for views already held, so code using either name acts on the same widget; getRoot returns
 * the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class CommentFormBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout commentPanel;

  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final AppCompatImageView posterImage;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final TextView statusText;

  /** The message shown when the channel list is empty: the status text. */
  public final TextView emptyView;

  /**
   * overlay is a plain View, so only View methods are available through it and through its alias
   * dislikeButton.
   */
  @NonNull
  public final View overlay;

  /** The same views under SelectLiveTvActivity's names (its top-bar controls, clicks 0-3). */
  public final View header;

  public final View searchPanel;

  public final View dislikeButton;

  public final View lockedContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The three image views sit next to each other in this signature (favourite, play, poster) and
   * share a type, so a caller that swaps them still compiles but leaves the aliases below pointing
   * at the wrong views.
   */
  public CommentFormBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final View overlay, @NonNull final ToolbarBinding toolbar,
      @NonNull final AppCompatImageView favoriteButton, @NonNull final AppCompatImageView playButton,
      @NonNull final AppCompatImageView posterImage, @NonNull final RelativeLayout headerPanel,
      @NonNull final LinearLayout infoPanel, @NonNull final FrameLayout playerFrame,
      @NonNull final AppCompatEditText commentInput, @NonNull final RecyclerView commentList,
      @NonNull final ConstraintLayout bottomPanel, @NonNull final ConstraintLayout commentPanel,
      @NonNull final TextView statusText) {
    this.rootLayout = rootLayout;
    this.bottomPanel = bottomPanel;
    this.commentPanel = commentPanel;
    this.commentInput = commentInput;
    this.commentList = commentList;
    this.favoriteButton = favoriteButton;
    this.infoPanel = infoPanel;
    this.playButton = playButton;
    this.playerFrame = playerFrame;
    this.posterImage = posterImage;
    this.headerPanel = headerPanel;
    this.statusText = statusText;
    this.emptyView = statusText;
    this.overlay = overlay;
    this.toolbar = toolbar;
    // Mapping of aliases: header is the favourite icon, searchPanel the poster, dislikeButton the
    // overlay and lockedContainer the header panel.
    this.header = favoriteButton;
    this.searchPanel = posterImage;
    this.dislikeButton = overlay;
    this.lockedContainer = headerPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
