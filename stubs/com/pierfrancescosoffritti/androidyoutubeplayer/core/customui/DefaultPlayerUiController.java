/*
 * Stand-in for android-youtube-player's custom-ui module (not served by the registry): the default
 * player UI laid over a YouTubePlayerView. Built in code: a panel with a loading indicator, a
 * play/pause button, a "watch on YouTube" button, two hidden custom action buttons and a seek bar.
 * It tracks the player's state the way the library's controller does (loading while buffering,
 * play/pause icon while playing or paused).
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Builds its overlay in code on a match-parent FrameLayout (a black panel, a centred spinner and
 * play/pause button, a top-end YouTube button, two hidden side buttons and a bottom seek bar),
 * then hooks the seek bar and a state listener to the player. Playing, paused or cued states clear
 * the panel and hide the spinner, buffering shows it, and the play/pause click pauses or plays
 * according to isPlaying. The YouTube button gets no click action here, unlike the library's,
 * which opens the video on YouTube.
 */
public class DefaultPlayerUiController {
    public final FrameLayout rootView;
    public final View panel;
    public final ProgressBar progressBar;
    public final ImageView playPauseButton;
    public final ImageView youTubeButton;
    public final ImageView customActionLeft;
    public final ImageView customActionRight;
    public final YouTubePlayerSeekBar youtubePlayerSeekBar;
    public boolean isPlaying;
    public boolean isPlayPauseButtonEnabled = true;
    private final YouTubePlayer youTubePlayer;

    public DefaultPlayerUiController(YouTubePlayerView youTubePlayerView, YouTubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
        Context context = youTubePlayerView.getContext();
        rootView = new FrameLayout(context);
        panel = new View(context);
        panel.setBackgroundColor(Color.BLACK);
        rootView.addView(panel, new FrameLayout.LayoutParams(-1, -1));
        progressBar = new ProgressBar(context);
        rootView.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        playPauseButton = new ImageView(context);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        playPauseButton.setVisibility(View.INVISIBLE);
        playPauseButton.setOnClickListener(v -> {
            if (isPlaying) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });
        rootView.addView(playPauseButton, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        youTubeButton = new ImageView(context);
        youTubeButton.setImageResource(android.R.drawable.ic_menu_view);
        rootView.addView(youTubeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        customActionLeft = new ImageView(context);
        customActionLeft.setVisibility(View.GONE);
        rootView.addView(customActionLeft, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.START));
        customActionRight = new ImageView(context);
        customActionRight.setVisibility(View.GONE);
        rootView.addView(customActionRight, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.END));
        youtubePlayerSeekBar = new YouTubePlayerSeekBar(context);
        rootView.addView(youtubePlayerSeekBar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        youtubePlayerSeekBar.attach(youTubePlayer);
        youTubePlayer.addListener(new StateListener());
    }

    public View getRootView() {
        return rootView;
    }

    public YouTubePlayerSeekBar getYoutubePlayerSeekBar() {
        return youtubePlayerSeekBar;
    }

    /** Pause icon while playing, play icon otherwise. */
    public void updatePlayPauseButtonIcon(boolean playing) {
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private final class StateListener extends AbstractYouTubePlayerListener {
        @Override
        public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
            if (state == PlayerConstants.PlayerState.ENDED || state == PlayerConstants.PlayerState.PAUSED) {
                isPlaying = false;
            } else if (state == PlayerConstants.PlayerState.PLAYING) {
                isPlaying = true;
            }
            updatePlayPauseButtonIcon(!isPlaying);
            if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.PAUSED
                    || state == PlayerConstants.PlayerState.VIDEO_CUED) {
                panel.setBackgroundColor(Color.TRANSPARENT);
                progressBar.setVisibility(View.GONE);
                if (isPlayPauseButtonEnabled) {
                    playPauseButton.setVisibility(View.VISIBLE);
                }
                updatePlayPauseButtonIcon(state == PlayerConstants.PlayerState.PLAYING);
            } else {
                updatePlayPauseButtonIcon(false);
                if (state == PlayerConstants.PlayerState.BUFFERING) {
                    progressBar.setVisibility(View.VISIBLE);
                    panel.setBackgroundColor(Color.TRANSPARENT);
                    if (isPlayPauseButtonEnabled) {
                        playPauseButton.setVisibility(View.INVISIBLE);
                    }
                    customActionLeft.setVisibility(View.GONE);
                    customActionRight.setVisibility(View.GONE);
                }
                if (state == PlayerConstants.PlayerState.UNSTARTED) {
                    progressBar.setVisibility(View.GONE);
                    if (isPlayPauseButtonEnabled) {
                        playPauseButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
