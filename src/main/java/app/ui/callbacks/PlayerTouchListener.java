/*
 * Routes touch events from a player surface to one of three player activities, or to a dropdown
 * delegate through a reflected private method, chosen by the integer mode fixed at construction.
 * For each player activity the event first goes to that activity's gesture detector. When the
 * finger lifts, an overlay view is hidden. Unless the activity's flag is set, the player's
 * built-in controller is also switched off and a follow-up task is posted half a second later. The
 * three player branches return false, so the view's own touch handling still runs.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.ui.PlayerView;

import androidx.core.view.GestureDetectorCompat;
import app.dispatch.LibraryInternals;
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;

public final class PlayerTouchListener implements View.OnTouchListener {

    /**
     * Picks the branch in onTouch: 0 for MusicPlayerActivity, 1 for PlayerActivity, 2 for
     * TvPlayerActivity, and anything else for the dropdown delegate. It must match the runtime
     * type of target, or the cast at the start of the branch throws ClassCastException.
     */
    public final int mode;

    /**
     * The object each event is applied to. It is held as Object so one class can serve unrelated
     * targets, and it is cast by mode on every call.
     */
    public final Object target;

    public PlayerTouchListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                MusicPlayerActivity musicPlayerActivity = (MusicPlayerActivity) this.target;
                CookieManager cookieManager = MusicPlayerActivity.Companion.getCookieManager();
                // Every event, including down and move, reaches the detector so it can recognise
                // gestures that span the whole sequence; a null detector simply skips gesture
                // handling.
                GestureDetectorCompat adRequestConfig = musicPlayerActivity.controlsOverlay;
                if (adRequestConfig != null) {
                    adRequestConfig.onTouchEvent(motionEvent);
                }
                // Action 1 is MotionEvent.ACTION_UP, the finger lifting. The bottom bar hides on
                // every lift, whether or not the flag below is set.
                if (motionEvent.getAction() == 1) {
                    View view2 = musicPlayerActivity.bottomBar;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    // Only with shouldResumeOnStart false is the controller turned off and a
                    // MusicPlayerDelayedAction with code 4 posted to run 500 ms later on this
                    // thread's looper.
                    if (!musicPlayerActivity.shouldResumeOnStart) {
                        PlayerView playerView = musicPlayerActivity.playerView;
                        if (playerView != null) {
                            playerView.setUseController(false);
                        }
                        Looper looperMyLooper = Looper.myLooper();
                        // Touch callbacks arrive on the UI thread, which has a looper; on a thread
                        // without one, Looper.myLooper returns null and this check throws.
                        Intrinsics.checkNotNull(looperMyLooper);
                        new Handler(looperMyLooper).postDelayed(new MusicPlayerDelayedAction(musicPlayerActivity, 4), 500L);
                    }
                }
                // Action 0 is ACTION_DOWN. The press x is truncated to whole pixels, so 412.7 is
                // stored as 412.
                if (motionEvent.getAction() == 0) {
                    musicPlayerActivity.savedSlot = (int) motionEvent.getX();
                }
                return false;
            case 1:
                // Same flow as mode 0, using menuController, infoPanel, the autoPlay flag,
                // savedIndex and a PlayerActivityTask with code 2.
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                CookieManager cookieManager2 = PlayerActivity.Companion.getCookieManager();
                GestureDetectorCompat adRequestConfig2 = playerActivity.menuController;
                if (adRequestConfig2 != null) {
                    adRequestConfig2.onTouchEvent(motionEvent);
                }
                if (motionEvent.getAction() == 1) {
                    View view3 = playerActivity.infoPanel;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    if (!playerActivity.autoPlay) {
                        PlayerView playerView2 = playerActivity.playerView;
                        if (playerView2 != null) {
                            playerView2.setUseController(false);
                        }
                        Looper looperMyLooper2 = Looper.myLooper();
                        Intrinsics.checkNotNull(looperMyLooper2);
                        new Handler(looperMyLooper2).postDelayed(new PlayerActivityTask(playerActivity, 2), 500L);
                    }
                }
                if (motionEvent.getAction() == 0) {
                    playerActivity.savedIndex = (int) motionEvent.getX();
                }
                return false;
            case 2:
                TvPlayerActivity tvPlayerActivity = (TvPlayerActivity) this.target;
                CookieManager cookieManager3 = TvPlayerActivity.cookieManager;
                GestureDetectorCompat adRequestConfig3 = tvPlayerActivity.channelAdapter;
                // Unlike modes 0 and 1, the detector, topBar and playerView must be non-null when
                // reached; checkNotNull throws NullPointerException instead of skipping the step.
                Intrinsics.checkNotNull(adRequestConfig3);
                adRequestConfig3.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == 1) {
                    View view4 = tvPlayerActivity.topBar;
                    Intrinsics.checkNotNull(view4);
                    view4.setVisibility(View.GONE);
                    if (!tvPlayerActivity.shouldAutoPlay) {
                        PlayerView playerView3 = tvPlayerActivity.playerView;
                        Intrinsics.checkNotNull(playerView3);
                        playerView3.setUseController(false);
                        Looper looperMyLooper3 = Looper.myLooper();
                        Intrinsics.checkNotNull(looperMyLooper3);
                        new Handler(looperMyLooper3).postDelayed(new TvPlayerTask(tvPlayerActivity, 2), 500L);
                    }
                }
                if (motionEvent.getAction() == 0) {
                    motionEvent.getX();
                }
                return false;
            // Any mode other than 0, 1 or 2 lands here. The reflected result is cast to Boolean
            // and unboxed, so a null return would throw NullPointerException.
            default:
                // A material DropdownMenuEndIconDelegate (package-private in the library).
                Object dropdownDelegate = this.target;
                    // A release over 300 ms after the stored time clears m before u() runs. So
                    // does a release stamped earlier than that time, as when the clock moves
                    // backwards. Quicker releases keep m as it was.
                    // m is set again and the time is restamped after every release, so each
                    // release is measured against the previous one.
                // Material's own touch lambda (private) does this on its dropdownPopupDirty and
                // dropdownPopupActivatedAt fields, and returns false.
                return (Boolean) LibraryInternals.call(dropdownDelegate, "lambda$setUpDropdownShowHideBehavior$4", new Class<?>[]{View.class, MotionEvent.class}, view, motionEvent);
        }
    }
}
