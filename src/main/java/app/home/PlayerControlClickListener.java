/*
 * Click handler for DualPlayerFragment's four buttons, with the action value picking the
 * behaviour. Actions 0 and 1 record pane 1 or 2 in controlState and ask a MultiScreenActivity host
 * to open live TV selection. Action 2 toggles mute on the first player with its volume button, and
 * any other action does the same for the second player.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.exoplayer.ExoPlayer;
import app.ui.binding.PlayerPanelBinding;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * 0 and 1 choose a pane, 2 mutes pane 1, and every other value mutes pane 2.
     */
    public final int action;
    public final DualPlayerFragment owner;

    public PlayerControlClickListener(DualPlayerFragment obj, int i) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DualPlayerFragment dualPlayerFragment = this.owner;
                // controlState is set before the host check, so it changes even when no selection
                // screen opens.
                dualPlayerFragment.controlState = 1;
                FragmentActivity host = dualPlayerFragment.getActivity();
                // A null host or another activity type yields null, making the click a no-op apart
                // from controlState.
                MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                if (multiScreenActivity != null) {
                    multiScreenActivity.openSelectLiveTv();
                    return;
                }
                return;
            case 1:
                DualPlayerFragment dualPlayerFragment2 = this.owner;
                dualPlayerFragment2.controlState = 2;
                FragmentActivity host2 = dualPlayerFragment2.getActivity();
                MultiScreenActivity multiScreenActivity2 = host2 instanceof MultiScreenActivity ? (MultiScreenActivity) host2 : null;
                if (multiScreenActivity2 != null) {
                    multiScreenActivity2.openSelectLiveTv();
                    return;
                }
                return;
            case 2:
                DualPlayerFragment dualPlayerFragment3 = this.owner;
                // May be null if pane 1 was never prepared. toggleMute then changes nothing.
                ExoPlayer mediaPlayer = dualPlayerFragment3.firstPlayer;
                PlayerPanelBinding playerPanelBinding = dualPlayerFragment3.binding;
                if (playerPanelBinding != null) {
                    AppCompatImageButton button = playerPanelBinding.round;
                    Intrinsics.checkNotNullExpressionValue(button, "volumeControl1");
                    DualPlayerFragment.toggleMute(mediaPlayer, button);
                    return;
                } else {
                    // Throws if the binding is not yet set.
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            // Covers action 3 and any other value, using the second player and its own volume
            // button.
            default:
                DualPlayerFragment dualPlayerFragment4 = this.owner;
                // Null until pane 2 has been prepared. The toggle is then skipped.
                ExoPlayer mediaPlayer2 = dualPlayerFragment4.secondPlayer;
                PlayerPanelBinding playerPanelBinding2 = dualPlayerFragment4.binding;
                if (playerPanelBinding2 != null) {
                    AppCompatImageButton button2 = playerPanelBinding2.supportReleaseButton;
                    Intrinsics.checkNotNullExpressionValue(button2, "volumeControl2");
                    DualPlayerFragment.toggleMute(mediaPlayer2, button2);
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
        }
    }
}
