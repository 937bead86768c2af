/*
 * Implements the single-argument callbacks the music player screen hands out, with the argument
 * type set by the action code: an AudioData picked from the queue, a premium Boolean, or an
 * AlertDialog. Case 0 is the queue adapter's item callback, built in MusicPlaylistObserver, and
 * switches the player to the picked file. Case 1 starts loading the audio folders and the current
 * folder's tracks, whose results go to the activity's foldersObserver and tracksObserver. The
 * default rebuilds the player at the position it had reached. Every branch returns Unit.
 */
package app.ui.callbacks;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;

import java.io.File;

import config.AppConfig;
import androidx.appcompat.app.AlertDialog;
import app.viewmodel.AudioTracksLoader;
import app.viewmodel.LocalMediaLibraryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPlayerItemCallback implements Function1 {
    public final int action;
    public final MusicPlayerActivity activity;

    public MusicPlayerItemCallback(MusicPlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        MusicPlayerActivity activity = this.activity;

        switch (action){

            case 0:
                // The cast and the null check throw at once if anything but a non-null AudioData
                // is passed in.
                AudioData mediaFile = (AudioData) p1;
                Intrinsics.checkNotNullParameter(mediaFile, "mediaFile");

                activity.audioData = mediaFile;

                View rootLayout = activity.rootLayout;
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.GONE);
                }

                activity.filePath = activity.audioData.getAudioPath();
                activity.fileName = activity.audioData.getFileName();
                ExoPlayer mediaPlayer = activity.player;
                if (mediaPlayer != null) {
                    String path = activity.filePath;
                    // checkNotNull throws if the picked track has no path, before a File is built
                    // from it.
                    Intrinsics.checkNotNull(path);
                    mediaPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
                }

                return unit;
            case 1:
                // Case 1 receives the premium flag. The shuffle icon is set when the user is
                // premium or the gate is off, and left as it is otherwise.
                boolean isPremium = ((Boolean) p1).booleanValue();
                if (isPremium || !AppConfig.premiumGateEnabled) {
                    ImageView imageView = activity.shuffleButton;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_shuffle);
                    }
                }

                ((LocalMediaLibraryViewModel) activity.getViewModel()).audioFolders.observe(
                        activity,
                        activity.foldersObserver);
                ((LocalMediaLibraryViewModel) activity.getViewModel()).loadAudioFolders();
                // Track loading needs a current item. With audioData null, only folders are loaded
                // and timeText keeps its text.
                String audioFolderId;

                AudioData mediaFile2 = activity.audioData;
                if (mediaFile2 != null) {
                    audioFolderId = mediaFile2.getFolderId();

                    ((LocalMediaLibraryViewModel) activity.getViewModel()).audioTracks.observe(
                            activity,
                            activity.tracksObserver);

                    LocalMediaLibraryViewModel resultViewModel =
                            (LocalMediaLibraryViewModel) activity.getViewModel();
                    Intrinsics.checkNotNullParameter(audioFolderId, "folderId");
                    // Tracks load in a coroutine on the IO dispatcher inside the view model's
                    // scope, so the job is cancelled together with the view model. The observer on
                    // audioTracks is registered before this launch.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(resultViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioTracksLoader(resultViewModel, audioFolderId, null));

                    TextView textView = activity.timeText;
                    if (textView != null) {
                        textView.setText(mediaFile2.getFolderName());
                    }
                }

                return unit;

            default:
                // Default: the argument is an AlertDialog, checked only for null. The position is
                // read before the player is released and falls back to 0 when there is no player.
                // isSeeking is then cleared, and initializePlayer builds the player again.
                Intrinsics.checkNotNullParameter((AlertDialog) p1, "it");
                ExoPlayer player = activity.player;
                activity.playbackPosition = player != null ? player.getCurrentPosition() : 0L;
                ExoPlayer player2 = activity.player;
                if (player2 != null) {
                    player2.release();
                }
                activity.isSeeking = false;
                activity.initializePlayer();
                return unit;

        }
    }
}
