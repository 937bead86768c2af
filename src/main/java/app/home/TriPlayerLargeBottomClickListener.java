/*
 * Dispatches clicks from the bottom-large three-player layout to TriPlayerLargeBottomFragment. The
 * listener holds only the fragment and an action code. Everything else, including binding, the
 * settings model and the three player fields, is read from the fragment when the click happens.
 * Because of this, a listener attached before setupPlayer has built a slot's player will act on
 * that player once it exists.
 */
package app.home;

import androidx.media3.exoplayer.ExoPlayer;
import app.ui.binding.PlayerControlsBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * This handles clicks for TriPlayerLargeBottomFragment, and action selects the branch. Actions 0 to 2
 * store a retryCount one higher than the action, so 0 stores 1 and 2 stores 3, then call
 * backToActivity. Actions 3 and above toggle the mute of one player.
 */
public final class TriPlayerLargeBottomClickListener implements View.OnClickListener {
    public final TriPlayerLargeBottomFragment fragment;
    public final int action;

    public TriPlayerLargeBottomClickListener(TriPlayerLargeBottomFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TriPlayerLargeBottomFragment target = this.fragment;
                // The count is stored before backToActivity is called. If the host is not a
                // MultiScreenActivity, backToActivity does nothing, but the stored value remains
                // on the LiveTvListViewModel.
                target.getSettingsModel().retryCount = 1;
                target.backToActivity();
                break;
            case 1:
                target = this.fragment;
                target.getSettingsModel().retryCount = 2;
                target.backToActivity();
                break;
            case 2:
                target = this.fragment;
                target.getSettingsModel().retryCount = 3;
                target.backToActivity();
                break;
            case 3:
                target = this.fragment;
                ExoPlayer player = target.firstPlayer;
                PlayerControlsBinding currentBinding = this.fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // The cast throws ClassCastException if the object held in txtTracks is not an
                // AppCompatImageButton. The same applies to txtVideoQuality and videoSections
                // below.
                AppCompatImageButton button = (AppCompatImageButton) currentBinding.txtTracks;
                Intrinsics.checkNotNullExpressionValue(button, "volumeControl1");
                // toggleMute returns without any change while firstPlayer is still null, so a
                // click before setupPlayer has run with index 1 has no visible effect.
                TriPlayerLargeBottomFragment.toggleMute(player, button);
                break;
            case 4:
                target = this.fragment;
                player = target.secondPlayer;
                currentBinding = this.fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                button = (AppCompatImageButton) currentBinding.txtVideoQuality;
                Intrinsics.checkNotNullExpressionValue(button, "volumeControl2");
                TriPlayerLargeBottomFragment.toggleMute(player, button);
                break;
            // Action 5, and any value not matched above including negative ones, mutes or unmutes
            // thirdPlayer.
            default:
                target = this.fragment;
                player = target.thirdPlayer;
                currentBinding = this.fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                button = (AppCompatImageButton) currentBinding.videoSections;
                Intrinsics.checkNotNullExpressionValue(button, "volumeControl3");
                TriPlayerLargeBottomFragment.toggleMute(player, button);
        }

    }
}
