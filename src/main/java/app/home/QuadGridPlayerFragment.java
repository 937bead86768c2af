package app.home;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import kotlin.Lazy;
import app.util.ViewFinder;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import app.viewmodel.LiveTvListViewModel;
import app.viewmodel.SetupViewModel;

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

import app.ui.binding.PlayerGridBinding;
import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.StateObserver;
import app.ui.callbacks.SwitchFunction;
import app.dispatch.FunctionObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.media3.common.MediaItem;

import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment showing 4 videos at once in a 2x2 grid.
 * <p>
 * This class plays several IPTV video streams at the same time, using an ExoPlayer for each of
 * the four players. The players are shown in a 2x2 grid on the screen.
 * </p>
 * <p>
 * Each video can be muted or unmuted with buttons in the interface. The fragment handles the
 * players' lifecycle and listens for changes in the live channel data to start playback.
 * </p>
 */
public final class QuadGridPlayerFragment extends Fragment {
    /**
     * Assigned only in onCreateView, once every child view has been found. onViewCreated
     * dereferences it directly.
     */
    public PlayerGridBinding binding;

    /**
     * One player per grid cell, numbered like startPlayback's num. Each stays null until that cell
     * first gets a URL, which is why every lifecycle method checks it.
     */
    public ExoPlayer player1;
    public ExoPlayer player2;
    public ExoPlayer player3;
    public ExoPlayer player4;
    /**
     * Starts at 0; nothing in this class assigns it.
     */
    public int selectedScreen;

    private final PlayerErrorListener[] errorListeners = new PlayerErrorListener[5];

    public final Lazy setupViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(SetupViewModel.class),
            new FragmentFactoryLambda(21, this),
            new FragmentFactoryLambda(22, this),
            new ComponentFactory(13, this)
    );

    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class),
            new FragmentFactoryLambda(23, this),
            new FragmentFactoryLambda(24, this),
            new FragmentFactoryLambda(25, this)
    );

    /**
     * Toggles the player's volume between 0 and 1 and updates the button's icon.
     *
     * @param player The player whose volume is changed; if it is null nothing happens.
     * @param button The volume button whose icon is updated.
     */
    public static void toggleMute(ExoPlayer player, AppCompatImageButton button) {
        // Null means the cell has no player yet; the button icon is then left as it is.
        if (player != null) {
            // Only an exact 0.0 counts as muted. Any other level, such as 0.5, is treated as
            // audible and goes to 0.
            if (player.getVolume() == 0.0F) {
                player.setVolume(1.0F);
                // Icon and volume change in the same branch, so the icon always matches the level
                // just set.
                button.setImageResource(2131231502);
            } else {
                player.setVolume(0.0F);
                button.setImageResource(2131231501);
            }
        }
    }

    /**
     * Creates and returns the view of this fragment.
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param container The container the fragment's view will be placed in.
     * @return The fragment's root view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned view is the layout root and adding it
        // to the container is left to the caller.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View m = inflater.inflate(2131558553, container, false);
        // id always holds the id being looked up. When a lookup returns null, the nesting falls
        // through with that value, so the exception below names the first missing view.
        int id = 2131361889;
        FrameLayout llPlayer = (FrameLayout) ViewFinder.findChildViewById(m, 2131361889);
        if(llPlayer != null) {
            id = 2131361890;
            FrameLayout llLiveTv = (FrameLayout) ViewFinder.findChildViewById(m, 2131361890);
            if(llLiveTv != null) {
                id = 2131361893;
                FrameLayout llPauseButton = (FrameLayout) ViewFinder.findChildViewById(m, 2131361893);
                if(llPauseButton != null) {
                    id = 2131361894;
                    FrameLayout llPlayButton = (FrameLayout) ViewFinder.findChildViewById(m, 2131361894);
                    if(llPlayButton != null) {
                        id = 2131362315;
                        FrameLayout topToolbar = (FrameLayout) ViewFinder.findChildViewById(m, 2131362315);
                        if(topToolbar != null) {
                            id = 2131362316;
                            FrameLayout flMoreApps = (FrameLayout) ViewFinder.findChildViewById(m, 2131362316);
                            if(flMoreApps != null) {
                                id = 2131362328;
                                FrameLayout flPauseButton = (FrameLayout) ViewFinder.findChildViewById(m, 2131362328);
                                if(flPauseButton != null) {
                                    id = 2131362329;
                                    FrameLayout l = (FrameLayout) ViewFinder.findChildViewById(m, 2131362329);
                                    if(l != null) {
                                        id = 2131362715;
                                        PlayerView firstPlayer = (PlayerView) ViewFinder.findChildViewById(m, 2131362715);
                                        if(firstPlayer != null) {
                                            id = 2131362716;
                                            ProgressBar tabilityEyeIcon = (ProgressBar) ViewFinder.findChildViewById(m, 2131362716);
                                            if(tabilityEyeIcon != null) {
                                                id = 2131362717;
                                                PlayerView secondPlayer = (PlayerView) ViewFinder.findChildViewById(m, 2131362717);
                                                if(secondPlayer != null) {
                                                    id = 2131362718;
                                                    ProgressBar pb2 = (ProgressBar) ViewFinder.findChildViewById(m, 2131362718);
                                                    if(pb2 != null) {
                                                        id = 2131362719;
                                                        PlayerView thirdPlayer = (PlayerView) ViewFinder.findChildViewById(m, 2131362719);
                                                        if(thirdPlayer != null) {
                                                            id = 2131362720;
                                                            ProgressBar pb3 = (ProgressBar) ViewFinder.findChildViewById(m, 2131362720);
                                                            if(pb3 != null) {
                                                                id = 2131362721;
                                                                PlayerView fourthPlayer = (PlayerView) ViewFinder.findChildViewById(m, 2131362721);
                                                                if(fourthPlayer != null) {
                                                                    id = 2131362722;
                                                                    ProgressBar pb4 = (ProgressBar) ViewFinder.findChildViewById(m, 2131362722);
                                                                    if(pb4 != null) {
                                                                        id = 2131362988;
                                                                        TextView tvChannel1 = (TextView) ViewFinder.findChildViewById(m, 2131362988);
                                                                        if(tvChannel1 != null) {
                                                                            id = 2131362989;
                                                                            TextView tvChannel2 = (TextView) ViewFinder.findChildViewById(m, 2131362989);
                                                                            if(tvChannel2 != null) {
                                                                                id = 2131362990;
                                                                                TextView tvChannel3 = (TextView) ViewFinder.findChildViewById(m, 2131362990);
                                                                                if(tvChannel3 != null) {
                                                                                    id = 2131362991;
                                                                                    TextView tvChannel4 = (TextView) ViewFinder.findChildViewById(m, 2131362991);
                                                                                    if(tvChannel4 != null) {
                                                                                        id = 2131363065;
                                                                                        AppCompatImageButton volumeControl1 = (AppCompatImageButton) ViewFinder.findChildViewById(m, 2131363065);
                                                                                        if(volumeControl1 != null) {
                                                                                            id = 2131363066;
                                                                                            AppCompatImageButton volumeControl2 = (AppCompatImageButton) ViewFinder.findChildViewById(m, 2131363066);
                                                                                            if(volumeControl2 != null) {
                                                                                                id = 2131363067;
                                                                                                AppCompatImageButton volumeNextButton = (AppCompatImageButton) ViewFinder.findChildViewById(m, 2131363067);
                                                                                                if(volumeNextButton != null) {
                                                                                                    id = 2131363068;
                                                                                                    AppCompatImageButton volumePreviousButton = (AppCompatImageButton) ViewFinder.findChildViewById(m, 2131363068);
                                                                                                    if(volumePreviousButton != null) {
                                                                                                        // Assumes the layout's root element is a
                                                                                                        // ConstraintLayout; any other root type throws
                                                                                                        // ClassCastException here.
                                                                                                        ConstraintLayout root = (ConstraintLayout) m;
                                                                                                        // Reached only after all 24 child views were found,
                                                                                                        // so a failed lookup leaves binding unchanged rather
                                                                                                        // than partly filled.
                                                                                                        this.binding = new PlayerGridBinding(root, llPlayer, llLiveTv, llPauseButton, llPlayButton, topToolbar, flMoreApps, flPauseButton, l, firstPlayer, tabilityEyeIcon, secondPlayer, pb2, thirdPlayer, pb3, fourthPlayer, pb4, tvChannel1, tvChannel2, tvChannel3, tvChannel4, volumeControl1, volumeControl2, volumeNextButton, volumePreviousButton, 0);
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
        // Reached only when a lookup failed. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = m.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Removes the state observer and releases the players that were created.
     */
    @Override
    public final void onDestroyView() {
        // The line after the super call removes playbackObserver, the same final instance
        // onViewCreated registered, so the removal matches that registration.
        super.onDestroyView();
        ((SetupViewModel) setupViewModel.getValue()).state.removeObserver(playbackObserver);

        // Each slot is handled on its own, and a slot whose player was never created is skipped.
        if (player1 != null) {
            player1.release();
            player1 = null;
        }

        if (player2 != null) {
            player2.release();
            player2 = null;
        }

        if (player3 != null) {
            player3.release();
            player3 = null;
        }

        if (player4 != null) {
            player4.release();
            player4 = null;
        }
        Arrays.fill(errorListeners, null);

    }

    /**
     * Pauses video playback in all players when the fragment is paused.
     * <p>
     * This method is called when the fragment is paused and makes sure that all video players
     * stop playing (pause).
     * </p>
     */
    @Override
    public final void onPause() {
        // The null checks mirror startPlayback's lazy creation: cells that never received a URL
        // have no player.
        super.onPause();
        if (player1 != null) player1.setPlayWhenReady(false);
        if (player2 != null) player2.setPlayWhenReady(false);
        if (player3 != null) player3.setPlayWhenReady(false);
        if (player4 != null) player4.setPlayWhenReady(false);
    }

    /**
     * Resumes playback in all existing players.
     */
    @Override
    public final void onResume() {
        // Only players that already exist are touched. Resuming never creates a player for an
        // empty cell.
        super.onResume();
        if (player1 != null) player1.setPlayWhenReady(true);
        if (player2 != null) player2.setPlayWhenReady(true);
        if (player3 != null) player3.setPlayWhenReady(true);
        if (player4 != null) player4.setPlayWhenReady(true);
    }

    /**
     * Called when the fragment's view has been created.
     * <p>
     * Observes the state and the live channel data and sets up the controls' listeners.
     * </p>
     *
     * @param view The fragment's view.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Observe playback state changes
        ((SetupViewModel) setupViewModel.getValue()).state.observe(getViewLifecycleOwner(), playbackObserver);

        // Observe the list of live channels
        LiveData liveTvs = ((LiveTvListViewModel) viewModel.getValue()).liveTvs;
        liveTvs.observe(getViewLifecycleOwner(), new FunctionObserver(new SwitchFunction(2, this), 23, false));

        // Listeners of the grid's controls
        binding.bottomStrip.setOnClickListener(new VolumeClickListener(this, 1));
        // binding must already be set by onCreateView, or this throws NullPointerException. Tags 0 through 7
        // are each used once across the eight controls.
        binding.bottomPanel.setOnClickListener(new VolumeClickListener(this, 2));
        binding.actionBar.setOnClickListener(new VolumeClickListener(this, 3));
        binding.actionTabs.setOnClickListener(new VolumeClickListener(this, 4));
        binding.tabChannels.setOnClickListener(new VolumeClickListener(this, 5));
        binding.tabGuide.setOnClickListener(new VolumeClickListener(this, 6));
        binding.tabMore.setOnClickListener(new VolumeClickListener(this, 7));
        binding.tabSpeed.setOnClickListener(new VolumeClickListener(this, 0));
    }

    /**
     * Plays the URL in the player given by {@code num} (1 to 4), creating it if it does not exist yet.
     *
     * @param playerView The video player's view.
     * @param progressBar The progress bar.
     * @param textView The text that shows information about the stream.
     * @param url The URL of the video stream to play.
     * @param num The player's number (1 to 4); any other value plays nothing.
     */
    public final void startPlayback(PlayerView playerView, ProgressBar progressBar, TextView textView, String url, int num) {
        // Stays null for num outside 1 to 4, which skips the whole playback block below.
        ExoPlayer playerActual = null;
        switch (num){
            case 1:{
                // Created on first use only; later calls with the same num reuse the stored
                // player.
                if (player1 == null) {
                    player1 = new ExoPlayer.Builder(this.requireContext()).build();
                }
                playerActual = player1;
            }break;
            case 2:{
                if (player2 == null) {
                    player2 = new ExoPlayer.Builder(this.requireContext()).build();
                }
                playerActual = player2;
            }break;
            case 3:{
                if (player3 == null) {
                    player3 = new ExoPlayer.Builder(this.requireContext()).build();
                }
                playerActual = player3;
            }break;
            case 4:{
                if (player4 == null) {
                    player4 = new ExoPlayer.Builder(this.requireContext()).build();
                }
                playerActual = player4;
            }break;
        }
        // Cleared before the null check, so the label is blanked even when num is out of range.
        textView.setText("");

        if (playerActual != null) {
            MediaItem mediaItem = MediaItem.fromUri(url);
            playerActual.setMediaItem(mediaItem);
            playerActual.prepare();
            // The view is attached to this cell's player on every call, even when the player
            // already existed.
            playerView.setPlayer(playerActual);
            playerActual.setPlayWhenReady(true);

            // Listens to the player's events
            PlayerErrorListener sharedErrorListener = new PlayerErrorListener(progressBar, playerView, playerActual, textView, 0);
            // A new listener tied to this call's progress bar, view and label replaces the one
            // added by the previous call for this cell.
            if (errorListeners[num] != null) {
                playerActual.removeListener(errorListeners[num]);
            }
            errorListeners[num] = sharedErrorListener;
            playerActual.addListener(sharedErrorListener);
        }
    }


    /**
     * Observer of the state exposed by {@link SetupViewModel}.
     */
    public final StateObserver playbackObserver = new StateObserver(2, this);

    /**
     * Channel list; empty until data is assigned.
     */
    public List items = CollectionsKt.emptyList();

    /**
     * Notifies the host activity if it is a {@link MultiScreenActivity}.
     */
    public final void notifyActivityUpdate() {
        // The host may be of any type. The instanceof test also yields null for a null host, so
        // either case skips the call.
        FragmentActivity host = getActivity();
        MultiScreenActivity activity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;

        if (activity != null) {
            activity.openSelectLiveTv();
        }
    }
}
