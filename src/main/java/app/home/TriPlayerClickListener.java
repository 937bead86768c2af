/*
 * Routes clicks for TriPlayerFragment, which attaches one instance per view with indexes 0 to 5.
 * Indexes 0 to 2 write slot 1, 2 or 3 into the owner's fullscreenTarget and then call
 * goFullscreen, so the slot is recorded before the picker opens. Index 3, index 4 and the default
 * branch toggle the volume of player1, player2 or player3 against that slot's button in the
 * binding.
 */
package app.home;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PlayerControlsBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public final class TriPlayerClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed when the listener is created. Any value other than 0 to 4 takes the default branch.
     */
    public final int index;
    public final TriPlayerFragment owner;

    public TriPlayerClickListener(TriPlayerFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                owner.fullscreenTarget = 1;
                owner.goFullscreen();
                break;
            case 1:
                owner.fullscreenTarget = 2;
                owner.goFullscreen();
                break;
            case 2:
                owner.fullscreenTarget = 3;
                owner.goFullscreen();
                break;
            // Reads the player field at click time, so if the slot has no player yet, toggleVolume
            // does nothing.
            case 3: {
                ExoPlayer player = owner.player1;
                PlayerControlsBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) binding.txtTracks;
                // Kotlin null check on the button; a failure message would name it volumeControl1.
                Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "volumeControl1");
                TriPlayerFragment.toggleVolume(player, appCompatImageButton);
                break;
            }
            case 4: {
                ExoPlayer player = owner.player2;
                PlayerControlsBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) binding.txtVideoQuality;
                Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "volumeControl2");
                TriPlayerFragment.toggleVolume(player, appCompatImageButton);
                break;
            }
            // Handles index 5 and any other index not matched above, always toggling slot 3.
            default: {
                ExoPlayer player = owner.player3;
                PlayerControlsBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) binding.videoSections;
                Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "volumeControl3");
                TriPlayerFragment.toggleVolume(player, appCompatImageButton);
                break;
            }
        }
    }

}
