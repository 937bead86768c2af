/*
 * Connects YouTube player library callbacks to this app's YouTube screen and to the default player
 * UI controller. For kind 0, onReady installs a new DefaultPlayerUiController as the view's custom
 * UI and loads the activity's videoId. For kind 1, the controller's YouTube button is rewired on
 * each new video id, and the controller's play/pause flag, loader, icon and custom action buttons
 * follow the player state.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lanmelia.iptv.player.views.activities.YoutubePlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.ActionClickListener;

/**
 * One listener class for two targets: kind 0 expects a YoutubePlayerActivity and kind 1 a DefaultPlayerUiController.
 * Other kinds, or a callback not handled for that kind, go to the superclass. A target of the
 * wrong type throws ClassCastException.
 */
public final class YoutubePlayerListener extends AbstractYouTubePlayerListener {
    public final int kind;
    public final Object target;

    public YoutubePlayerListener(int kind, Object targetObj) {
        this.kind = kind;
        this.target = targetObj;
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                Intrinsics.checkNotNullParameter(videoId, "videoId");

                DefaultPlayerUiController playerUi = (DefaultPlayerUiController) target;

                // Set again on each onVideoId, so the YouTube button's listener always carries the
                // latest video id. ActionClickListener kind 1 also receives the controller and
                // this listener.
                playerUi.youTubeButton.setOnClickListener(new ActionClickListener(videoId, playerUi, this, 1));
                break;
            default:
                super.onVideoId(youTubePlayer, videoId);
                break;
        }
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");

                YoutubePlayerActivity youtubePlayerActivity = (YoutubePlayerActivity) target;
                YouTubePlayerView youTubePlayerView = youtubePlayerActivity.getBinding().youtubePlayerView;
                Intrinsics.checkNotNullExpressionValue(youTubePlayerView, "youtubePlayerView");
                // Built on every onReady() call, replacing the view's custom UI.
                DefaultPlayerUiController customUi = new DefaultPlayerUiController(youTubePlayerView, youTubePlayer);

                youtubePlayerActivity.getBinding().youtubePlayerView.setCustomPlayerUi(customUi.getRootView());
                // A null videoId leaves the player ready with no video loaded; a non-null one
                // starts at 0 seconds.
                String videoId = ((YoutubePlayerActivity) target).videoId;
                if (videoId != null) {
                    youTubePlayer.loadVideo(videoId, 0.0f);
                }

                break;
            default:
                super.onReady(youTubePlayer);
                break;
        }
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {
        // R8 passed the state as its ordinal + 1 (UNKNOWN 1 ... VIDEO_CUED 7); the branches below
        // keep that numbering.
        int state = playerState.ordinal() + 1;
        // state is computed for every kind but used only in case 1.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                Intrinsics.checkNotNullParameter(playerState, "state");

                // The inner switch below uses the raw ordinal, while the later branches use state,
                // which is ordinal + 1. So ordinal 3, which sets isPlaying true, is state 4
                // further down.
                DefaultPlayerUiController playerUi = (DefaultPlayerUiController) target;

                // Values without a case leave isPlaying unchanged.
                switch (playerState.ordinal()) {
                    case 2:
                        playerUi.isPlaying = false;
                        break;
                    case 3:
                        playerUi.isPlaying = true;
                        break;
                    case 4:
                        playerUi.isPlaying = false;
                        break;
                }

                // Both branches below call updatePlayPauseButtonIcon again, so the final visible result comes from them.
                playerUi.updatePlayPauseButtonIcon(!playerUi.isPlaying);

                View background = playerUi.panel;
                View loadingView;
                loadingView = playerUi.progressBar;
                ImageView iconView = playerUi.playPauseButton;
                // Worked case for ordinal 3: isPlaying becomes true, the call above passes false,
                // and the else branch then passes state == 4, which is true. That last call is the
                // one left in effect.
                if (state != 4 && state != 5 && state != 7) {
                    playerUi.updatePlayPauseButtonIcon(false);
                    // State 6 shows the loader and hides both custom actions; nothing in this
                    // method shows them again.
                    if (state == 6) {
                        loadingView.setVisibility(View.VISIBLE);
                        background.setBackgroundColor(background.getContext().getColor(android.R.color.transparent));
                        // The icon is touched only when isPlayPauseButtonEnabled is set.
                        if (playerUi.isPlayPauseButtonEnabled) iconView.setVisibility(View.INVISIBLE);
                        playerUi.customActionLeft.setVisibility(View.GONE);
                        playerUi.customActionRight.setVisibility(View.GONE);
                    }

                    // State 2 hides the loader and restores the icon when it is enabled. States 1
                    // and 3 change only the icon, through the call above.
                    if (state == 2) {
                        loadingView.setVisibility(View.GONE);
                        if (playerUi.isPlayPauseButtonEnabled) {
                            iconView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    background.setBackgroundColor(background.getContext().getColor(android.R.color.transparent));
                    loadingView.setVisibility(View.GONE);
                    if (playerUi.isPlayPauseButtonEnabled) {
                        iconView.setVisibility(View.VISIBLE);
                    }

                    playerUi.updatePlayPauseButtonIcon(state == 4);
                }
                break;
            // Kind 0 and any other kind pass state changes to the superclass.
            default:
                super.onStateChange(youTubePlayer, playerState);
        }
    }
}
