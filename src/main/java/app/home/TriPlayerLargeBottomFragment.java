/*
 * Shows three streams in the bottom-large layout and wires their controls. onCreateView builds
 * binding, and onViewCreated subscribes to the SetupViewModel state and the LiveTvListViewModel's
 * liveTvs. It then attaches six TriPlayerLargeBottomClickListener instances with actions 0 to 5.
 * setupPlayer builds an ExoPlayer for a slot on first use and starts its stream. The player fields
 * are shared by the click listener and the lifecycle callbacks: onPause and onResume flip
 * playWhenReady on whichever players exist, and onDestroy removes the state observer and releases
 * them. Three frame taps set a retry count on the settings model and hand control back to
 * MultiScreenActivity through backToActivity.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * This mirrors TriPlayerLargeTopFragment: three lazily created player slots, each released and
 * paused individually. Its clicks are handled by TriPlayerLargeBottomClickListener, which reads binding
 * and the player fields directly, so those fields must stay public.
 */
public final class TriPlayerLargeBottomFragment extends Fragment {
    /**
     * Only the Lazy is created in the constructor. The SetupViewModel itself is built on the first
     * getValue, which happens in onViewCreated or onDestroy. ComponentFactory fills the
     * factory-producer position of createViewModelLazy, and the two OwnerLookupLambda values fill
     * the store and extras positions.
     */
    public final Lazy playbackViewModel;
    /**
     * This backs getSettingsModel. All three producer positions here are OwnerLookupLambda
     * instances, with codes 3 to 5.
     */
    public final Lazy settingsViewModel;
    /**
     * This is used in exactly two places in this class: it is registered in onViewCreated and
     * removed in onDestroy.
     */
    public final StateObserver playbackListener;
    /**
     * Starts as Kotlin's shared empty list and is not reassigned anywhere in this class.
     */
    public List items = CollectionsKt.emptyList();
    /**
     * Assigned only in onCreateView, and only after every view lookup succeeded. Until then it is
     * null, and each read in onViewCreated or in the click listener throws the Kotlin
     * uninitialized-property exception.
     */
    public PlayerControlsBinding binding;
    /**
     * Each player field is null until setupPlayer is called with the matching index from 1 to 3.
     * TriPlayerLargeBottomClickListener passes these fields to toggleMute, which accepts null.
     */
    public ExoPlayer firstPlayer;
    public ExoPlayer secondPlayer;
    public ExoPlayer thirdPlayer;
    /**
     * The array is indexed directly by the slot number 1 to 3, so element 0 is never written. Each
     * element holds the listener currently attached to that slot's player, so that setupPlayer can
     * detach it before attaching a new one.
     */
    private final PlayerErrorListener[] errorListeners = new PlayerErrorListener[4];

    /**
     * The constructor creates only the two Lazy holders and the state observer. No view model is
     * touched until a lifecycle method asks for one.
     */
    public TriPlayerLargeBottomFragment() {
        ComponentFactory provider = new ComponentFactory(15, this);
        this.playbackViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SetupViewModel.class),
                new OwnerLookupLambda(1, this),
                new OwnerLookupLambda(2, this),
                provider
        );
        // TriPlayerLargeTopFragment creates its settings Lazy at the field declaration instead.
        // Here it is created in the constructor, but in both cases the view model is resolved on
        // first use.
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class),
                new OwnerLookupLambda(3, this),
                new OwnerLookupLambda(4, this),
                new OwnerLookupLambda(5, this)
        );
        // Kept as a field so that onDestroyView can unregister exactly the instance that onViewCreated
        // registered.
        this.playbackListener = new StateObserver(4, this);
    }

    // Inflates the three-player layout and creates its binding.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment's view is returned to the fragment manager,
        // which adds it to the container itself.
        View root = inflater.inflate(2131558555, container, false);
        // overlayViewId is updated before each lookup, so when a lookup returns null it still
        // names the view that failed. The nested ifs stop at the first null.
        int overlayViewId = 2131361889;
        FrameLayout overlayView = (FrameLayout) ViewFinder.findChildViewById(root, 2131361889);
        if (overlayView != null) {
            overlayViewId = 2131361893;
            FrameLayout contentGroup = (FrameLayout) ViewFinder.findChildViewById(root, 2131361893);
            if (contentGroup != null) {
                overlayViewId = 2131361894;
                FrameLayout dimView = (FrameLayout) ViewFinder.findChildViewById(root, 2131361894);
                if (dimView != null) {
                    overlayViewId = 2131362318;
                    FrameLayout playbackButtons = (FrameLayout) ViewFinder.findChildViewById(root, 2131362318);
                    if (playbackButtons != null) {
                        overlayViewId = 2131362322;
                        LinearLayout gridLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131362322);
                        if (gridLayout != null) {
                            overlayViewId = 2131362323;
                            FrameLayout gridView = (FrameLayout) ViewFinder.findChildViewById(root, 2131362323);
                            if (gridView != null) {
                                overlayViewId = 2131362324;
                                FrameLayout layerView = (FrameLayout) ViewFinder.findChildViewById(root, 2131362324);
                                if (layerView != null) {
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
                                                                                    // This is reached only after every lookup succeeded.
                                                                                    // The binding arguments differ from
                                                                                    // TriPlayerLargeTopFragment's, and the trailing 1
                                                                                    // differs from its 0.
                                                                                    this.binding = new PlayerControlsBinding((ConstraintLayout) root,
                                                                                            overlayView,
                                                                                            contentGroup,
                                                                                            dimView,
                                                                                            playbackButtons,
                                                                                            gridView,
                                                                                            layerView,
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
                                                                                            1);
                                                                                    // inflate returned root, so this check does not fail
                                                                                    // here, and the same view is returned as the
                                                                                    // fragment's view.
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
        // This is reached only when a lookup returned null. getResourceName turns the last
        // recorded ID into its resource entry name for the message. The thrown
        // NullPointerException leaves binding unset.
        String missingId = root.getResources().getResourceName(overlayViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Stops observing the playback state and releases all players.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // getValue builds the SetupViewModel here if nothing has used it yet.
        SetupViewModel vm = (SetupViewModel) this.playbackViewModel.getValue();
        // This must be given the same playbackListener instance that onViewCreated registered, so that the one
        // passed to observe is the one handed back.
        vm.state.removeObserver(this.playbackListener);
        if (this.firstPlayer != null) {
            // Each release is guarded because a slot's player exists only after setupPlayer has
            // run for that slot. A released ExoPlayer must not be prepared or played again.
            this.firstPlayer.release();
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.release();
        }
        if (this.thirdPlayer != null) {
            this.thirdPlayer.release();
        }
    }

    // Pauses all players.
    @Override
    public final void onPause() {
        super.onPause();
        // With playWhenReady set to false, each player is paused but stays prepared with its
        // stream loaded, so onResume can continue playback by setting it back to true.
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
        // Only players that already exist are resumed. A slot that was never set up stays empty
        // until setupPlayer builds it, and setupPlayer starts it directly.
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
        // Because the observer is tied to the view lifecycle owner, LiveData drops it
        // automatically when the view is destroyed. onDestroy also removes the same instance
        // explicitly.
        vm.state.observe(this.getViewLifecycleOwner(), this.playbackListener);
        // This resolves the same Lazy that the click listener later uses to write retryCount.
        LiveTvListViewModel vm2 = this.getSettingsModel();
        LiveData liveData2 = vm2.liveTvs;
        LifecycleOwner owner2 = this.getViewLifecycleOwner();
        SwitchFunction observer = new SwitchFunction(4, this);
        // The liveTvs observer is also bound to the view lifecycle owner, so it ends with the
        // view, and no explicit removal for it appears in this class. The Top fragment builds the
        // same pair with 3 and 24 where this one uses 4 and 25.
        liveData2.observe(owner2, new FunctionObserver(observer, 25, false));
        // binding is reread before each listener is attached. The check throws the Kotlin
        // uninitialized-property exception if onCreateView did not complete.
        PlayerControlsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        PlayerControlsBinding controls = currentBinding;
        TriPlayerLargeBottomFragment host = this;
        // The frames are wired in reverse compared with TriPlayerLargeTopFragment: bottomFrame gets
        // action 0 (retryCount 1), contentGroup gets 1 (retryCount 2) and overlayView gets 2
        // (retryCount 3).
        TriPlayerLargeBottomClickListener listener = new TriPlayerLargeBottomClickListener(host, 0);
        ((FrameLayout) controls.exoDuration).setOnClickListener(listener);
        currentBinding = this.binding;
        // binding is not reassigned between these statements, so these later checks repeat the
        // first one, and only the first read can actually throw.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        // Action 1 stores retryCount 2 and then returns to the activity, as described for the
        // listener.
        listener = new TriPlayerLargeBottomClickListener(host, 1);
        ((FrameLayout) controls.controlsSeek).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new TriPlayerLargeBottomClickListener(host, 2);
        ((FrameLayout) controls.controlsBottom).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        // Actions 3 to 5 go to the three image buttons and toggle firstPlayer, secondPlayer and
        // thirdPlayer, in that order.
        listener = new TriPlayerLargeBottomClickListener(host, 3);
        ((AppCompatImageButton) controls.txtTracks).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new TriPlayerLargeBottomClickListener(host, 4);
        ((AppCompatImageButton) controls.txtVideoQuality).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        // Action 5 lands in the listener's default branch, which toggles thirdPlayer.
        listener = new TriPlayerLargeBottomClickListener(host, 5);
        ((AppCompatImageButton) controls.videoSections).setOnClickListener(listener);
    }

    /**
     * Shared by onViewCreated and TriPlayerLargeBottomClickListener. The result is not cached in this class.
     */
    public final LiveTvListViewModel getSettingsModel() {
        // Each call goes through Lazy.getValue. That call creates the LiveTvListViewModel on first
        // use and returns the same instance afterwards.
        return (LiveTvListViewModel) this.settingsViewModel.getValue();
    }

    // Creates the player of the given slot (1 to 3) if needed and starts playing the stream.
    public final void setupPlayer(PlayerView playerView, ProgressBar progressBar, TextView url, String streamUrl, int index) {
        // player stays null for any index other than 1, 2 or 3. In that case only the url text is
        // cleared, and errorListeners is never indexed, so an out-of-range index cannot overrun
        // the array.
        ExoPlayer player = null;
        PlayerErrorListener listener;
        switch (index) {
            case 1:
                if (this.firstPlayer == null) {
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so the first call for a slot must happen while it is attached.
                    this.firstPlayer = new ExoPlayer.Builder(this.requireContext()).build();
                }
                // A later call with the same index reuses this player and only replaces its media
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

        // The url text is cleared on every call, before the player check, whether or not a slot
        // matched.
        url.setText("");
        if (player != null) {
            // setMediaItem replaces whatever the player held before, and prepare starts loading
            // the new stream.
            player.setMediaItem(MediaItem.fromUri(streamUrl));
            player.prepare();
            playerView.setPlayer(player);
            // Playback begins as soon as the stream is ready, even if the fragment is not resumed
            // yet. The next onPause turns it off again.
            player.setPlayWhenReady(true);
            // Same listener as in TriPlayerLargeTopFragment, but with trailing value 2 instead of
            // 1.
            if (this.errorListeners[index] != null) {
                player.removeListener(this.errorListeners[index]);
            }
            listener = new PlayerErrorListener(progressBar, playerView, player, url, 2);
            // Entries are stored by slot index, so errorListeners[2] always belongs to
            // secondPlayer.
            this.errorListeners[index] = listener;
            player.addListener(listener);
        }

    }

    public final void backToActivity() {
        // getActivity returns null when the fragment is detached. instanceof is false for null, so
        // a detached fragment and any other host activity both fall through to doing nothing.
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
        // A slot that was never set up has a null player, so neither the volume nor the icon
        // changes.
        if (player != null) {
            // Only an exact volume of 0.0 counts as muted. Example: a player at 0.5 is muted on
            // the next click, and the click after that restores it to 1.0, not 0.5.
            if (((ExoPlayer) player).getVolume() == 0.0F) {
                ((ExoPlayer) player).setVolume(1.0F);
                // Each volume branch sets its own icon, so the button follows the new volume.
                // Swapping the two resource IDs would show the opposite state.
                button.setImageResource(2131231502);
            } else {
                ((ExoPlayer) player).setVolume(0.0F);
                button.setImageResource(2131231501);
            }
        }
    }
}
