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
 * Hosts three player slots. A slot's player is created only when setupPlayer is first called with
 * that slot's index, and it is then kept in firstPlayer, secondPlayer or thirdPlayer. Every
 * lifecycle method below skips a slot whose player was never created.
 */
public final class MultiScreenFirstFragment extends l0.q_2 {
    public final c4.o_2 settingsViewModel = u2.a_2.f(
            this,
            Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class),
            new FragmentFactoryLambda(28, this),
            new OwnerProvider(1, this),
            new OwnerLookupLambda(0, this)
    );
    /**
     * Starts as Y9.t_2.C and is not changed anywhere in this class.
     */
    public List items = Y9.t_2.C;
    public int slotIndex;
    public G0.I_2 firstPlayer;
    public G0.I_2 secondPlayer;
    public G0.I_2 thirdPlayer;
    public PlayerControlsBinding binding;
    public final c4.o_2 playbackViewModel;
    /**
     * This is held in a field so that D can pass j exactly the same instance that M passed to e.
     */
    public final StateObserver playbackListener;

    public MultiScreenFirstFragment() {
        ComponentFactory provider = new ComponentFactory(14, this);
        this.playbackViewModel = u2.a_2.f(
                this,
                Reflection.getOrCreateKotlinClass(SetupViewModel.class),
                new FragmentFactoryLambda(26, this),
                new FragmentFactoryLambda(27, this),
                provider
        );
        this.playbackListener = new StateObserver(3, this);
    }

    // Inflates the three-player layout and creates its binding.
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false, root is the inflated layout itself, and the ConstraintLayout
        // cast when the binding is built relies on that. With true, the call would return
        // container instead.
        View root = inflater.inflate(2131558554, container, false);
        // Before each lookup, overlayViewId is set to the id about to be looked up. When a lookup
        // returns null, the variable therefore still holds the failing id, which the exception
        // after the nested checks reports.
        int overlayViewId = 2131361889;
        FrameLayout overlayView = (FrameLayout) N4.a_2.k(root, 2131361889);
        if (overlayView != null) {
            overlayViewId = 2131361893;
            FrameLayout contentGroup = (FrameLayout) N4.a_2.k(root, 2131361893);
            if (contentGroup != null) {
                overlayViewId = 2131361894;
                FrameLayout dimView = (FrameLayout) N4.a_2.k(root, 2131361894);
                if (dimView != null) {
                    overlayViewId = 2131362314;
                    FrameLayout topFrame = (FrameLayout) N4.a_2.k(root, 2131362314);
                    if (topFrame != null) {
                        overlayViewId = 2131362320;
                        FrameLayout bottomFrame = (FrameLayout) N4.a_2.k(root, 2131362320);
                        if (bottomFrame != null) {
                            overlayViewId = 2131362327;
                            FrameLayout viewContainerOne = (FrameLayout) N4.a_2.k(root, 2131362327);
                            if (viewContainerOne != null) {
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
                                                                                // This is reached only when all eighteen lookups
                                                                                // returned non-null. binding is assigned nowhere
                                                                                // else, so if B throws, binding stays unset and
                                                                                // every later read in M fails.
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
        // Every failed lookup ends here. getResourceName turns the numeric id into its resource
        // name for the message, and it throws Resources.NotFoundException for an id the app does
        // not define.
        String missingId = root.getResources().getResourceName(overlayViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Stops observing the playback state and releases all players.
    @Override
    public final void D() {
        f0 = true;
        SetupViewModel vm = (SetupViewModel) this.playbackViewModel.getValue();
        // This undoes the registration that M made with the same playbackListener instance.
        vm.state.j(this.playbackListener);
        // Each slot is checked on its own because a screen set up with fewer than three streams
        // leaves the remaining fields null.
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
        // The same per-slot null checks as in D apply here, so pausing before any stream was set
        // up does nothing.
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
        // A slot that was never set up stays absent, and only the players that already exist are
        // affected.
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
        // Both observers are bound to the owner returned by q(), not to the fragment itself.
        vm.state.e(this.q(), this.playbackListener);
        LiveTvListViewModel vm2 = (LiveTvListViewModel) this.settingsViewModel.getValue();
        androidx.lifecycle.N_2 liveData2 = vm2.liveTvs;
        l0.Q_2 owner2 = this.q();
        SwitchFunction observer = new SwitchFunction(3, this);
        liveData2.e(owner2, new FunctionObserver(observer, 24, false));
        // binding is read again before each listener is attached. If B never created it, the
        // Kotlin uninitialized-property exception is thrown at the first read, before any listener
        // is set.
        PlayerControlsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        PlayerControlsBinding controls = currentBinding;
        MultiScreenFirstFragment host = this;
        // Action numbers 0 to 5 go to overlayView, contentGroup, bottomFrame, playButton,
        // nextButton and extraHolder, in that order.
        VolumeClickListener2 listener = new VolumeClickListener2(host, 0);
        ((FrameLayout) controls.overlayView).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new VolumeClickListener2(host, 1);
        ((FrameLayout) controls.contentGroup).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new VolumeClickListener2(host, 2);
        ((FrameLayout) controls.bottomFrame).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new VolumeClickListener2(host, 3);
        ((AppCompatImageButton) controls.playButton).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new VolumeClickListener2(host, 4);
        ((AppCompatImageButton) controls.nextButton).setOnClickListener(listener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        controls = currentBinding;
        host = this;
        listener = new VolumeClickListener2(host, 5);
        ((AppCompatImageButton) controls.extraHolder).setOnClickListener(listener);
    }

    // Creates the player of the given slot (1 to 3) if needed and starts playing the stream.
    public final void setupPlayer(PlayerView playerView, ProgressBar progressBar, TextView url, String streamUrl, int index) {
        // player stays null for any index outside 1 to 3. In that case only the url text is
        // cleared and nothing else happens.
        G0.I_2 player = null;
        PlayerErrorListener listener;
        switch (index) {
            case 1:
                // An existing player is reused, so calling again for the same slot with another
                // streamUrl plays it on the same instance rather than creating a second one.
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

        // The text is cleared on every call, including when the index is out of range.
        url.setText("");
        if (player != null) {
            // streamUrl is passed on as given; nothing here checks it for null or empty.
            player.r0(z0.z_2.b(streamUrl));
            player.F();
            playerView.setPlayer(player);
            player.y(true);
            // The trailing 1 is this fragment's value; MultiScreenSecondFragment passes 2 to the
            // same constructor.
            listener = new PlayerErrorListener(progressBar, playerView, player, url, 1);
            player.P.a(listener);
        }

    }

    /**
     * This does something only when g() returns a MultiScreenActivity. Any other value, null
     * included, fails the instanceof test and the method returns without effect.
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
        // A null player, meaning the slot was never set up, leaves both the volume and the icon
        // unchanged. The parameter is declared as ExoPlayer but cast to G0.I_2, so any other
        // ExoPlayer implementation throws ClassCastException.
        if (player != null) {
            ((G0.I_2) player).X0();
            // Only an exact 0.0F counts as muted. A volume of 0.5, for example, is set to 0 on the
            // next click instead of being raised to 1.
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
