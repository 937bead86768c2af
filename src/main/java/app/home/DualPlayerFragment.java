/*
 * Runs two independent ExoPlayer panes on one screen, each with its own player view, progress bar,
 * status text and mute button. preparePlayer builds a pane's player on first use and reuses it for
 * later streams. onPause pauses both players, onResume restarts them, and onDestroyView releases
 * them and drops their listeners. onViewCreated registers the view model observers and four
 * PlayerControlClickListener handlers. Those handlers either mark which pane is the target of a
 * channel pick or toggle one pane's mute. onCreateView must have set the binding before
 * onViewCreated runs, because each listener setup throws when the binding is null.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import kotlin.jvm.internal.Reflection;
import app.util.ViewFinder;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import app.viewmodel.LiveTvListViewModel;
import app.viewmodel.SetupViewModel;

import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.StateObserver;
import app.ui.callbacks.SwitchFunction;
import app.dispatch.FunctionObserver;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PlayerPanelBinding;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.List;

/**
 * Two-pane player screen. Each pane gets its own MediaPlayer, built on the first preparePlayer
 * call for that pane and reused until the view is destroyed.
 */
public final class DualPlayerFragment extends Fragment {
    /**
     * SetupViewModel built on first getValue. Its state is observed with playerObserver while the
     * view exists.
     */
    public final Lazy viewModel;
    /**
     * LiveTvListViewModel whose liveTvs LiveData is observed in onViewCreated.
     */
    public final Lazy settingsViewModel;
    /**
     * Null until preparePlayer runs for pane 1, and null again after onDestroyView releases it.
     */
    public ExoPlayer firstPlayer;
    public ExoPlayer secondPlayer;
    /**
     * Listener currently attached to firstPlayer. It is kept so the next preparePlayer call for
     * pane 1 can detach it before adding a new one.
     */
    private Player.Listener firstListener;
    private Player.Listener secondListener;
    /**
     * Set to 1 or 2 by PlayerControlClickListener just before channel selection opens, recording
     * which pane was tapped.
     */
    public int controlState;
    public final StateObserver playerObserver;
    /**
     * Starts as an empty Kotlin list until something assigns another.
     */
    public List categories;
    /**
     * Assigned in onCreateView and null before that. Every use in this class checks it and throws
     * if it is unset.
     */
    public PlayerPanelBinding binding;

    public DualPlayerFragment() {
        ComponentFactory obj = new ComponentFactory(18, this);
        // Arguments follow createViewModelLazy's order: store producer, creation-extras producer,
        // then factory producer. The view model itself is only created on the first getValue call.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupViewModel.class), new ViewModelInitializer(16, this), new ViewModelInitializer(17, this), obj);
        this.playerObserver = new StateObserver(7, this);
        this.categories = CollectionsKt.emptyList();
        // All three producers here are ViewModelInitializer lambdas bound to this fragment, told
        // apart only by their index.
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class), new ViewModelInitializer(18, this), new ViewModelInitializer(19, this), new ViewModelInitializer(20, this));
    }

    /**
     * Flips one player between silent and full volume and sets the button icon to match. A null
     * player, meaning a pane that was never prepared, leaves both volume and icon unchanged. Only
     * exactly 0 counts as muted. For example, a volume of 0.4 is treated as unmuted, so a tap sets
     * it to 0, and the next tap restores 1.0 rather than 0.4.
     */
    public static void toggleMute(ExoPlayer exoPlayer, AppCompatImageButton appCompatImageButton) {
        if (exoPlayer != null) {
            ExoPlayer mediaPlayer = (ExoPlayer) exoPlayer;
            // A muted player gets full volume back, any other one is muted
            if (mediaPlayer.getVolume() == 0.0f) {
                mediaPlayer.setVolume(1.0f);
                appCompatImageButton.setImageResource(2131231502);
            } else {
                mediaPlayer.setVolume(0.0f);
                appCompatImageButton.setImageResource(2131231501);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container. The fragment framework attaches the
        // returned root itself.
        View inflate = layoutInflater.inflate(2131558558, container, false);
        // i always holds the ID currently being looked up, so the exception at the end can name
        // the first view the layout lacks.
        int i = 2131361889;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, 2131361889);
        if (frameLayout != null) {
            i = 2131361893;
            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(inflate, 2131361893);
            if (frameLayout2 != null) {
                i = 2131362314;
                FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(inflate, 2131362314);
                if (frameLayout3 != null) {
                    i = 2131362327;
                    FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(inflate, 2131362327);
                    if (frameLayout4 != null) {
                        i = 2131362715;
                        PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(inflate, 2131362715);
                        if (playerView != null) {
                            i = 2131362716;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, 2131362716);
                            if (progressBar != null) {
                                i = 2131362717;
                                PlayerView playerView2 = (PlayerView) ViewFinder.findChildViewById(inflate, 2131362717);
                                if (playerView2 != null) {
                                    i = 2131362718;
                                    ProgressBar progressBar2 = (ProgressBar) ViewFinder.findChildViewById(inflate, 2131362718);
                                    if (progressBar2 != null) {
                                        i = 2131362988;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131362988);
                                        if (textView != null) {
                                            i = 2131362989;
                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131362989);
                                            if (textView2 != null) {
                                                i = 2131363065;
                                                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewFinder.findChildViewById(inflate, 2131363065);
                                                if (appCompatImageButton != null) {
                                                    i = 2131363066;
                                                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewFinder.findChildViewById(inflate, 2131363066);
                                                    if (appCompatImageButton2 != null) {
                                                        // All twelve child views were found. The inflated
                                                        // root is itself the ConstraintLayout passed as the
                                                        // binding's root.
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        this.binding = new PlayerPanelBinding(root, frameLayout, frameLayout2, frameLayout3, frameLayout4, playerView, progressBar, playerView2, progressBar2, textView, textView2, appCompatImageButton, appCompatImageButton2);
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names that resource through i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((SetupViewModel) this.viewModel.getValue()).state.removeObserver(this.playerObserver);
        // Each player is released and its field set to null, along with its listener field. A
        // recreated view then builds new players in preparePlayer instead of reusing released
        // ones.
        ExoPlayer mediaPlayer = this.firstPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.firstPlayer = null;
        this.firstListener = null;
        ExoPlayer mediaPlayer2 = this.secondPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.secondPlayer = null;
        this.secondListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only playWhenReady is cleared. The players keep their media item, so onResume can start
        // them again.
        Player playerControl = this.firstPlayer;
        if (playerControl != null) {
            playerControl.setPlayWhenReady(false);
        }
        Player playerControl2 = this.secondPlayer;
        if (playerControl2 != null) {
            playerControl2.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fields stay null for panes never prepared, so only started panes resume.
        ExoPlayer mediaPlayer = this.firstPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setPlayWhenReady(true);
        }
        ExoPlayer mediaPlayer2 = this.secondPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SetupViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), this.playerObserver);
        LiveData liveTvs = ((LiveTvListViewModel) this.settingsViewModel.getValue()).liveTvs;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Each value liveTvs emits goes through FunctionObserver to a SwitchFunction bound to this
        // fragment.
        SwitchFunction switchFunction = new SwitchFunction(7, this);
        liveTvs.observe(owner, new FunctionObserver(switchFunction, 28, false));
        PlayerPanelBinding playerPanelBinding = this.binding;
        if (playerPanelBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Actions 0 and 1 set controlState to 1 or 2 and ask a MultiScreenActivity host to open
        // live TV selection. Actions 2 and 3 toggle mute on the first or second player.
        playerPanelBinding.actionContainer.setOnClickListener(new PlayerControlClickListener(this, 0));
        PlayerPanelBinding playerPanelBinding2 = this.binding;
        if (playerPanelBinding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        playerPanelBinding2.actionPanel.setOnClickListener(new PlayerControlClickListener(this, 1));
        PlayerPanelBinding playerPanelBinding3 = this.binding;
        if (playerPanelBinding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        playerPanelBinding3.round.setOnClickListener(new PlayerControlClickListener(this, 2));
        PlayerPanelBinding playerPanelBinding4 = this.binding;
        if (playerPanelBinding4 != null) {
            playerPanelBinding4.supportReleaseButton.setOnClickListener(new PlayerControlClickListener(this, 3));
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    /**
     * Loads the stream URL str into pane i and starts it. Pane 1 uses firstPlayer and pane 2 uses
     * secondPlayer, each created only when its field is null. Any other i clears the text view but
     * starts nothing. For example, a second call with i = 2 reuses secondPlayer, replaces its
     * media item, prepares it again and swaps its listener.
     */
    public final void preparePlayer(PlayerView playerView, ProgressBar progressBar, TextView textView, String str, int i) {
        ExoPlayer mediaPlayer;
        if (i == 1) {
            if (this.firstPlayer == null) {
                this.firstPlayer = new ExoPlayer.Builder(requireContext()).build();
            }
            mediaPlayer = this.firstPlayer;
        } else if (i != 2) {
            mediaPlayer = null;
        } else {
            if (this.secondPlayer == null) {
                this.secondPlayer = new ExoPlayer.Builder(requireContext()).build();
            }
            mediaPlayer = this.secondPlayer;
        }
        // Clears the pane's earlier status text before the new stream starts.
        textView.setText("");
        if (mediaPlayer != null) {
            // setMediaItem replaces whatever the player held, and prepare then starts loading it.
            mediaPlayer.setMediaItem(MediaItem.fromUri(str));
            mediaPlayer.prepare();
            playerView.setPlayer(mediaPlayer);
            mediaPlayer.setPlayWhenReady(true);
            // Each call replaces the pane's earlier listener with one bound to this pane's
            // progress bar, view and text.
            Player.Listener previous = i == 1 ? this.firstListener : this.secondListener;
            if (previous != null) {
                mediaPlayer.removeListener(previous);
            }
            // The new listener receives this pane's progress bar, view, text and player.
            PlayerErrorListener listener = new PlayerErrorListener(progressBar, playerView, mediaPlayer, textView, 5);
            mediaPlayer.addListener(listener);
            // Stored per pane so the next call for the same pane can remove it. i is 1 or 2 here,
            // because any other value left mediaPlayer null.
            if (i == 1) {
                this.firstListener = listener;
            } else {
                this.secondListener = listener;
            }
        }
    }
}
