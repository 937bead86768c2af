/*
 * Turns vertical scroll gestures into brightness and volume changes for three player screens,
 * chosen by caseId: 0 for MusicPlayerActivity, 1 for PlayerActivity and any other value for
 * TvPlayerActivity. The other gesture callbacks only null-check their event and report it as
 * unhandled. onScroll casts host to the screen for its caseId and shows that screen's gesture
 * overlay. It then moves the screen's brightnessLevel or volumeLevel by one per callback, writing
 * brightness to the window and passing volume to the activity's setVolume. The levels live in the
 * activity, so they carry over between gestures.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class PlayerGestureListener implements GestureDetector.OnGestureListener {
    /**
     * Must agree with the class of host: 0 needs a MusicPlayerActivity, 1 a PlayerActivity and
     * anything else a TvPlayerActivity. A mismatch only shows up in onScroll, as a
     * ClassCastException on the first vertical step.
     */
    public final int caseId;
    /**
     * Held as AppCompatActivity and downcast inside onScroll according to caseId.
     */
    public final AppCompatActivity host;

    public PlayerGestureListener(AppCompatActivity host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // All three branches behave the same: a null event throws, and false is returned for every
        // caseId.
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return false;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return false;
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        // Only the second event is null-checked and the first is never read, so a fling never
        // throws over a missing start event. The result is false for every caseId.
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent1, "motionEvent1");
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent1, "motionEvent1");
                return false;
            default:
                Intrinsics.checkNotNullParameter(motionEvent1, "motionEvent1");
                return false;
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        // Long presses are ignored for every caseId once the null check passes.
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return;
        }
    }

    // Vertical swipes: left half of the screen changes brightness (0..100), right half volume (0..50)
    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        // Every case returns true, even for horizontal scrolls that change nothing.
        switch (caseId) {
            case 0: {
                Intrinsics.checkNotNullParameter(motionEvent1, "motionEvent1");
                // The width comes from the system display metrics, not from the activity window.
                // Integer halving sets the split: 1080 px gives 540, so x below 540 adjusts
                // brightness and x of 540 or more adjusts volume.
                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                // Only mostly vertical steps count. distanceY 12 with distanceX 5 passes; 5 with
                // 12 is ignored, and equal magnitudes are ignored too.
                if (Math.abs((double) distanceY) > Math.abs((double) distanceX)) {
                    MusicPlayerActivity activity = (MusicPlayerActivity) host;
                    View gestureOverlay = activity.gestureOverlay;
                    if (gestureOverlay != null) {
                        gestureOverlay.setVisibility(View.VISIBLE);
                    }
                    activity.gestureIdle = false;
                    // The first event is only required inside the vertical branch. A null start
                    // event throws here instead of being treated as either half.
                    Intrinsics.checkNotNull(motionEvent);
                    if (motionEvent.getX() < widthPixels / 2) {
                        ImageView volumeIcon = activity.volumeIcon;
                        if (volumeIcon != null) {
                            volumeIcon.setVisibility(View.GONE);
                        }
                        ImageView brightnessIcon = activity.brightnessIcon;
                        if (brightnessIcon != null) {
                            brightnessIcon.setVisibility(View.VISIBLE);
                        }
                        int newLevel;
                        // GestureDetector gives distanceY as the previous position minus the
                        // current one, so a positive value is an upward move and raises the level.
                        // Each callback moves the level by exactly one, however far the finger
                        // went.
                        if (distanceY > 0.0F) {
                            newLevel = activity.brightnessLevel + 1;
                        } else {
                            newLevel = activity.brightnessLevel - 1;
                        }
                        // Out-of-range results are dropped, not clamped. At 100 an upward step
                        // computes 101, so the level stays at 100. At 0 a downward step leaves it
                        // at 0.
                        if (newLevel >= 0 && newLevel < 101) {
                            activity.brightnessLevel = newLevel;
                        }
                        TextView gestureValueText = activity.gestureValueText;
                        if (gestureValueText != null) {
                            gestureValueText.setText(String.valueOf(activity.brightnessLevel));
                        }
                        int brightness = activity.brightnessLevel;
                        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        // Maps level 0 to 100 onto window brightness 0.0 to 1.0; for example, 37
                        // becomes 0.37F and 0 becomes 0.0F.
                        attributes.screenBrightness = brightness * 0.01F;
                        // getAttributes returns the window's parameters, and the new brightness
                        // takes effect only once they go back through setAttributes.
                        activity.getWindow().setAttributes(attributes);
                    } else if (activity.audioManager != null) {
                        ImageView volumeIcon = activity.volumeIcon;
                        if (volumeIcon != null) {
                            volumeIcon.setVisibility(View.VISIBLE);
                        }
                        ImageView brightnessIcon = activity.brightnessIcon;
                        if (brightnessIcon != null) {
                            brightnessIcon.setVisibility(View.GONE);
                        }
                        int newLevel;
                        if (distanceY > 0.0F) {
                            newLevel = activity.volumeLevel + 1;
                        } else {
                            newLevel = activity.volumeLevel - 1;
                        }
                        // Volume stays within 0 to 50. At 50 an upward step computes 51, which is
                        // rejected, so 50 is sent to setVolume again.
                        if (newLevel >= 0 && newLevel < 51) {
                            activity.volumeLevel = newLevel;
                        }
                        TextView gestureValueText = activity.gestureValueText;
                        if (gestureValueText != null) {
                            gestureValueText.setText(String.valueOf(activity.volumeLevel));
                        }
                        // Runs on every vertical step, even when the level did not move at either
                        // end of the range.
                        activity.setVolume(activity.volumeLevel);
                    }
                }
                return true;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(motionEvent1, "motionEvent1");
                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                if (Math.abs((double) distanceY) > Math.abs((double) distanceX)) {
                    // Same steps as case 0, applied to a PlayerActivity; the three cases repeat
                    // this logic, so a change in one has to be copied to the others.
                    PlayerActivity activity = (PlayerActivity) host;
                    View gestureOverlay = activity.gestureOverlay;
                    if (gestureOverlay != null) {
                        gestureOverlay.setVisibility(View.VISIBLE);
                    }
                    activity.gestureIdle = false;
                    Intrinsics.checkNotNull(motionEvent);
                    if (motionEvent.getX() < widthPixels / 2) {
                        ImageView volumeIcon = activity.volumeIcon;
                        if (volumeIcon != null) {
                            volumeIcon.setVisibility(View.GONE);
                        }
                        ImageView brightnessIcon = activity.brightnessIcon;
                        if (brightnessIcon != null) {
                            brightnessIcon.setVisibility(View.VISIBLE);
                        }
                        int newLevel;
                        if (distanceY > 0.0F) {
                            newLevel = activity.brightnessLevel + 1;
                        } else {
                            newLevel = activity.brightnessLevel - 1;
                        }
                        if (newLevel >= 0 && newLevel < 101) {
                            activity.brightnessLevel = newLevel;
                        }
                        TextView gestureValueText = activity.gestureValueText;
                        if (gestureValueText != null) {
                            gestureValueText.setText(String.valueOf(activity.brightnessLevel));
                        }
                        int brightness = activity.brightnessLevel;
                        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        attributes.screenBrightness = brightness * 0.01F;
                        activity.getWindow().setAttributes(attributes);
                    } else if (activity.audioManager != null) {
                        ImageView volumeIcon = activity.volumeIcon;
                        if (volumeIcon != null) {
                            volumeIcon.setVisibility(View.VISIBLE);
                        }
                        ImageView brightnessIcon = activity.brightnessIcon;
                        if (brightnessIcon != null) {
                            brightnessIcon.setVisibility(View.GONE);
                        }
                        int newLevel;
                        if (distanceY > 0.0F) {
                            newLevel = activity.volumeLevel + 1;
                        } else {
                            newLevel = activity.volumeLevel - 1;
                        }
                        if (newLevel >= 0 && newLevel < 51) {
                            activity.volumeLevel = newLevel;
                        }
                        TextView gestureValueText = activity.gestureValueText;
                        if (gestureValueText != null) {
                            gestureValueText.setText(String.valueOf(activity.volumeLevel));
                        }
                        activity.setVolume(activity.volumeLevel);
                    }
                }
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(motionEvent1, "motionEvent1");
                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                if (Math.abs((double) distanceY) > Math.abs((double) distanceX)) {
                    // Unlike the other two cases, checkNotNull takes the place of the null tests
                    // here. A TvPlayerActivity missing its overlay, icons or value text throws as
                    // soon as a vertical step reaches that view.
                    TvPlayerActivity activity = (TvPlayerActivity) host;
                    View gestureOverlay = activity.gestureOverlay;
                    Intrinsics.checkNotNull(gestureOverlay);
                    gestureOverlay.setVisibility(View.VISIBLE);
                    activity.gestureIdle = false;
                    Intrinsics.checkNotNull(motionEvent);
                    if (motionEvent.getX() < widthPixels / 2) {
                        ImageView volumeIcon = activity.volumeIcon;
                        Intrinsics.checkNotNull(volumeIcon);
                        volumeIcon.setVisibility(View.GONE);
                        ImageView brightnessIcon = activity.brightnessIcon;
                        Intrinsics.checkNotNull(brightnessIcon);
                        brightnessIcon.setVisibility(View.VISIBLE);
                        int newLevel;
                        if (distanceY > 0.0F) {
                            newLevel = activity.brightnessLevel + 1;
                        } else {
                            newLevel = activity.brightnessLevel - 1;
                        }
                        if (newLevel >= 0 && newLevel < 101) {
                            activity.brightnessLevel = newLevel;
                        }
                        TextView gestureValueText = activity.gestureValueText;
                        Intrinsics.checkNotNull(gestureValueText);
                        gestureValueText.setText(String.valueOf(activity.brightnessLevel));
                        int brightness = activity.brightnessLevel;
                        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        attributes.screenBrightness = brightness * 0.01F;
                        activity.getWindow().setAttributes(attributes);
                    } else if (activity.audioManager != null) {
                        ImageView volumeIcon = activity.volumeIcon;
                        Intrinsics.checkNotNull(volumeIcon);
                        volumeIcon.setVisibility(View.VISIBLE);
                        ImageView brightnessIcon = activity.brightnessIcon;
                        Intrinsics.checkNotNull(brightnessIcon);
                        brightnessIcon.setVisibility(View.GONE);
                        int newLevel;
                        if (distanceY > 0.0F) {
                            newLevel = activity.volumeLevel + 1;
                        } else {
                            newLevel = activity.volumeLevel - 1;
                        }
                        if (newLevel >= 0 && newLevel < 51) {
                            activity.volumeLevel = newLevel;
                        }
                        TextView gestureValueText = activity.gestureValueText;
                        Intrinsics.checkNotNull(gestureValueText);
                        gestureValueText.setText(String.valueOf(activity.volumeLevel));
                        activity.setVolume(activity.volumeLevel);
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        // Press feedback does nothing for any caseId; the null check is the only work.
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returns false for every caseId, so taps are left unhandled by this listener.
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return false;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return false;
        }
    }
}
