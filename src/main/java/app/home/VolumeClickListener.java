/*
 * Click listener for the four-player grid fragment whose variant picks one of two actions.
 * Variants 0, 5, 6 and any other value outside 0 to 6 toggle mute on one grid player and pass that
 * player's button to toggleMute. Variants 1 to 4 set the fragment's selected screen and then call
 * its notifyActivityUpdate.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.binding.PlayerGridBinding;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Read at click time, so its players and binding must be set by then; the listener copies
     * nothing when built.
     */
    public final QuadGridPlayerFragment fragment;

    public VolumeClickListener(QuadGridPlayerFragment gridFragment, int variant) {
        this.variant = variant;
        this.fragment = gridFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                QuadGridPlayerFragment gridFragment = this.fragment;
                // The player is read at click time, so a player swapped in after the listener was
                // built is the one toggled.
                ExoPlayer player4 = gridFragment.player4;
                PlayerGridBinding binding = gridFragment.binding;
                // A binding not yet set raises an UninitializedPropertyAccessException naming
                // binding, rather than a plain NullPointerException.
                if (binding != null) {
                    AppCompatImageButton button = binding.tabSpeed;
                    // The string is only the name used in the error if the button is null; it is
                    // not looked up.
                    Intrinsics.checkNotNullExpressionValue(button, "volumeControl4");
                    QuadGridPlayerFragment.toggleMute(player4, button);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                QuadGridPlayerFragment gridFragment2 = this.fragment;
                // selectedScreen is assigned before notifyActivityUpdate runs, so anything that
                // call reads from it already sees the new number; these branches set only 1 to 4.
                gridFragment2.selectedScreen = 1;
                gridFragment2.notifyActivityUpdate();
                return;
            case 2:
                QuadGridPlayerFragment gridFragment3 = this.fragment;
                gridFragment3.selectedScreen = 2;
                gridFragment3.notifyActivityUpdate();
                return;
            case 3:
                QuadGridPlayerFragment gridFragment4 = this.fragment;
                gridFragment4.selectedScreen = 3;
                gridFragment4.notifyActivityUpdate();
                return;
            case 4:
                QuadGridPlayerFragment gridFragment5 = this.fragment;
                gridFragment5.selectedScreen = 4;
                gridFragment5.notifyActivityUpdate();
                return;
            // Variant 5 pairs player1 with tabChannels, 6 pairs player2 with tabGuide, the default
            // pairs player3 with tabMore, and variant 0 pairs player4 with tabSpeed.
            case 5:
                QuadGridPlayerFragment gridFragment6 = this.fragment;
                ExoPlayer player1 = gridFragment6.player1;
                PlayerGridBinding binding2 = gridFragment6.binding;
                if (binding2 != null) {
                    AppCompatImageButton button2 = binding2.tabChannels;
                    Intrinsics.checkNotNullExpressionValue(button2, "volumeControl1");
                    QuadGridPlayerFragment.toggleMute(player1, button2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                QuadGridPlayerFragment gridFragment7 = this.fragment;
                ExoPlayer player2 = gridFragment7.player2;
                PlayerGridBinding binding3 = gridFragment7.binding;
                if (binding3 != null) {
                    AppCompatImageButton button3 = binding3.tabGuide;
                    Intrinsics.checkNotNullExpressionValue(button3, "volumeControl2");
                    QuadGridPlayerFragment.toggleMute(player2, button3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // The default catches every variant outside 0 to 6, so an unexpected value such as
                // 7 toggles player3 rather than doing nothing.
                QuadGridPlayerFragment gridFragment8 = this.fragment;
                ExoPlayer player3 = gridFragment8.player3;
                PlayerGridBinding binding4 = gridFragment8.binding;
                if (binding4 != null) {
                    AppCompatImageButton button4 = binding4.tabMore;
                    Intrinsics.checkNotNullExpressionValue(button4, "volumeControl3");
                    QuadGridPlayerFragment.toggleMute(player3, button4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
