package app.home;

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
 * This mirrors MultiScreenFirstFragment: three lazily created player slots, each released and
 * paused individually. Its clicks are handled by FirstFragmentControlListener, which reads binding
 * and the player fields directly, so those fields must stay public.
 */
public final class MultiScreenSecondFragment extends l0.q_2 {
    public final c4.o_2 playbackViewModel;
    public final c4.o_2 settingsViewModel;
    public final StateObserver playbackListener;
    /**
     * Starts as Y9.t_2.C and is not reassigned anywhere in this class.
     */
    public List items = Y9.t_2.C;
    public PlayerControlsBinding binding;
    /**
     * Each player field is null until setupPlayer is called with the matching index from 1 to 3.
     * FirstFragmentControlListener passes these fields to toggleMute, which accepts null.
     */
    public G0.I_2 firstPlayer;
    public G0.I_2 secondPlayer;
    public G0.I_2 thirdPlayer;

    public MultiScreenSecondFragment() {
        ComponentFactory provider = new ComponentFactory(15, this);
        this.playbackViewModel = u2.a_2.f(
                this,
                Reflection.getOrCreateKotlinClass(SetupViewModel.class),
                new OwnerLookupLambda(1, this),
                new OwnerLookupLambda(2, this),
                provider
        );
        this.settingsViewModel = u2.a_2.f(
                this,
                Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class),
                new OwnerLookupLambda(3, this),
                new OwnerLookupLambda(4, this),
                new OwnerLookupLambda(5, this)
        );
        // Kept as a field so that C can unregister exactly the instance that M registered.
        this.playbackListener = new StateObserver(4, this);
    }

    // Inflates the three-player layout and creates its binding.
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot false makes root the inflated layout, which the ConstraintLayout cast below
        // requires.
        View root = inflater.inflate(2131558555, container, false);
        // This is updated before each lookup so that, when a view is missing, it names the view
        // that failed rather than the first one.
        int overlayViewId = 2131361889;
        FrameLayout overlayView = (FrameLayout) N4.a_2.k(root, 2131361889);
        if (overlayView != null) {
            overlayViewId = 2131361893;
            FrameLayout contentGroup = (FrameLayout) N4.a_2.k(root, 2131361893);
            if (contentGroup != null) {
                overlayViewId = 2131361894;
                FrameLayout dimView = (FrameLayout) N4.a_2.k(root, 2131361894);
                if (dimView != null) {
                    overlayViewId = 2131362318;
                    FrameLayout playbackButtons = (FrameLayout) N4.a_2.k(root, 2131362318);
                    if (playbackButtons != null) {
                        overlayViewId = 2131362322;
                        // This view is only checked for presence; it is not passed to the binding
                        // below.
                        LinearLayout gridLayout = (LinearLayout) N4.a_2.k(root, 2131362322);
                        if (gridLayout != null) {
                            overlayViewId = 2131362323;
                            FrameLayout gridView = (FrameLayout) N4.a_2.k(root, 2131362323);
                            if (gridView != null) {
                                overlayViewId = 2131362324;
                                FrameLayout layerView = (FrameLayout) N4.a_2.k(root, 2131362324);
                                if (layerView != null) {
                                    overlayViewId = 2131362715;
                                    PlayerView playerOne = (PlayerView) N4.a_2.k(root, 2131362715);
                                    if (playerOne != null) {
                                        overlayViewId = 2131362716;
                                        ProgressBar playerOneProgress = (ProgressBar) N4.a_2.k(root, 2131362716);
                                        if (playerOneProgress != null) {
                                            overlayViewId = 2131362717;
                                            PlayerView playerTwo = (PlayerView) N4.a_2.k(root, 2131362717);
                                            if (playerTwo != null) {
                                                overlayViewId = 2131362718;
                                                ProgressBar playerTwoProgress = (ProgressBar) N4.a_2.k(root, 2131362718);
                                                if (playerTwoProgress != null) {
                                                    overlayViewId = 2131362719;
                                                    PlayerView playerThree = (PlayerView) N4.a_2.k(root, 2131362719);
                                                    if (playerThree != null) {
                                                        overlayViewId = 2131362720;
                                                        ProgressBar playerThreeProgress = (ProgressBar) N4.a_2.k(root, 2131362720);
                                                        if (playerThreeProgress != null) {
                                                            overlayViewId = 2131362988;
                                                            TextView txtVideoUrl1 = (TextView) N4.a_2.k(root, 2131362988);
                                                            if (txtVideoUrl1 != null) {
                                                                overlayViewId = 2131362989;
                                                                TextView txtVideoUrl2 = (TextView) N4.a_2.k(root, 2131362989);
                                                                if (txtVideoUrl2 != null) {
                                                                    overlayViewId = 2131362990;
                                                                    TextView txtVideoUrl3 = (TextView) N4.a_2.k(root, 2131362990);
                                                                    if (txtVideoUrl3 != null) {
                                                                        overlayViewId = 2131363065;
                                                                        AppCompatImageButton volumeControl1 = (AppCompatImageButton) N4.a_2.k(root, 2131363065);
                                                                        if (volumeControl1 != null) {
                                                                            overlayViewId = 2131363066;
                                                                            AppCompatImageButton volumeControl2 = (AppCompatImageButton) N4.a_2.k(root, 2131363066);
                                                                            if (volumeControl2 != null) {
                                                                                overlayViewId = 2131363067;
                                                                                AppCompatImageButton volumeControl3 = (AppCompatImageButton) N4.a_2.k(root, 2131363067);
                                                                                if (volumeControl3 != null) {
                                                                                    // This is reached only after every lookup succeeded.
                                                                                    // The binding arguments differ from
                                                                                    // MultiScreenFirstFragment's, and the trailing 1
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
        // Every failed lookup lands here. getResourceName throws Resources.NotFoundException if
        // overlayViewId is not an id the app defines.
        String missingId = root.getResources().getResourceName(overlayViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Stops observing the playback state and releases all players.
    @Override
    public final void C() {
        f0 = true;
        SetupViewModel vm = (SetupViewModel) this.playbackViewModel.getValue();
        // This must be given the same playbackListener instance that M registered, so that the one
        // passed to e is the one handed back.
        vm.state.j(this.playbackListener);
        // Each slot is tested separately, since slots never set up by setupPlayer remain null.
        if (this.firstPlayer != null) {
            this.firstPlayer.b();
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.b();
        }
        if (this.thirdPlayer != null) {
            this.thirdPlayer.b();
        }
    }

    // Pauses all players.
    @Override
    public final void H() {
        f0 = true;
        // With no stream set up, all three checks fail and the method changes nothing.
        if (this.firstPlayer != null) {
            this.firstPlayer.y(false);
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.y(false);
        }
        if (this.thirdPlayer != null) {
            this.thirdPlayer.y(false);
        }
    }

    // Resumes all players.
    @Override
    public final void I() {
        f0 = true;
        // Only players that setupPlayer has already created are affected; none are created here.
        if (this.firstPlayer != null) {
            this.firstPlayer.y(true);
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.y(true);
        }
        if (this.thirdPlayer != null) {
            this.thirdPlayer.y(true);
        }
    }

    // Registers the observers and the click listeners of the player slots.
    @Override
    public final void M(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SetupViewModel vm = (SetupViewModel) this.playbackViewModel.getValue();
        vm.state.e(this.q(), this.playbackListener);
        // This goes through getSettingsModel, which calls getValue() on every use.
        LiveTvListViewModel vm2 = this.getSettingsModel();
        androidx.lifecycle.N_2 liveData2 = vm2.liveTvs;
        l0.Q_2 owner2 = this.q();
        SwitchFunction observer = new SwitchFunction(4, this);
        liveData2.e(owner2, new FunctionObserver(observer, 25, false));
        // binding is reread before each listener is attached. The check throws the Kotlin
        // uninitialized-property exception if B did not complete.
        PlayerControlsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        PlayerControlsBinding controls = currentBinding;
        MultiScreenSecondFragment host = this;
        // The frames are wired in reverse compared with the first fragment: bottomFrame gets
        // action 0 (retryCount 1), contentGroup gets 1 (retryCount 2) and overlayView gets 2
        // (retryCount 3).
        FirstFragmentControlListener listener = new FirstFragmentControlListener(host, 0);
        ((FrameLayout) controls.bottomFrame).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new FirstFragmentControlListener(host, 1);
        ((FrameLayout) controls.contentGroup).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new FirstFragmentControlListener(host, 2);
        ((FrameLayout) controls.overlayView).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        // Actions 3 to 5 go to playButton, nextButton and extraHolder, which toggle the mute of
        // the first, second and third player.
        listener = new FirstFragmentControlListener(host, 3);
        ((AppCompatImageButton) controls.playButton).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new FirstFragmentControlListener(host, 4);
        ((AppCompatImageButton) controls.nextButton).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new FirstFragmentControlListener(host, 5);
        ((AppCompatImageButton) controls.extraHolder).setOnClickListener(listener);
    }

    /**
     * Shared by M and FirstFragmentControlListener. The result is not cached in this class.
     */
    public final LiveTvListViewModel getSettingsModel() {
        return (LiveTvListViewModel) this.settingsViewModel.getValue();
    }

    // Creates the player of the given slot (1 to 3) if needed and starts playing the stream.
    public final void setupPlayer(PlayerView playerView, ProgressBar progressBar, TextView url, String streamUrl, int index) {
        // For an index outside 1 to 3, this stays null and only the url text is cleared.
        G0.I_2 player = null;
        PlayerErrorListener listener;
        switch (index) {
            case 1:
                // A repeat call for the same slot reuses its player and loads the new streamUrl
                // into it.
                if (this.firstPlayer == null) {
                    this.firstPlayer = new G0.t_2(this.R()).a();
                }
                player = this.firstPlayer;
                break;
            case 2:
                if (this.secondPlayer == null) {
                    this.secondPlayer = new G0.t_2(this.R()).a();
                }
                player = this.secondPlayer;
                break;
            case 3:
                if (this.thirdPlayer == null) {
                    this.thirdPlayer = new G0.t_2(this.R()).a();
                }
                player = this.thirdPlayer;
                break;
            default:
        }

        // The text is cleared before the index is checked, so it is cleared even for an unknown
        // slot.
        url.setText("");
        if (player != null) {
            // streamUrl is not checked for null or empty before being handed over.
            player.r0(z0.z_2.b(streamUrl));
            player.F();
            playerView.setPlayer(player);
            player.y(true);
            // Same listener as in MultiScreenFirstFragment, but with trailing value 2 instead of
            // 1.
            listener = new PlayerErrorListener(progressBar, playerView, player, url, 2);
            player.P.a(listener);
        }

    }

    /**
     * This acts only when g() returns a MultiScreenActivity. null or any other host leaves the
     * method without effect.
     */
    public final void backToActivity() {
        j.i_2 host = this.g();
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
        // changes. The ExoPlayer parameter is cast to G0.I_2, and any other implementation throws
        // ClassCastException.
        if (player != null) {
            ((G0.I_2) player).X0();
            // The comparison is exact: a volume of 0.3 counts as unmuted and is set to 0, not 1.
            if (((G0.I_2) player).C0_3 == 0.0F) {
                ((G0.I_2) player).R0(1.0F);
                button.setImageResource(2131231502);
            } else {
                ((G0.I_2) player).R0(0.0F);
                button.setImageResource(2131231501);
            }
        }
    }
}
