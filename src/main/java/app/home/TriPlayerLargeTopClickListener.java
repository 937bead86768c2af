/*
 * Routes a click by the integer tag given at construction: tags 0 to 2 record screen slot 1 to 3
 * on the fragment and then call its backToActivity, while tag 3, tag 4 and any other value toggle
 * mute on the first, second or third player with the matching button from the fragment's binding.
 * All state lives on the shared fragment.
 */
package app.home;

import androidx.media3.exoplayer.ExoPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.binding.PlayerControlsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener handling clicks on the volume buttons and the playback controls of the multi-screen view.
 *
 * <p>
 * It selects the screen that belongs to the pressed button and toggles the mute of the player that
 * belongs to each volume button.
 * </p>
 */
public final class TriPlayerLargeTopClickListener implements View.OnClickListener {
    /**
     * Fixed tag picking the branch in onClick; values above 4 or below 0 act like the third-player
     * mute.
     */
    public final int action;
    public final TriPlayerLargeTopFragment fragment;

    public TriPlayerLargeTopClickListener(TriPlayerLargeTopFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TriPlayerLargeTopFragment multiFragment = fragment;
                // The slot is written before backToActivity runs, so that call already sees it;
                // tag 0 stores 1, tag 1 stores 2, tag 2 stores 3.
                multiFragment.slotIndex = 1;
                multiFragment.backToActivity();
                break;
            }
            case 1: {
                TriPlayerLargeTopFragment multiFragment = fragment;
                multiFragment.slotIndex = 2;
                multiFragment.backToActivity();
                break;
            }
            case 2: {
                TriPlayerLargeTopFragment multiFragment = fragment;
                multiFragment.slotIndex = 3;
                multiFragment.backToActivity();
                break;
            }
            case 3: {
                TriPlayerLargeTopFragment multiFragment = fragment;
                ExoPlayer player = multiFragment.firstPlayer;
                PlayerControlsBinding binding = multiFragment.binding;
                if (binding == null) {
                    // This call always throws UninitializedPropertyAccessException, so the throw
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The player may still be null and is passed on as is; the cast throws
                // ClassCastException if the bound view is not an AppCompatImageButton.
                TriPlayerLargeTopFragment.toggleMute(player, (AppCompatImageButton) binding.txtTracks);
                break;
            }
            case 4: {
                TriPlayerLargeTopFragment multiFragment = fragment;
                ExoPlayer player = multiFragment.secondPlayer;
                PlayerControlsBinding binding = multiFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TriPlayerLargeTopFragment.toggleMute(player, (AppCompatImageButton) binding.txtVideoQuality);
                break;
            }
            default: {
                TriPlayerLargeTopFragment multiFragment = fragment;
                ExoPlayer player = multiFragment.thirdPlayer;
                PlayerControlsBinding binding = multiFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TriPlayerLargeTopFragment.toggleMute(player, (AppCompatImageButton) binding.videoSections);
                break;
            }
        }
    }

}
