/*
 * Keeps the trailer screen's root, the view around the player and the YouTube player view as typed
 * fields, all taken from the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import contract.BindingContract;

/**
 * The trailer player screen: the YouTube player view and the view around it.
 */
public final class YoutubePlayerBinding implements BindingContract {
  public final ConstraintLayout root;

  /**
   * Typed only as View, so callers get no layout-specific methods through this field.
   */
  public final View playerContainer;

  public final YouTubePlayerView youtubePlayerView;

  public YoutubePlayerBinding(@NonNull ConstraintLayout root,
      @NonNull View playerContainer,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.root = root;
    this.playerContainer = playerContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Returns the ConstraintLayout root so it can be used as the screen's content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
