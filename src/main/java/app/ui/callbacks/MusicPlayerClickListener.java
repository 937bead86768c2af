/*
 * Handles clicks on the music player screen, with one branch per action code: next and previous
 * track, the premium-gated panel, switching between the queue and the folder list, exit, the lock
 * toggle and showing the controls. Track changes read the activity's playlist and audioData and
 * replace the player's media item. They then move the highlight in the queue adapter held in
 * loadingOverlay and scroll queueView to match. Panel branches work on rootLayout, queueView,
 * playlistView and lockIcon, giving the panel two pages: folders in playlistView and tracks in
 * queueView.
 */
package app.ui.callbacks;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;
import app.dispatch.PrefsHelper;
import app.ui.adapters.MediaPickerAdapter;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;

import java.io.File;

public final class MusicPlayerClickListener implements View.OnClickListener {

    public final int action;
    public final MusicPlayerActivity activity;

    public MusicPlayerClickListener(MusicPlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Only case 3 uses z, to hold whether the folder list is showing.
        boolean z = false;
        MusicPlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                // indexOf gives -1 when the current track is not in the playlist. Example: with 3
                // tracks, index 2 equals size - 1 and nothing happens; index 0 moves to 1; -1
                // moves to 0, the first track. An empty playlist makes size - 1 also -1, so the
                // branch is a no-op.
                int currentIndex = kotlin.collections.CollectionsKt.indexOf(activity.playlist, activity.audioData);
                if (currentIndex != activity.playlist.size() - 1) {
                    int nextIndex = currentIndex + 1;
                    activity.audioData = (AudioData) kotlin.collections.CollectionsKt.getOrNull(activity.playlist, nextIndex);
                    AudioData audioData = activity.audioData;
                    if (audioData != null) {
                        // filePath and fileName follow the new track, and the player gets a file
                        // URI built from the same path, replacing its current item.
                        activity.filePath = audioData.getAudioPath();
                        activity.fileName = audioData.getFileName();
                        ExoPlayer player = activity.player;
                        if (player != null) {
                            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(audioData.getAudioPath()))));
                        }
                    }
                    MediaPickerAdapter adapter = activity.loadingOverlay;
                    if (adapter != null) {
                        // selectedValue is the highlighted row. notifyDataSetChanged redraws every
                        // row, so the old highlight clears as well.
                        adapter.selectedValue = nextIndex;
                        adapter.notifyDataSetChanged();
                    }
                    RecyclerView recyclerView = activity.queueView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(nextIndex);
                    }
                }
                return;
            case 1:
                SharedPreferences pref = PrefsHelper.defaultPrefs;
                // With no preferences loaded the user counts as non-premium. Only a non-premium
                // user with the premium gate on is sent to PremiumActivity; everyone else gets
                // rootLayout shown.
                if ((pref != null ? !pref.getBoolean("prefs_is_premium", false) : true) && AppConfig.premiumGateEnabled) {
                    Intent intent = new Intent(activity, PremiumActivity.class)
                            .putExtra("key_start_add_profile_activity", false);
                    activity.startActivity(intent);
                } else {
                    View view = activity.rootLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                return;
            // Switches from the queue to the folder playlist. The lock icon is hidden together
            // with the queue.
            case 2:
                View view2 = activity.queueView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                View view3 = activity.lockIcon;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                View view4 = activity.playlistView;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                }
                return;
            // Case 3 is a back step inside the panel. From the folder list it returns to the queue
            // and its lock icon; from the queue it hides rootLayout entirely.
            case 3:
                View playlistView = activity.playlistView;
                if (playlistView != null && playlistView.getVisibility() == View.VISIBLE) {
                    z = true;
                }
                if (z) {
                    View view5 = activity.playlistView;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                    View view6 = activity.queueView;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    }
                    View view7 = activity.lockIcon;
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view8 = activity.rootLayout;
                    if (view8 != null) {
                        view8.setVisibility(View.GONE);
                    }
                }
                return;
            case 4:
                // The player is stopped and released first, then the normal back handling runs.
                ExoPlayer player2 = activity.player;
                if (player2 != null) {
                    player2.stop();
                    player2.release();
                }
                activity.onBackPressed();
                return;
            case 5:
                // Case 5 flips isBackPressArmed. Arming it shows overlayView and puts the lock
                // icon on controlsRoot; disarming hides the overlay and puts the menu-open icon
                // there. The field is written last, after both views match the new state.
                boolean armed = !activity.isBackPressArmed;
                if (armed) {
                    View view9 = activity.overlayView;
                    if (view9 != null) {
                        view9.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView = activity.controlsRoot;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_lock);
                    }
                } else {
                    View view10 = activity.overlayView;
                    if (view10 != null) {
                        view10.setVisibility(View.GONE);
                    }
                    ImageView imageView2 = activity.controlsRoot;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.ic_menu_open);
                    }
                }
                activity.isBackPressArmed = armed;
                return;
            case 6:
                // Case 6 shows the controls only when they are hidden; MusicPlayerDelayedAction
                // case 3 is what clears controlsVisible again.
                if (activity.controlsVisible) {
                    return;
                }
                activity.showControls();
                return;
            default:
                // Mirror of case 0 that moves back one track. On the first track, or with the track
                // not in the playlist, nothing happens.
                int currentIndex2 = kotlin.collections.CollectionsKt.indexOf(activity.playlist, activity.audioData);
                if (currentIndex2 > 0) {
                    int previousIndex = currentIndex2 - 1;
                    activity.audioData = (AudioData) kotlin.collections.CollectionsKt.getOrNull(activity.playlist, previousIndex);
                    AudioData audioData2 = activity.audioData;
                    if (audioData2 != null) {
                        activity.filePath = audioData2.getAudioPath();
                        activity.fileName = audioData2.getFileName();
                        ExoPlayer playerPrev = activity.player;
                        if (playerPrev != null) {
                            playerPrev.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(audioData2.getAudioPath()))));
                        }
                    }
                    MediaPickerAdapter adapter2 = activity.loadingOverlay;
                    if (adapter2 != null) {
                        adapter2.selectedValue = previousIndex;
                        adapter2.notifyDataSetChanged();
                    }
                    RecyclerView recyclerView2 = activity.queueView;
                    if (recyclerView2 != null) {
                        recyclerView2.scrollToPosition(previousIndex);
                    }
                }
                return;
        }
    }
}
