package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static screen helpers shared by several callbacks. Other packages' ErrorDialogs may point here
 * and add their members.
 */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    /**
     * Opens the live player on a channel, with the category it was picked from (the player reads
     * both extras: "live_tv" and "category").
     */
    public static void openLiveTv(Activity activity, LiveTv liveTv, LiveTvCategory category) {
        Intent intent = new Intent(activity, TvPlayerActivity.class);
        intent.putExtra("live_tv", liveTv);
        intent.putExtra("category", category);
        activity.startActivity(intent);
    }

    /**
     * Plays an episode of a series in PlayerActivity (extras "streamUrlOrPath" and "name"; the
     * stream URL was built by the series details screen).
     */
    public static void show(Activity activity, Episode episode) {
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("streamUrlOrPath", episode.getStream_url());
        intent.putExtra("name", episode.getTitle());
        activity.startActivity(intent);
    }

    /** The media item a player plays for a stream URL, titled with the stream name. */
    public static MediaItem createMediaItem(String url, String name) {
        return new MediaItem.Builder()
                .setUri(url)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(name).build())
                .build();
    }

    /** Same as createMediaItem (the players keep the item as their "media source"). */
    public static MediaItem createMediaSource(String url, String name) {
        return createMediaItem(url, name);
    }

    /** User-facing text of a player error code (PlaybackException.ERROR_CODE_*). */
    public static String getErrorMessage(int errorCode) {
        if (errorCode >= 2000 && errorCode < 3000) {
            if (errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
                    || errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND) {
                return "This stream is not available right now.";
            }
            return "Network error: check your connection and try again.";
        }
        if (errorCode >= 3000 && errorCode < 4000) {
            return "This stream format is not supported or the stream is damaged.";
        }
        if (errorCode >= 4000 && errorCode < 5000) {
            return "This video could not be decoded on this device.";
        }
        if (errorCode >= 6000 && errorCode < 7000) {
            return "This protected stream could not be played.";
        }
        return "Playback error (" + PlaybackException.getErrorCodeName(errorCode) + ").";
    }

    /**
     * Playback error dialog of the player screens: the message for errorCode, "Retry" hands the
     * still-showing dialog to onRetry (which re-creates the player and dismisses it), "Exit" runs
     * onExit (the screen finishes). mode is the caller's source mode and does not change the
     * dialog. Not cancelable, so one of the two buttons must be chosen.
     */
    public static AlertDialog show(Activity activity, int errorCode, int mode, Function0 onExit, Function1 onRetry) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle("Playback error")
                .setMessage(getErrorMessage(errorCode))
                .setCancelable(false)
                .setPositiveButton("Retry", null)
                .setNegativeButton("Exit", (DialogInterface d, int which) -> {
                    d.dismiss();
                    onExit.invoke();
                })
                .create();
        dialog.show();
        // Set after show() so the dialog stays open until onRetry decides (it checks isShowing).
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onRetry.invoke(dialog));
        return dialog;
    }

    public static AlertDialog showError(Activity activity, int errorCode, int mode, Function0 onExit, Function1 onRetry) {
        return show(activity, errorCode, mode, onExit, onRetry);
    }

    public static AlertDialog showErrorDialog(Activity activity, int errorCode, int mode, Function0 onExit, Function1 onRetry) {
        return show(activity, errorCode, mode, onExit, onRetry);
    }

    public static AlertDialog showPlaybackError(Activity activity, int errorCode, int mode, Function0 onExit, Function1 onRetry) {
        return show(activity, errorCode, mode, onExit, onRetry);
    }

    public static AlertDialog showDialog(Activity activity, int errorCode, int mode, Function0 onExit, Function1 onRetry) {
        return show(activity, errorCode, mode, onExit, onRetry);
    }
}
