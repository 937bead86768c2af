/*
 * Turns clicks on the player screen into actions on the PlayerActivity that owns the listener,
 * with one branch per action code. Branches cover premium-gated controls and picture-in-picture,
 * rotation, switching between the track list and the episode list, a quality picker, resize modes,
 * locking the controls, seeking, and moving to the previous or next stream. Branches that change
 * streams set streamUrl and streamName first and then call startServerThread, which reads those
 * fields. Premium state comes from shared preferences and a config flag, and the
 * picture-in-picture activity is recorded in a static weak reference.
 */
package app.ui.callbacks;

import androidx.media3.common.Player;

import pip.PipActivityTracker;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.Rational;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.model.VideoData;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;

import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 each have their own case, and any other value
     * moves to the next stream.
     */
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int i) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        PlayerActivity activity = this.activity;
        switch (this.action) {
            case 0:
                CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
                SharedPreferences sharedPreferences = app.dispatch.PrefsHelper.defaultPrefs;
                // The gate applies when the preferences are missing or prefs_is_premium is false,
                // and only while AppConfig.premiumGate is on. A gated user is sent to
                // PremiumActivity and the controls stay as they are.
                if ((sharedPreferences != null ? !sharedPreferences.getBoolean("prefs_is_premium", false) : true) && config.AppConfig.premiumGate) {
                    Intrinsics.checkNotNullParameter(activity, "context");
                    // The key_start_add_profile_activity extra is false, so PremiumActivity is not
                    // asked to start profile creation.
                    Intent putExtra = new Intent(activity, PremiumActivity.class).putExtra("key_start_add_profile_activity", false);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    activity.startActivity(putExtra);
                    return;
                }
                View view2 = activity.controlsContainer;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                CookieManager cookieManager2 = PlayerActivity.Companion.getCookieManager();
                SharedPreferences sharedPreferences2 = app.dispatch.PrefsHelper.defaultPrefs;
                if ((sharedPreferences2 != null ? !sharedPreferences2.getBoolean("prefs_is_premium", false) : true) && config.AppConfig.premiumGate) {
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intent putExtra2 = new Intent(activity, PremiumActivity.class).putExtra("key_start_add_profile_activity", false);
                    Intrinsics.checkNotNullExpressionValue(putExtra2, "putExtra(...)");
                    activity.startActivity(putExtra2);
                    return;
                }
                View view3 = activity.controlsContainer;
                // The controls are hidden before the rectangle is measured and before the mode
                // switch, so the small window does not show them.
                if (view3 != null && view3.getVisibility() == View.VISIBLE) {
                    View view4 = activity.controlsContainer;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                }
                // getGlobalVisibleRect fills the rectangle with the player's on-screen bounds.
                // Without a player view the rectangle stays empty and is still passed as the
                // source hint.
                Rect rect = new Rect();
                View view5 = activity.playerView;
                if (view5 != null) {
                    view5.getGlobalVisibleRect(rect);
                }
                // The window is given a 16:9 aspect ratio whatever the video's real size.
                Rational rational = new Rational(16, 9);
                PictureInPictureParams pipParams = new PictureInPictureParams.Builder()
                        .setAspectRatio(rational)
                        .setSourceRectHint(rect)
                        .build();
                // enterPictureInPictureMode returns whether the switch happened. Only on success
                // is the activity recorded, as a WeakReference, so the static field does not keep
                // it alive. On failure showNarrowDialog is shown instead.
                if (activity.enterPictureInPictureMode(pipParams)) {
                    PipActivityTracker.activityRef = new WeakReference(activity);
                    return;
                } else {
                    app.common.ui.AppHelpers.showNarrowDialog(activity);
                    return;
                }
            case 2:
                CookieManager cookieManager3 = PlayerActivity.Companion.getCookieManager();
                // The orientation is 1 for portrait and 2 for landscape. Each click asks for the
                // other one through the sensor-based request codes: 6 is sensor landscape and 7 is
                // sensor portrait. An undefined orientation does nothing.
                int i2 = activity.getResources().getConfiguration().orientation;
                if (i2 == 1) {
                    activity.setRequestedOrientation(6);
                    return;
                } else if (i2 == 2) {
                    activity.setRequestedOrientation(7);
                    return;
                } else {
                    return;
                }
            case 3:
                // Swaps the episode list and thumbnail for the track list. Action 4 reverses this.
                View view6 = activity.episodeList;
                if (view6 != null) {
                    view6.setVisibility(View.GONE);
                }
                View view7 = activity.thumbnailView;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                }
                View view8 = activity.trackList;
                if (view8 != null) {
                    view8.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 4:
                View view9 = activity.trackList;
                // When the track list is not showing, back hides the whole controls container.
                // When it is showing, back only closes the list and restores the episode list and
                // thumbnail that action 3 hid.
                if (view9 == null || view9.getVisibility() != View.VISIBLE) {
                    View view10 = activity.controlsContainer;
                    if (view10 != null) {
                        view10.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                View view11 = activity.trackList;
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                }
                View view12 = activity.episodeList;
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
                View view13 = activity.thumbnailView;
                if (view13 != null) {
                    view13.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 5:
                // A null list means quality data has not loaded, so the message asks the user to
                // wait. An empty list gives the no-quality message. Only a non-empty list opens
                // the picker.
                ArrayList<CharSequence> arrayList = activity.episodes;
                if (arrayList != null) {
                    if (arrayList.size() > 0) {
                        ArrayList<CharSequence> arrayList2 = activity.episodes;
                        Intrinsics.checkNotNull(arrayList2);
                        // The array is one longer than the list because "Auto" takes index 0 and
                        // list item i moves to i + 1. Example: ["720p", "480p"] becomes ["Auto",
                        // "720p", "480p"].
                        CharSequence[] charSequenceArr = new CharSequence[(arrayList2.size() + 1)];
                        charSequenceArr[0] = "Auto";
                        int size = arrayList2.size();
                        while (i < size) {
                            charSequenceArr[i + 1] = arrayList2.get(i);
                            i++;
                        }
                        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(activity, (int) R.style.AppTheme_DialogTheme);
                        // retryCount is used as the checked index, so it follows the shifted
                        // numbering where 0 means "Auto".
                        int i3 = activity.retryCount;
                        DialogClickListener dialogClickListener = new DialogClickListener(0, activity);
                        alertBuilder.setSingleChoiceItems(charSequenceArr, i3, dialogClickListener);
                        // Ok is wired to a listener that receives the original list without
                        // "Auto", and Cancel to a DialogCancelListener with code 0.
                        ResolutionPickerClickListener resolutionPickerClickListener = new ResolutionPickerClickListener(activity, activity, arrayList2, 0);
                        alertBuilder.setPositiveButton("Ok", resolutionPickerClickListener);
                        DialogCancelListener dialogCancelListener = new DialogCancelListener(0);
                        alertBuilder.setNegativeButton("Cancel", dialogCancelListener);
                        AlertDialog create = alertBuilder.create();
                        // The width listener is attached before show() so that it runs when the
                        // dialog first appears.
                        create.setOnShowListener(new DialogWidthListener(create, activity));
                        create.show();
                        return;
                    }
                    Toast.makeText(activity, "No video quality found.", 0).show();
                    return;
                }
                Toast.makeText(activity, "Wait until video start.", 0).show();
                return;
            case 6:
                PlayerView playerView = activity.playerView;
                Integer valueOf = playerView != null ? Integer.valueOf(playerView.getResizeMode()) : null;
                // The resize mode cycles 0 (fit) to 4 (zoom) to 3 (fill) and back to 0, and the
                // icon shows the mode just set. A missing player view or any other mode, such as
                // fixed width or height, leaves everything unchanged.
                if (valueOf == null || valueOf.intValue() != 0) {
                    if (valueOf == null || valueOf.intValue() != 4) {
                        if (valueOf != null && valueOf.intValue() == 3) {
                            PlayerView playerView2 = activity.playerView;
                            if (playerView2 != null) {
                                playerView2.setResizeMode(0);
                            }
                            ImageView imageView = activity.menuButton;
                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_exo_controls_resize_144dp);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    PlayerView playerView3 = activity.playerView;
                    if (playerView3 != null) {
                        playerView3.setResizeMode(3);
                    }
                    ImageView imageView2 = activity.menuButton;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.ic_exo_controls_resize_168dp);
                        return;
                    }
                    return;
                }
                PlayerView playerView4 = activity.playerView;
                if (playerView4 != null) {
                    playerView4.setResizeMode(4);
                }
                ImageView imageView3 = activity.menuButton;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.ic_exo_controls_resize_156dp);
                    return;
                }
                return;
            case 7:
                CookieManager cookieManager4 = PlayerActivity.Companion.getCookieManager();
                activity.getClass();
                // A linear search finds the Episode in the shared AppState.itemList whose title
                // equals the current streamName, and leaves i4 at -1 when none matches.
                Iterator it = app.dispatch.AppState.itemList.iterator();
                int i4 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i4 = -1;
                        break;
                    } else if (Intrinsics.areEqual(((Episode) it.next()).getTitle(), activity.streamName)) {
                        break;
                    } else {
                        i4++;
                    }
                }
                // The stream advances only when a later item exists. Example with three items: a
                // match at 1 moves to item 2, a match at 2 changes nothing, and no match (-1)
                // moves to item 0.
                if (i4 < app.dispatch.AppState.itemList.size() - 1) {
                    activity.streamUrl = ((Episode) app.dispatch.AppState.itemList.get(i4 + 1)).getStream_url();
                    activity.streamName = ((Episode) app.dispatch.AppState.itemList.get(i4 + 1)).getTitle();
                }
                // The next-item view is hidden when the stream just moved onto the last item. A
                // one-item list with no match also ends here, since -1 equals size - 2.
                if (i4 == app.dispatch.AppState.itemList.size() - 2) {
                    View view14 = activity.movieLayout;
                    if (view14 != null) {
                        view14.setVisibility(View.GONE);
                    }
                }
                // This runs even when the stream did not advance, so on the last item it restarts
                // the current stream.
                activity.startServerThread();
                return;
            case 8:
                Player playerControl = activity.player;
                if (playerControl != null) {
                    // The player is stopped before it is released, and both calls happen only
                    // while a player exists. Leaving the screen follows either way.
                    playerControl.stop();
                    Player playerControl1 = activity.player;
                    if (playerControl1 != null) {
                        playerControl1.release();
                    }
                }
                activity.onBackPressed();
                return;
            case 9:
                // The flag is read before it flips. Unlocking hides the tap area and shows the
                // unlock icon. Locking shows the tap area and the lock icon. The flag is flipped
                // last, so it matches the icon now shown.
                if (!activity.isControlsLocked) {
                    View view15 = activity.tapArea;
                    if (view15 != null) {
                        view15.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView4 = activity.showControlsButton;
                    if (imageView4 != null) {
                        imageView4.setImageResource(R.drawable.ic_controls_lock);
                    }
                } else {
                    View view16 = activity.tapArea;
                    if (view16 != null) {
                        view16.setVisibility(View.GONE);
                    }
                    ImageView imageView5 = activity.showControlsButton;
                    if (imageView5 != null) {
                        imageView5.setImageResource(R.drawable.ic_controls_unlock);
                    }
                }
                activity.isControlsLocked = !activity.isControlsLocked;
                return;
            case 10:
                // A click while the controls are already shown does nothing, so a repeated tap
                // does not restart showing them.
                if (!activity.controlsShown) {
                    activity.showControlsTemporarily();
                    return;
                }
                return;
            case 11:
                Player playerControl2 = activity.player;
                if (playerControl2 != null) {
                    // Seeks 10 000 ms (10 s) back from the current position. Action 12 seeks the
                    // same amount forward.
                    playerControl2.seekTo(playerControl2.getCurrentPosition() - 10000);
                    return;
                }
                return;
            case 12:
                Player playerControl3 = activity.player;
                if (playerControl3 != null) {
                    playerControl3.seekTo(playerControl3.getCurrentPosition() + 10000);
                    return;
                }
                return;
            case 13:
                int currentIndex = kotlin.collections.CollectionsKt.indexOf(activity.streamIds, activity.videoData);
                // At index 0, or with the current video not in the list (-1), there is no previous
                // stream, so nothing happens.
                if (currentIndex > 0) {
                    List<VideoData> list = activity.streamIds;
                    int previousIndex = currentIndex - 1;
                    VideoData videoData = (VideoData) kotlin.collections.CollectionsKt.getOrNull(list, previousIndex);
                    // videoData is replaced before the null check, so a null item still becomes
                    // the current video.
                    activity.videoData = videoData;
                    // A null item skips the restart, but the adapter selection and the list scroll
                    // still move to previousIndex.
                    if (videoData != null) {
                        activity.streamUrl = videoData.getVideoPath();
                        activity.streamName = videoData.getFileName();
                        activity.startServerThread();
                    }
                    app.ui.adapters.MediaPickerAdapter mediaPickerAdapter = activity.sessionTracker;
                    if (mediaPickerAdapter != null) {
                        mediaPickerAdapter.selectedValue = previousIndex;
                        mediaPickerAdapter.notifyDataSetChanged();
                    }
                    RecyclerView recyclerView = activity.episodeList;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(previousIndex);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Finds the current video in streamIds, which gives -1 when it is absent. Nothing
                // happens only on the last index, so an absent video in a non-empty list moves to
                // item 0. An empty list stops here because -1 equals size - 1.
                int currentIndex2 = kotlin.collections.CollectionsKt.indexOf(activity.streamIds, activity.videoData);
                if (currentIndex2 != activity.streamIds.size() - 1) {
                    List<VideoData> list2 = activity.streamIds;
                    int nextIndex = currentIndex2 + 1;
                    VideoData videoData2 = (VideoData) kotlin.collections.CollectionsKt.getOrNull(list2, nextIndex);
                    activity.videoData = videoData2;
                    if (videoData2 != null) {
                        activity.streamUrl = videoData2.getVideoPath();
                        activity.streamName = videoData2.getFileName();
                        // The path and name are set before the restart because startServerThread
                        // plays from streamUrl.
                        activity.startServerThread();
                    }
                    app.ui.adapters.MediaPickerAdapter mediaPickerAdapter2 = activity.sessionTracker;
                    if (mediaPickerAdapter2 != null) {
                        // The adapter highlight and the scroll both use nextIndex, so the list
                        // follows the new stream even when no VideoData was found there.
                        mediaPickerAdapter2.selectedValue = nextIndex;
                        mediaPickerAdapter2.notifyDataSetChanged();
                    }
                    RecyclerView recyclerView2 = activity.episodeList;
                    if (recyclerView2 != null) {
                        recyclerView2.scrollToPosition(nextIndex);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
