/*
 * Reacts to ExoPlayer events for TvPlayerActivity by reading and writing the activity's public
 * fields directly. An error either triggers a one-time retry with one track type disabled or is
 * stored in pendingIndex. A stored error shows as banner text in picture-in-picture, or as a
 * dialog otherwise. When playback becomes ready, the listener reveals the player, rebuilds
 * channelItems from the supported video resolutions and records the channel as watched. Other
 * state changes toggle the progress bar or restart playback from the beginning.
 */
package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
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
        // The retry applies only to error 3001 before playbackStarted is set: it disables track
        // type 3, clears its overrides and prepares the player again. Setting playbackStarted
        // afterwards sends a later 3001 to the error display below instead of retrying again.
        if (errorCode == 3001 && !activity.playbackStarted) {
            ExoPlayer mediaPlayer = activity.exoPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            // The cast requires the player's parameters to be DefaultTrackSelector.Parameters.
            // buildUpon copies the current settings, so only the two changes below differ.
            DefaultTrackSelector.Parameters.Builder parametersBuilder = ((DefaultTrackSelector.Parameters) mediaPlayer.getTrackSelectionParameters()).buildUpon();
            parametersBuilder.setTrackTypeDisabled(3, true);
            parametersBuilder.clearOverridesOfType(3);
            TrackSelectionParameters parameters = parametersBuilder.build();
            ExoPlayer mediaPlayer2 = activity.exoPlayer;
            Intrinsics.checkNotNull(mediaPlayer2);
            mediaPlayer2.setTrackSelectionParameters(parameters);
            ExoPlayer mediaPlayer3 = activity.exoPlayer;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.prepare();
            Toast.makeText(activity, "Trying again because playback error.", 0).show();
            activity.playbackStarted = true;
            return;
        }
        // pendingIndex keeps the last error code, which the dialog branch reads back just below.
        activity.pendingIndex = errorCode;

        // In picture-in-picture no dialog is used; the message goes into infoBanner, and nothing
        // is shown if that view is null.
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
            // showError receives the error code, the activity's sourceMode and two callbacks:
            // LazyProvider kind 4 and TvPlayerResultHandler kind 6.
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
        // Only states 2, 3 and 4 are handled; any other state returns without touching the views.
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState != 4) {
                    return;
                }
                // State 4 shows the progress bar, seeks to 0 and sets playWhenReady, so the stream
                // starts again from the beginning. A null player leaves only the progress bar
                // visible.
                View view = activity.progressBar;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.VISIBLE);
                ExoPlayer basePlayer = activity.exoPlayer;
                if (basePlayer != null) {
                    basePlayer.seekTo(0L);
                }
                ExoPlayer mediaPlayer2 = activity.exoPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setPlayWhenReady(true);
                    return;
                }
                return;
            }
            // State 3 shows the player view and hides the progress bar. checkNotNull throws if
            // either view was not bound.
            PlayerView playerView = activity.playerView;
            Intrinsics.checkNotNull(playerView);
            playerView.setVisibility(View.VISIBLE);
            View view2 = activity.progressBar;
            Intrinsics.checkNotNull(view2);
            view2.setVisibility(View.GONE);
            // Collects "widthxheight" labels, such as "1920x1080", for each track of renderer type
            // 2 whose support value is 4. The list keeps duplicates and stays empty when the
            // selector or its mapped info is null.
            ArrayList arrayList = new ArrayList();
            DefaultTrackSelector trackSelectionManager = activity.playerFactory;
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelectionManager != null ? trackSelectionManager.getCurrentMappedTrackInfo() : null;
            if (mappedTrackInfo != null) {
                int rendererCount = mappedTrackInfo.getRendererCount();
                for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                    TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
                    Intrinsics.checkNotNullExpressionValue(trackGroupArray, "getTrackGroups(...)");
                    if (trackGroupArray.length != 0) {
                        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
                        if (trackType == 2) {
                            TrackGroupArray mappedTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                            Intrinsics.checkNotNullExpressionValue(mappedTrackGroups, "getTrackGroups(...)");
                            if (trackType == 2) {
                                int length = mappedTrackGroups.length;
                                for (int groupIndex = 0; groupIndex < length; groupIndex++) {
                                    TrackGroup trackGroup = mappedTrackGroups.get(groupIndex);
                                    int length2 = trackGroup.length;
                                    for (int trackIndex = 0; trackIndex < length2; trackIndex++) {
                                        int trackSupport = mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex);
                                        if (trackSupport == 4) {
                                            Format format = mappedTrackGroups.get(groupIndex).getFormat(trackIndex);
                                            arrayList.add(format.width + "x" + format.height);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // channelItems gets a new list on every transition into state 3.
            activity.channelItems = arrayList;
            LiveTv channel = activity.getStateViewModel().getCurrentChannel();
            if (channel != null) {
                AppViewModel channelViewModel = activity.getCategoryViewModel();
                int stream_id = channel.getStream_id();
                long time = System.currentTimeMillis();
                // Stays 10 when preferences are null. The catch branch parses a string value, so a
                // stored "25" gives 25.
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
                MutableLiveData liveData = new MutableLiveData();
                // MarkLiveTvWatched runs in the view model's scope with the stream id, the current
                // epoch milliseconds and the limit, plus a new MutableLiveData for its result.
                BuildersKt.launch(ViewModelKt.getViewModelScope(channelViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkLiveTvWatched(channelViewModel, stream_id, time, current, liveData, null));
            }
            // In orientation 2 with the controls overlay visible, TvPlayerTask kind 4 is posted to
            // run 2 s later on the main thread; otherwise nothing is scheduled.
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
        // State 2 only shows the progress bar; a later state 3 hides it again.
        View view4 = activity.progressBar;
        Intrinsics.checkNotNull(view4);
        view4.setVisibility(View.VISIBLE);
    }
}
