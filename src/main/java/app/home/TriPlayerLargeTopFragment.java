/*
 * Plays up to three streams in the top-large layout. onCreateView inflates the layout and fills
 * binding. onViewCreated then subscribes to the SetupViewModel state and the LiveTvListViewModel's
 * liveTvs, and gives six controls a TriPlayerLargeTopClickListener with actions 0 to 5. Within
 * this class, setupPlayer is the only code that builds players, one per slot index, and onPause,
 * onResume and onDestroyView act on whichever players exist. onDestroyView also nulls the player
 * fields and clears the error-listener array, so a view recreated for the same fragment instance
 * starts with empty slots.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import android.os.Bundle;
import kotlin.Lazy;
import app.util.ViewFinder;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import app.viewmodel.LiveTvListViewModel;
import app.viewmodel.SetupViewModel;
import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.StateObserver;
import app.ui.callbacks.SwitchFunction;
import app.dispatch.FunctionObserver;
import app.ui.binding.PlayerControlsBinding;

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

import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Hosts three player slots. A slot's player is created only when setupPlayer is first called with
 * that slot's index, and it is then kept in firstPlayer, secondPlayer or thirdPlayer until the
 * view is destroyed. Every lifecycle method below skips a slot without a player.
 */
public final class TriPlayerLargeTopFragment extends Fragment {
    /**
     * As a field initializer, this runs before the constructor body. Creating the Lazy does not
     * touch the view model; the LiveTvListViewModel is resolved in onViewCreated.
     */
    public final Lazy settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class),
            new FragmentFactoryLambda(28, this),
            new OwnerProvider(1, this),
            new OwnerLookupLambda(0, this)
    );
    /**
     * Starts as Kotlin's shared empty list and is not changed anywhere in this class.
     */
    public List items = CollectionsKt.emptyList();
    public int slotIndex;
    public ExoPlayer firstPlayer;
    public ExoPlayer secondPlayer;
    public ExoPlayer thirdPlayer;
    /**
     * Slots are indexed 1 to 3 directly, so element 0 is never used. onDestroyView clears every
     * element, so after the view is recreated setupPlayer finds no old listener to remove from a
     * released player.
     */
    private final PlayerErrorListener[] errorListeners = new PlayerErrorListener[4];
    /**
     * Nothing in this class resets this field to null, so it keeps the last binding after
     * onDestroyView.
     */
    public PlayerControlsBinding binding;
    /**
     * This is resolved on the first getValue, in onViewCreated or onDestroyView.
     */
    public final Lazy playbackViewModel;
    /**
     * This is held in a field so that onDestroyView can pass removeObserver exactly the same instance
     * that onViewCreated passed to observe.
     */
    public final StateObserver playbackListener;

    /**
     * The constructor builds only the Lazy holder and the observer, so no view model exists until
     * a lifecycle method asks for one.
     */
    public TriPlayerLargeTopFragment() {
        ComponentFactory provider = new ComponentFactory(14, this);
        // ComponentFactory fills the factory-producer position of createViewModelLazy. The two
        // FragmentFactoryLambda values, with codes 26 and 27, fill the store and extras positions.
        this.playbackViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SetupViewModel.class),
                new FragmentFactoryLambda(26, this),
                new FragmentFactoryLambda(27, this),
                provider
        );
        // This is created once per fragment instance, so every recreated view observes it and
        // every onDestroyView removes the same object.
        this.playbackListener = new StateObserver(3, this);
    }

    // Inflates the three-player layout and creates its binding.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container does not receive the view here. The fragment
        // manager adds the returned view itself.
        View root = inflater.inflate(2131558554, container, false);
        // overlayViewId always holds the ID of the lookup in progress. When a lookup returns null
        // the nesting ends, and the code after it reports that ID.
        int overlayViewId = 2131361889;
        FrameLayout overlayView = (FrameLayout) ViewFinder.findChildViewById(root, 2131361889);
        if (overlayView != null) {
            overlayViewId = 2131361893;
            FrameLayout contentGroup = (FrameLayout) ViewFinder.findChildViewById(root, 2131361893);
            if (contentGroup != null) {
                overlayViewId = 2131361894;
                FrameLayout dimView = (FrameLayout) ViewFinder.findChildViewById(root, 2131361894);
                if (dimView != null) {
                    overlayViewId = 2131362314;
                    FrameLayout topFrame = (FrameLayout) ViewFinder.findChildViewById(root, 2131362314);
                    if (topFrame != null) {
                        overlayViewId = 2131362320;
                        FrameLayout bottomFrame = (FrameLayout) ViewFinder.findChildViewById(root, 2131362320);
                        if (bottomFrame != null) {
                            overlayViewId = 2131362327;
                            FrameLayout viewContainerOne = (FrameLayout) ViewFinder.findChildViewById(root, 2131362327);
                            if (viewContainerOne != null) {
                                overlayViewId = 2131362715;
                                PlayerView playerOne = (PlayerView) ViewFinder.findChildViewById(root, 2131362715);
                                if (playerOne != null) {
                                    overlayViewId = 2131362716;
                                    ProgressBar playerOneProgress = (ProgressBar) ViewFinder.findChildViewById(root, 2131362716);
                                    if (playerOneProgress != null) {
                                        overlayViewId = 2131362717;
                                        PlayerView playerTwo = (PlayerView) ViewFinder.findChildViewById(root, 2131362717);
                                        if (playerTwo != null) {
                                            overlayViewId = 2131362718;
                                            ProgressBar playerTwoProgress = (ProgressBar) ViewFinder.findChildViewById(root, 2131362718);
                                            if (playerTwoProgress != null) {
                                                overlayViewId = 2131362719;
                                                PlayerView playerThree = (PlayerView) ViewFinder.findChildViewById(root, 2131362719);
                                                if (playerThree != null) {
                                                    overlayViewId = 2131362720;
                                                    ProgressBar playerThreeProgress = (ProgressBar) ViewFinder.findChildViewById(root, 2131362720);
                                                    if (playerThreeProgress != null) {
                                                        overlayViewId = 2131362988;
                                                        TextView txtVideoUrl1 = (TextView) ViewFinder.findChildViewById(root, 2131362988);
                                                        if (txtVideoUrl1 != null) {
                                                            overlayViewId = 2131362989;
                                                            TextView txtVideoUrl2 = (TextView) ViewFinder.findChildViewById(root, 2131362989);
                                                            if (txtVideoUrl2 != null) {
                                                                overlayViewId = 2131362990;
                                                                TextView txtVideoUrl3 = (TextView) ViewFinder.findChildViewById(root, 2131362990);
                                                                if (txtVideoUrl3 != null) {
                                                                    overlayViewId = 2131363065;
                                                                    AppCompatImageButton volumeControl1 = (AppCompatImageButton) ViewFinder.findChildViewById(root, 2131363065);
                                                                    if (volumeControl1 != null) {
                                                                        overlayViewId = 2131363066;
                                                                        AppCompatImageButton volumeControl2 = (AppCompatImageButton) ViewFinder.findChildViewById(root, 2131363066);
                                                                        if (volumeControl2 != null) {
                                                                            overlayViewId = 2131363067;
                                                                            AppCompatImageButton volumeControl3 = (AppCompatImageButton) ViewFinder.findChildViewById(root, 2131363067);
                                                                            if (volumeControl3 != null) {
                                                                                // This is reached only when all eighteen lookups
                                                                                // returned non-null. binding is assigned nowhere
                                                                                // else, so if onCreateView throws, binding stays unset and
                                                                                // every later read in onViewCreated fails.
                                                                                this.binding = new PlayerControlsBinding((ConstraintLayout) root,
                                                                                        overlayView,
                                                                                        contentGroup,
                                                                                        dimView,
                                                                                        topFrame,
                                                                                        bottomFrame,
                                                                                        viewContainerOne,
                                                                                        playerOne,
                                                                                        playerOneProgress,
                                                                                        playerTwo,
                                                                                        playerTwoProgress,
                                                                                        playerThree,
                                                                                        playerThreeProgress,
                                                                                        txtVideoUrl1,
                                                                                        txtVideoUrl2,
                                                                                        txtVideoUrl3,
                                                                                        volumeControl1,
                                                                                        volumeControl2,
                                                                                        volumeControl3,
                                                                                        0);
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
        // getResourceName gives the resource entry name for the ID of the failed lookup, so the
        // message names the view instead of a raw number.
        String missingId = root.getResources().getResourceName(overlayViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Stops observing the playback state and releases all players.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Resolving the Lazy here builds the SetupViewModel if nothing has used it yet.
        SetupViewModel vm = (SetupViewModel) this.playbackViewModel.getValue();
        // This undoes the registration that onViewCreated made with the same playbackListener instance.
        vm.state.removeObserver(this.playbackListener);
        if (this.firstPlayer != null) {
            // Each field is set to null right after release, so the next setupPlayer call for this
            // slot builds a fresh ExoPlayer instead of reusing a released one.
            this.firstPlayer.release();
            this.firstPlayer = null;
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.release();
            this.secondPlayer = null;
        }
        if (this.thirdPlayer != null) {
            this.thirdPlayer.release();
            this.thirdPlayer = null;
        }
        // The error listeners are cleared together with the players, so setupPlayer on a new view
        // has no stale listener to remove.
        Arrays.fill(this.errorListeners, null);
    }

    // Pauses all players.
    @Override
    public final void onPause() {
        super.onPause();
        // The same per-slot null checks as in onDestroyView apply here, so pausing before any stream was set
        // up does nothing.
        if (this.firstPlayer != null) {
            this.firstPlayer.setPlayWhenReady(false);
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.setPlayWhenReady(false);
        }
        if (this.thirdPlayer != null) {
            this.thirdPlayer.setPlayWhenReady(false);
        }
    }

    // Resumes all players.
    @Override
    public final void onResume() {
        super.onResume();
        // Resuming restores playWhenReady only. Each player keeps the volume that toggleMute last
        // set, so a muted slot stays muted.
        if (this.firstPlayer != null) {
            this.firstPlayer.setPlayWhenReady(true);
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.setPlayWhenReady(true);
        }
        if (this.thirdPlayer != null) {
            this.thirdPlayer.setPlayWhenReady(true);
        }
    }

    // Registers the observers and the click listeners of the player slots.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SetupViewModel vm = (SetupViewModel) this.playbackViewModel.getValue();
        // Both observers are bound to the owner returned by getViewLifecycleOwner(), not to the fragment itself.
        vm.state.observe(this.getViewLifecycleOwner(), this.playbackListener);
        // The Lazy is read directly here, because this class has no getSettingsModel accessor.
        LiveTvListViewModel vm2 = (LiveTvListViewModel) this.settingsViewModel.getValue();
        LiveData liveData2 = vm2.liveTvs;
        LifecycleOwner owner2 = this.getViewLifecycleOwner();
        SwitchFunction observer = new SwitchFunction(3, this);
        // Because this observer is tied to the view lifecycle owner, LiveData removes it when the
        // view is destroyed, so onDestroyView needs no matching removeObserver for it.
        liveData2.observe(owner2, new FunctionObserver(observer, 24, false));
        // binding is read again before each listener is attached. If onCreateView never created it, the
        // Kotlin uninitialized-property exception is thrown at the first read, before any listener
        // is set.
        PlayerControlsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Actions 0 to 2 go to controlsBottom, controlsSeek and exoDuration, which is the reverse
        // of the bottom fragment's frame order. Actions 3 to 5 go to the three image buttons.
        PlayerControlsBinding controls = currentBinding;
        TriPlayerLargeTopFragment host = this;
        TriPlayerLargeTopClickListener listener = new TriPlayerLargeTopClickListener(host, 0);
        ((FrameLayout) controls.controlsBottom).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new TriPlayerLargeTopClickListener(host, 1);
        ((FrameLayout) controls.controlsSeek).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new TriPlayerLargeTopClickListener(host, 2);
        ((FrameLayout) controls.exoDuration).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new TriPlayerLargeTopClickListener(host, 3);
        ((AppCompatImageButton) controls.txtTracks).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new TriPlayerLargeTopClickListener(host, 4);
        ((AppCompatImageButton) controls.txtVideoQuality).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new TriPlayerLargeTopClickListener(host, 5);
        ((AppCompatImageButton) controls.videoSections).setOnClickListener(listener);
    }

    // Creates the player of the given slot (1 to 3) if needed and starts playing the stream.
    public final void setupPlayer(PlayerView playerView, ProgressBar progressBar, TextView url, String streamUrl, int index) {
        // player stays null for an index other than 1 to 3. Then only the url text is cleared and
        // errorListeners is never indexed, so an index of 4 or more cannot overrun the array.
        ExoPlayer player = null;
        PlayerErrorListener listener;
        switch (index) {
            case 1:
                if (this.firstPlayer == null) {
                    // requireContext throws IllegalStateException when the fragment is detached.
                    this.firstPlayer = new ExoPlayer.Builder(this.requireContext()).build();
                }
                // A repeat call with the same index reuses this player and swaps only its media
                // item.
                player = this.firstPlayer;
                break;
            case 2:
                if (this.secondPlayer == null) {
                    this.secondPlayer = new ExoPlayer.Builder(this.requireContext()).build();
                }
                player = this.secondPlayer;
                break;
            case 3:
                if (this.thirdPlayer == null) {
                    this.thirdPlayer = new ExoPlayer.Builder(this.requireContext()).build();
                }
                player = this.thirdPlayer;
                break;
            default:
        }

        // The url text is cleared on every call, before the player check.
        url.setText("");
        if (player != null) {
            // setMediaItem replaces any current item, and prepare begins loading it. Setting
            // playWhenReady to true then starts playback once the stream is ready.
            player.setMediaItem(MediaItem.fromUri(streamUrl));
            player.prepare();
            playerView.setPlayer(player);
            player.setPlayWhenReady(true);
            // The trailing 1 is this fragment's value; TriPlayerLargeBottomFragment passes 2 to the
            // same constructor.
            listener = new PlayerErrorListener(progressBar, playerView, player, url, 1);
            // The new listener is built first, but the old one is detached before the new one is
            // attached, so a slot has at most one PlayerErrorListener at a time. Example: a second
            // call with index 3 removes errorListeners[3] from thirdPlayer, then stores and adds
            // the new listener.
            if (this.errorListeners[index] != null) {
                player.removeListener(this.errorListeners[index]);
            }
            this.errorListeners[index] = listener;
            player.addListener(listener);
        }

    }

    public final void backToActivity() {
        // getActivity returns null when the fragment is detached. instanceof is then false, so the
        // method does nothing, just as it does for any host that is not a MultiScreenActivity.
        FragmentActivity host = this.getActivity();
        MultiScreenActivity activity;
        if (host instanceof MultiScreenActivity) {
            activity = (MultiScreenActivity) host;
        } else {
            activity = null;
        }

        MultiScreenActivity screenActivity = activity;
        if (screenActivity != null) {
            screenActivity.openSelectLiveTv();
        }

    }

    // Switches the player between muted and full volume and updates the button icon.
    public static void toggleMute(ExoPlayer player, AppCompatImageButton button) {
        // A null player, meaning the slot was never set up, leaves both the volume and the icon
        // unchanged.
        if (player != null) {
            // The comparison with 0.0 is exact. Example: a volume of 0.3 counts as unmuted, so one
            // click mutes it and the next click restores 1.0, not 0.3.
            if (((ExoPlayer) player).getVolume() == 0.0F) {
                ((ExoPlayer) player).setVolume(1.0F);
                // The icon changes only together with a volume change, which keeps the button in
                // step with the player.
                button.setImageResource(2131231502);
            } else {
                ((ExoPlayer) player).setVolume(0.0F);
                button.setImageResource(2131231501);
            }
        }
    }
}
