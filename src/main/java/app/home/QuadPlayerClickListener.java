/*
 * Routes a click on one of the four-player grid's controls to QuadPlayerFragment, and the action
 * given at construction chooses the branch. Actions 0 to 3 write a fullscreenTarget one higher
 * than the action, so action 2 writes 3, and then call goFullscreen. Every other action toggles
 * the volume of one of the fragment's four players through the static toggleVolume, and passes the
 * bound button that should show the new state. The fragment's binding and player fields are read
 * at click time, not at construction, so a listener built early sees players created later.
 */
package app.home;

import androidx.media3.exoplayer.ExoPlayer;
import app.ui.binding.PlayerGridBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.jvm.internal.Intrinsics;

public final class QuadPlayerClickListener implements View.OnClickListener {
    public final QuadPlayerFragment fragment;
    public final int action;

    public QuadPlayerClickListener(QuadPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The slot number is written to the fragment before goFullscreen runs, because
                // that call takes no argument and the target reaches it only through this field.
                QuadPlayerFragment target = this.fragment;
                target.fullscreenTarget = 1;
                target.goFullscreen();
                break;
            case 1:
                target = this.fragment;
                target.fullscreenTarget = 2;
                target.goFullscreen();
                break;
            case 2:
                target = this.fragment;
                target.fullscreenTarget = 3;
                target.goFullscreen();
                break;
            case 3:
                target = this.fragment;
                target.fullscreenTarget = 4;
                target.goFullscreen();
                break;
            // Actions 4 to 6 pair player1 with tabChannels, player2 with tabGuide and player3 with
            // tabMore. The default branch pairs player4 with tabSpeed.
            case 4:
                target = this.fragment;
                ExoPlayer player = target.player1;
                PlayerGridBinding currentBinding = this.fragment.binding;
                // throwUninitializedPropertyAccessException always throws, so the button read
                // below runs only with a non-null binding.
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                AppCompatImageButton button = currentBinding.tabChannels;
                // This throws a NullPointerException labelled volumeControl1 if the bound button
                // is null. The player is not checked here, and toggleVolume receives it as it is.
                Intrinsics.checkNotNullExpressionValue(button, "volumeControl1");
                QuadPlayerFragment.toggleVolume(player, button);
                break;
            case 5:
                target = this.fragment;
                player = target.player2;
                currentBinding = this.fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                button = currentBinding.tabGuide;
                Intrinsics.checkNotNullExpressionValue(button, "volumeControl2");
                QuadPlayerFragment.toggleVolume(player, button);
                break;
            case 6:
                target = this.fragment;
                player = target.player3;
                currentBinding = this.fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                AppCompatImageButton volumeButton = currentBinding.tabMore;
                Intrinsics.checkNotNullExpressionValue(volumeButton, "volumeControl3");
                QuadPlayerFragment.toggleVolume(player, volumeButton);
                break;
            // Action 7 reaches this branch, and so does any value above 7 or below 0.
            default:
                target = this.fragment;
                player = target.player4;
                currentBinding = this.fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                volumeButton = currentBinding.tabSpeed;
                Intrinsics.checkNotNullExpressionValue(volumeButton, "volumeControl4");
                QuadPlayerFragment.toggleVolume(player, volumeButton);
        }

    }
}
