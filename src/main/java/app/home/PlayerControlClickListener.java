package app.home;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.exoplayer.ExoPlayer;
import app.ui.binding.PlayerPanelBinding;

/**
 * One listener type serves all four controls of the two-screen panel. An action of 0 or 1 opens
 * the live TV picker for screen 1 or 2, action 2 toggles the first player's sound, and any other
 * value toggles the second player's sound.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final MultiScreenFragment2 owner;

    public PlayerControlClickListener(MultiScreenFragment2 obj, int i) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MultiScreenFragment2 multiScreenFragment2 = this.owner;
                // The target screen is recorded before the picker opens. It stays set even when
                // the host is not a MultiScreenActivity and nothing opens.
                multiScreenFragment2.controlState = 1;
                FragmentActivity host = multiScreenFragment2.getActivity();
                MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                if (multiScreenActivity != null) {
                    multiScreenActivity.openSelectLiveTv();
                    return;
                }
                return;
            case 1:
                MultiScreenFragment2 multiScreenFragment22 = this.owner;
                multiScreenFragment22.controlState = 2;
                FragmentActivity host2 = multiScreenFragment22.getActivity();
                MultiScreenActivity multiScreenActivity2 = host2 instanceof MultiScreenActivity ? (MultiScreenActivity) host2 : null;
                if (multiScreenActivity2 != null) {
                    multiScreenActivity2.openSelectLiveTv();
                    return;
                }
                return;
            case 2:
                MultiScreenFragment2 multiScreenFragment23 = this.owner;
                ExoPlayer mediaPlayer = multiScreenFragment23.firstPlayer;
                PlayerPanelBinding playerPanelBinding = multiScreenFragment23.binding;
                if (playerPanelBinding != null) {
                    AppCompatImageButton button = playerPanelBinding.round;
                    Intrinsics.checkNotNullExpressionValue(button, "volumeControl1");
                    // toggleMute ignores a null player, so tapping the button before this pane has
                    // a stream changes neither the sound nor the icon.
                    MultiScreenFragment2.toggleMute(mediaPlayer, button);
                    return;
                } else {
                    // Binding is assigned only in onCreateView, so a click before that throws here
                    // instead of toggling anything.
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            default:
                MultiScreenFragment2 multiScreenFragment24 = this.owner;
                ExoPlayer mediaPlayer2 = multiScreenFragment24.secondPlayer;
                PlayerPanelBinding playerPanelBinding2 = multiScreenFragment24.binding;
                if (playerPanelBinding2 != null) {
                    AppCompatImageButton button2 = playerPanelBinding2.supportReleaseButton;
                    Intrinsics.checkNotNullExpressionValue(button2, "volumeControl2");
                    MultiScreenFragment2.toggleMute(mediaPlayer2, button2);
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
        }
    }
}
