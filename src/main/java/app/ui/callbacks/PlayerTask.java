package app.ui.callbacks;

import util.AudioUtil;

import events.Callback;

import playback.MediaPlayer;

import playback.PlayerHolder;

import base.BaseMediaPlayer;

import session.Controller;

import session.Session;

import session.SessionEvent;

import ads.NativeAdImage;

import source.TrackInfo;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;

/**
 * The action depends on kind, and target and extra are cast per kind, so both must match it.
 */
public final class PlayerTask
        implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final long timestamp;

    public PlayerTask(Object target, Object extra, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        Object extra = this .extra;
        Object target = this .target;
        // Kinds 0 and 1 run identical steps on a PlayerActivity.
        switch (kind) {
            case 0 : {
                PlayerActivity activity = (PlayerActivity) target;
                MediaPlayer player = activity.exoPlayer;
                // Each step re-reads exoPlayer and skips itself when it is null.
                if (player != null) {
                    player.selectTrack(((TrackInfo) extra));
                }
                MediaPlayer player2 = activity.exoPlayer;
                if (player2 != null) {
                    player2.prepare();
                }
                // Seeking runs last, so the stored timestamp applies after the track switch and
                // prepare.
                BaseMediaPlayer mediaPlayer = activity.exoPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(5, timestamp);
                }
                return;
            }
            case 1 : {
                PlayerActivity activity = (PlayerActivity) target;
                MediaPlayer player = activity.exoPlayer;
                if (player != null) {
                    player.selectTrack(((TrackInfo) extra));
                }
                MediaPlayer player2 = activity.exoPlayer;
                if (player2 != null) {
                    player2.prepare();
                }
                BaseMediaPlayer mediaPlayer = activity.exoPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(5, timestamp);
                }
                return;
            }
            // Any other kind, negatives included, expects a NativeAdImage target, and a wrong type
            // throws ClassCastException.
            default : {
                NativeAdImage nativeAdImage = (NativeAdImage) target;
                // This throws NullPointerException at once if target is null.
                nativeAdImage.getClass();
                String tag = AudioUtil.TAG;
                MediaPlayer player = ((PlayerHolder) nativeAdImage.holder).player;
                Controller controller = player.controller;
                Session session = controller.openSession();
                controller.dispatch(session, 26, new SessionEvent(session, extra, timestamp));
                // This is a reference comparison, so the callback registers only when extra is the
                // very object now current.
                if (player.current == extra) {
                    Callback callback = new Callback(3);
                    player.events.register(26, callback);
                }
                return;
            }
        }
    }
}
