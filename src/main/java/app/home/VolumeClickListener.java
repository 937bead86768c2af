package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.binding.PlayerGridBinding;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variants 1 to 4 select that screen number. Variants 5, 6 and 0 toggle mute for players 1, 2 and
 * 4, and any other value toggles player 3.
 */
public final class VolumeClickListener implements View.OnClickListener {
    public final int variant;
    public final MultiScreenFragment fragment;

    public VolumeClickListener(MultiScreenFragment multiScreenFragment, int variant) {
        this.variant = variant;
        this.fragment = multiScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                MultiScreenFragment multiScreenFragment = this.fragment;
                // The player is read before the binding check and is passed on as it is.
                ExoPlayer player4 = multiScreenFragment.player4;
                PlayerGridBinding binding = multiScreenFragment.binding;
                if (binding != null) {
                    AppCompatImageButton button = binding.tabSpeed;
                    Intrinsics.checkNotNullExpressionValue(button, "volumeControl4");
                    MultiScreenFragment.toggleMute(player4, button);
                    return;
                }
                // An unset binding throws an uninitialized-property error; the following throw is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                MultiScreenFragment multiScreenFragment2 = this.fragment;
                // Screen numbers run from 1 to 4 and match the variant values 1 to 4.
                multiScreenFragment2.selectedScreen = 1;
                multiScreenFragment2.notifyActivityUpdate();
                return;
            case 2:
                MultiScreenFragment multiScreenFragment3 = this.fragment;
                multiScreenFragment3.selectedScreen = 2;
                multiScreenFragment3.notifyActivityUpdate();
                return;
            case 3:
                MultiScreenFragment multiScreenFragment4 = this.fragment;
                multiScreenFragment4.selectedScreen = 3;
                multiScreenFragment4.notifyActivityUpdate();
                return;
            case 4:
                MultiScreenFragment multiScreenFragment5 = this.fragment;
                multiScreenFragment5.selectedScreen = 4;
                multiScreenFragment5.notifyActivityUpdate();
                return;
            case 5:
                MultiScreenFragment multiScreenFragment6 = this.fragment;
                ExoPlayer player1 = multiScreenFragment6.player1;
                PlayerGridBinding binding2 = multiScreenFragment6.binding;
                if (binding2 != null) {
                    AppCompatImageButton button2 = binding2.tabChannels;
                    Intrinsics.checkNotNullExpressionValue(button2, "volumeControl1");
                    MultiScreenFragment.toggleMute(player1, button2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                MultiScreenFragment multiScreenFragment7 = this.fragment;
                ExoPlayer player2 = multiScreenFragment7.player2;
                PlayerGridBinding binding3 = multiScreenFragment7.binding;
                if (binding3 != null) {
                    AppCompatImageButton button3 = binding3.tabGuide;
                    Intrinsics.checkNotNullExpressionValue(button3, "volumeControl2");
                    MultiScreenFragment.toggleMute(player2, button3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // The default branch covers variant 7 and any unlisted value, always toggling player 3
            // with its own button.
            default:
                MultiScreenFragment multiScreenFragment8 = this.fragment;
                ExoPlayer player3 = multiScreenFragment8.player3;
                PlayerGridBinding binding4 = multiScreenFragment8.binding;
                if (binding4 != null) {
                    AppCompatImageButton button4 = binding4.tabMore;
                    Intrinsics.checkNotNullExpressionValue(button4, "volumeControl3");
                    MultiScreenFragment.toggleMute(player3, button4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
