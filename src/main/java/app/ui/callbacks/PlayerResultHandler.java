/*
 * Receives results for PlayerActivity, with the `which` value from construction deciding how the
 * argument is cast and handled. The three cases are a Boolean premium result, a picked VideoData,
 * or the AlertDialog of a retry prompt. The Boolean path swaps control icons, may start observing
 * the view model's video folders, and reloads the current folder. The VideoData path stores the
 * file on the activity and starts its server thread. The dialog path rebuilds the player when the
 * network is available. Every path writes into the activity's public fields and returns
 * Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AlertDialog;

import androidx.media3.exoplayer.ExoPlayer;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import app.dispatch.PrefsHelper;
import app.util.ViewFinder;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.model.VideoData;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;

import kotlin.jvm.functions.Function1;

public final class PlayerResultHandler implements Function1 {

    /**
     * Values other than 0 and 1 treat the argument as the retry dialog.
     */
    public final int which;
    public final PlayerActivity activity;

    public PlayerResultHandler(PlayerActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (which) {
            case 0: {
                Boolean bool = (Boolean) obj;
                CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
                // The icons change when the Boolean is true or when the lock is off in AppConfig.
                // A false value with the lock on leaves them as they are.
                if (bool.booleanValue() || !AppConfig.lockEnabled) {
                    ImageView imageView = activity.localFileButton;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.video_theater_mode_black_24dp);
                    }
                    ImageView imageView2 = activity.skipButton;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.black_next_icon);
                    }
                }
                if (activity.isLocalFile) {
                    SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                    // This check reads the stored "prefs_is_premium" flag, not the Boolean
                    // argument, and null preferences count as not premium. The video folders are
                    // observed only for a local file.
                    if ((sharedPreferences != null && sharedPreferences.getBoolean("prefs_is_premium", false)) || !AppConfig.lockEnabled) {
                        PlayerActivity playerActivity = activity;
                        // The observer is attached before refresh() is requested.
                        playerActivity.getViewModel().videoFolders.observe(playerActivity, playerActivity.stateObserver);
                        playerActivity.getViewModel().refresh();
                    }
                }
                VideoData videoData = activity.videoData;
                // With no videoData, no folder is loaded and the title keeps its current text.
                if (videoData != null) {
                    PlayerActivity playerActivity2 = activity;
                    playerActivity2.loadFolder(videoData.getFolderId());
                    TextView textView = playerActivity2.titleView;
                    if (textView != null) {
                        textView.setText(videoData.getFolderName());
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                VideoData mediaFile = (VideoData) obj;
                CookieManager cookieManager2 = PlayerActivity.Companion.getCookieManager();
                Intrinsics.checkNotNullParameter(mediaFile, "mediaFile");
                // The activity's videoData, streamUrl and streamName are all taken from this file
                // before startServerThread() is called.
                activity.videoData = mediaFile;
                View view = activity.controlsContainer;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                activity.streamUrl = mediaFile.getVideoPath();
                PlayerActivity playerActivity3 = activity;
                playerActivity3.streamName = mediaFile.getFileName();
                playerActivity3.startServerThread();
                return Unit.INSTANCE;
            }
            default: {
                AlertDialog dialog = (AlertDialog) obj;
                CookieManager cookieManager3 = PlayerActivity.Companion.getCookieManager();
                Intrinsics.checkNotNullParameter(dialog, "it");
                if (ViewFinder.isNetworkAvailable(activity)) {
                    // If the dialog is no longer showing or the activity is finishing, the retry
                    // does nothing.
                    if (dialog.isShowing() && !activity.isFinishing()) {
                        ExoPlayer playerVar = activity.exoPlayer;
                        // Read before release() is called on the player. With no player, the position is
                        // 0.
                        activity.playbackPosition = playerVar != null ? playerVar.getCurrentPosition() : 0L;
                        ExoPlayer playerVar2 = activity.exoPlayer;
                        if (playerVar2 != null) {
                            playerVar2.release();
                        }
                        // The flag is cleared after release() and before initPlayer(), so the new
                        // player is built from a reset state.
                        activity.isInitialized = false;
                        activity.initPlayer();
                        dialog.dismiss();
                    }
                } else {
                    // When offline, the dialog stays open and Wi-Fi settings open instead.
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
