/*
 * Stand-in for android-youtube-player's custom-ui module (not served by the registry): the seek bar
 * of the default player UI. It follows the player's position and duration and seeks on drag.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerSeekBar extends LinearLayout {
    private final SeekBar seekBar;
    private final Listener listener = new Listener();
    private YouTubePlayer player;
    private boolean seeking;

    public YouTubePlayerSeekBar(Context context) {
        super(context);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                if (player != null) {
                    player.seekTo(bar.getProgress());
                }
            }
        });
    }

    /** The bar's progress is the playback position in whole seconds. */
    public SeekBar getSeekBar() {
        return seekBar;
    }

    /** Follows this player (position, duration) and seeks it when the user drags the bar. */
    public void attach(YouTubePlayer youTubePlayer) {
        player = youTubePlayer;
        youTubePlayer.addListener(listener);
    }

    private final class Listener extends AbstractYouTubePlayerListener {
        @Override
        public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
            if (!seeking) {
                seekBar.setProgress((int) second);
            }
        }

        @Override
        public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
            seekBar.setMax((int) duration);
        }
    }
}
