package app.ui.callbacks;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import app.bindings.FooterBarBinding;
import app.media.ErrorDialogs;

/**
 * which chooses the action. 0 and 1 rebuild and restart a PlayerActivity's stream at timeMs. Any
 * other value passes timeMs to a controller reached through a FooterBarBinding. target must match
 * the type its case casts to, or run throws ClassCastException.
 */
public final class PlayerRunnable implements Runnable {
    public final int which;
    public final Object target;
    public final long timeMs;

    public PlayerRunnable(Object target, long timeMs, int which) {
        this.which = which;
        this.target = target;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        // Fixed at construction and passed on unchanged.
        long timeMs = this.timeMs;
        Object obj = this.target;
        switch (this.which) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) obj;
                String streamUrl = playerActivity.streamUrl;
                ma.j_2.c(streamUrl);
                String streamName = playerActivity.streamName;
                ma.j_2.c(streamName);
                // Built from the streamUrl and streamName current at run time, not from the values
                // when this runnable was created.
                z0.z_2 mediaItem = ErrorDialogs.createMediaItem(streamUrl, streamName);
                playerActivity.mediaSource = mediaItem;
                // exoPlayer is read again before each call and each read is null-checked. A player
                // that is null at any read just skips that step.
                F3.c_2 mediaPlayer = playerActivity.exoPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.r0(mediaItem);
                }
                G0.I_2 mediaPlayer2 = playerActivity.exoPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.F();
                }
                F3.c_2 mediaPlayer3 = playerActivity.exoPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.n0(5, timeMs);
                    return;
                }
                return;
            case 1:
                // Same steps as case 0.
                PlayerActivity playerActivity2 = (PlayerActivity) obj;
                String streamUrl2 = playerActivity2.streamUrl;
                ma.j_2.c(streamUrl2);
                String streamName2 = playerActivity2.streamName;
                ma.j_2.c(streamName2);
                z0.z_2 mediaItem2 = ErrorDialogs.createMediaItem(streamUrl2, streamName2);
                playerActivity2.mediaSource = mediaItem2;
                F3.c_2 mediaPlayer4 = playerActivity2.exoPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.r0(mediaItem2);
                }
                G0.I_2 mediaPlayer5 = playerActivity2.exoPlayer;
                if (mediaPlayer5 != null) {
                    mediaPlayer5.F();
                }
                F3.c_2 mediaPlayer6 = playerActivity2.exoPlayer;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.n0(5, timeMs);
                    return;
                }
                return;
            default:
                FooterBarBinding footerBarBinding = (FooterBarBinding) obj;
                String ignored = C0.I_2.a;
                // 1010 and the session from T are passed to U together with timeMs.
                H0.f_2 controller = ((G0.F_2) footerBarBinding.target).C.V;
                H0.a_2 sessionT = controller.T();
                controller.U(sessionT, 1010, new H0.c_2(sessionT, timeMs));
                return;
        }
    }
}
