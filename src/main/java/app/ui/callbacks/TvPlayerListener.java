package app.ui.callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.ErrorDialogs;
import app.dispatch.PrefsHelper;
import app.viewmodel.AppViewModel;
import app.viewmodel.MarkLiveTvWatched;

/**
 * Player callbacks for TvPlayerActivity. They read and write the activity's fields directly and
 * touch its views, so they rely on being called on the main thread.
 */
public final class TvPlayerListener implements Player.Listener {
    public final TvPlayerActivity activity;

    public TvPlayerListener(TvPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        Intrinsics.checkNotNullParameter(playbackError, "error");
        int errorCode = playbackError.errorCode;
        TvPlayerActivity activity = this.activity;
        // 3001 is Media3's ERROR_CODE_PARSING_CONTAINER_MALFORMED. The retry runs only while
        // playbackStarted is false, and it sets that flag, so a second such error falls through to
        // the error display below.
        if (errorCode == 3001 && !activity.playbackStarted) {
            G0.I_2 mediaPlayer = activity.exoPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            V0.i_2 parametersBuilder = ((V0.j_2) mediaPlayer.R()).a();
            parametersBuilder.i(3, true);
            parametersBuilder.b(3);
            z0.Y_2 parameters = parametersBuilder.a();
            G0.I_2 mediaPlayer2 = activity.exoPlayer;
            Intrinsics.checkNotNull(mediaPlayer2);
            mediaPlayer2.u(parameters);
            G0.I_2 mediaPlayer3 = activity.exoPlayer;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.F();
            Toast.makeText(activity, "Trying again because playback error.", 0).show();
            activity.playbackStarted = true;
            return;
        }
        // pendingIndex keeps the raw error code; the dialog branch reads it back from the activity
        // rather than using errorCode.
        activity.pendingIndex = errorCode;

        // In picture-in-picture the message goes to the banner instead of a dialog; with no banner
        // nothing is shown.
        if (activity.isInPictureInPictureMode()) {
            // Show error inside the banner
            TextView infoBanner = activity.infoBanner;
            if (infoBanner != null) {
                infoBanner.setText(ErrorDialogs.getErrorMessage(errorCode));
                infoBanner.setVisibility(View.VISIBLE);
            }
        } else {
            TvPlayerActivity act = this.activity;
            int errorIndex = act.pendingIndex;
            LazyProvider provider = new LazyProvider(4);
            TvPlayerResultHandler resultHandler = new TvPlayerResultHandler(act, 6);
            ErrorDialogs.showError(act, errorIndex, act.sourceMode, provider, resultHandler);
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Objects.toString(mediaItem);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        TvPlayerActivity activity = this.activity;
        // States follow Media3's Player constants: 2 is buffering, 3 is ready and 4 is ended; 1
        // (idle) is ignored.
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState != 4) {
                    return;
                }
                // Ended: the spinner is shown again before the two player calls. Each call is
                // skipped if exoPlayer is null, while a null progressBar throws.
                View view = activity.progressBar;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.VISIBLE);
                F3.c_2 basePlayer = activity.exoPlayer;
                if (basePlayer != null) {
                    basePlayer.n0(5, 0L);
                }
                G0.I_2 mediaPlayer2 = activity.exoPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.y(true);
                    return;
                }
                return;
            }
            // Ready: the player view is revealed and the spinner hidden before the track list is
            // rebuilt.
            PlayerView playerView = activity.playerView;
            Intrinsics.checkNotNull(playerView);
            playerView.setVisibility(View.VISIBLE);
            View view2 = activity.progressBar;
            Intrinsics.checkNotNull(view2);
            view2.setVisibility(View.GONE);
            // Lists the sizes of video tracks the device can play: renderer type 2 and support 4
            // match Media3's TRACK_TYPE_VIDEO and FORMAT_HANDLED. Each entry joins the two format
            // fields with "x", e.g. 1280 and 720 give "1280x720". There is no deduplication.
            ArrayList arrayList = new ArrayList();
            V0.u_2 trackSelectionManager = activity.playerFactory;
            V0.t_2 mappedTrackInfo = trackSelectionManager != null ? trackSelectionManager.c : null;
            if (mappedTrackInfo != null) {
                int rendererCount = mappedTrackInfo.a;
                for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                    S0.q0_2 trackGroupArray = mappedTrackInfo.c[rendererIndex];
                    Intrinsics.checkNotNullExpressionValue(trackGroupArray, "getTrackGroups(...)");
                    if (trackGroupArray.a != 0) {
                        int trackType = mappedTrackInfo.b[rendererIndex];
                        if (trackType == 2) {
                            S0.q0_2 mappedTrackGroups = mappedTrackInfo.c[rendererIndex];
                            Intrinsics.checkNotNullExpressionValue(mappedTrackGroups, "getTrackGroups(...)");
                            if (trackType == 2) {
                                int length = mappedTrackGroups.a;
                                for (int groupIndex = 0; groupIndex < length; groupIndex++) {
                                    z0.U_2 trackGroup = mappedTrackGroups.a(groupIndex);
                                    int length2 = trackGroup.a;
                                    for (int trackIndex = 0; trackIndex < length2; trackIndex++) {
                                        int trackSupport = mappedTrackInfo.a(rendererIndex, groupIndex, trackIndex);
                                        if (trackSupport == 4) {
                                            z0.o_2 format = mappedTrackGroups.a(groupIndex).d[trackIndex];
                                            arrayList.add(format.v + "x" + format.w);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Replaced on every ready event. It stays empty when playerFactory or its mapped info
            // is null, or when no video track qualifies.
            activity.channelItems = arrayList;
            LiveTv channel = activity.getStateViewModel().currentChannel;
            if (channel != null) {
                AppViewModel channelViewModel = activity.getCategoryViewModel();
                int stream_id = channel.getStream_id();
                long time = System.currentTimeMillis();
                // The limit is 10 unless the preference says otherwise; null prefs keep 10.
                int current = 10;
                try {
                    SharedPreferences prefs = PrefsHelper.defaultPrefs;
                    if (prefs != null) {
                        current = prefs.getInt("prefs_channel_limit", 10);
                    }
                } catch (ClassCastException e) {
                    // The limit may have been stored as a string
                    SharedPreferences prefs = PrefsHelper.defaultPrefs;
                    if (prefs != null) {
                        String value = prefs.getString("prefs_channel_limit", String.valueOf(10));
                        if (value != null) {
                            current = Integer.parseInt(value);
                        }
                    }
                }
                androidx.lifecycle.S_2 liveData = new androidx.lifecycle.S_2();
                // The watch entry gets the stream id, the current wall-clock time in ms and the
                // limit read above.
                wa.z_2.s(ViewModelKt.getViewModelScope(channelViewModel), null, 0, new MarkLiveTvWatched(channelViewModel, stream_id, time, current, liveData, null), 3);
            }
            // Orientation 2 is landscape. Only there, and only while the overlay is visible, is a
            // task posted to run 2000 ms later.
            if (activity.getResources().getConfiguration().orientation == 2) {
                View view3 = activity.controlsOverlay;
                if (view3 != null && view3.getVisibility() == View.VISIBLE) {
                    new Handler(Looper.getMainLooper()).postDelayed(new TvPlayerTask(activity, 4), 2000L);
                    return;
                }
                return;
            }
            return;
        }
        // Buffering: only the spinner is shown; the player view keeps its visibility.
        View view4 = activity.progressBar;
        Intrinsics.checkNotNull(view4);
        view4.setVisibility(View.VISIBLE);
    }
}
