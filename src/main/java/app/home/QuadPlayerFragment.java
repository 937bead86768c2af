/*
 * Drives a four-slot multi-view screen in which each slot pairs a PlayerView, ProgressBar,
 * TextView and image button from the inflated layout with its own ExoPlayer field. onCreateView
 * binds the views into a PlayerGridBinding. onViewCreated observes two view models and attaches
 * click listeners to eight bound views. playStream loads a stream URI into a slot's player and
 * builds that player on first use. onResume and onPause switch playWhenReady on whichever players
 * exist, and onDestroyView releases them and nulls the fields so a later view starts with fresh
 * players. goFullscreen hands off to the host MultiScreenActivity's channel picker, and
 * toggleVolume flips a player between silent and full volume.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import android.os.Bundle;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.util.ViewFinder;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import app.viewmodel.LiveTvListViewModel;
import app.viewmodel.SetupViewModel;

import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.StateObserver;
import app.ui.callbacks.SwitchFunction;

import app.dispatch.FunctionObserver;

import app.ui.binding.PlayerGridBinding;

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

/**
 * Multi-screen fragment with four player slots, each with its own player view,
 * progress bar, text view and volume button.
 */
public final class QuadPlayerFragment extends Fragment {
    /**
     * Set in onCreateView and read by onViewCreated. It stays null if onCreateView throws, and
     * onViewCreated then stops at its first null check.
     */
    public PlayerGridBinding binding;
    /**
     * One player per slot, numbered to match playStream's index 1 to 4. Each stays null until
     * playStream first fills that slot, and onDestroyView sets it back to null, so every other
     * method checks it for null before use.
     */
    public ExoPlayer player1, player2, player3, player4;
    /**
     * Kotlin Lazy for the LiveTvListViewModel. Nothing is created until getValue is first called,
     * which in this class happens in onViewCreated.
     */
    public final Lazy channelInfoViewModel$delegate;
    /**
     * Kotlin Lazy for the SetupViewModel. It is read in onViewCreated to observe state and in
     * onDestroyView to remove the observer, and because a Lazy caches its value, both calls reach
     * the same view model.
     */
    public final Lazy playerViewModel$delegate;
    // Slot picked by the last frame click, before the channel list is opened
    public int fullscreenTarget;
    /**
     * Kept in a field so that onDestroyView removes the same instance that onViewCreated registers.
     */
    public final StateObserver playerStateObserver;
    /**
     * Starts as an empty list, so it is never null before other code assigns a real channel list.
     */
    public List channelList;

    public QuadPlayerFragment() {
        super();
        // Passed as the last argument of the SetupViewModel lazy. The LiveTvListViewModel lazy
        // gets a ViewModelProducer in that position instead.
        ComponentFactory viewModelFactory = new ComponentFactory(16, this);
        // Only builds the lazy here; no view model is resolved during construction.
        this.playerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupViewModel.class), new ViewModelProducer(6, this), new ViewModelProducer(7, this), viewModelFactory);
        this.playerStateObserver = new StateObserver(5, this);
        this.channelList = CollectionsKt.emptyList();
        // Same lazy pattern as the SetupViewModel delegate, but all three producer arguments are
        // ViewModelProducer instances.
        this.channelInfoViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class), new ViewModelProducer(8, this), new ViewModelProducer(9, this), new ViewModelProducer(10, this));
    }

    // Binds every required view by id; the first missing one is reported by its resource name
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, since the fragment framework adds the returned view to
        // the container itself.
        View view = inflater.inflate(2131558556, group, false);
        // i always holds the id currently being looked up. When a lookup returns null, control
        // falls out of the nested ifs to the end, and i still names that exact view.
        int i = 2131361889;
        FrameLayout layout = (FrameLayout) ViewFinder.findChildViewById(view, 2131361889);
        if (layout != null) {
            i = 2131361890;
            FrameLayout layout1 = (FrameLayout) ViewFinder.findChildViewById(view, 2131361890);
            if (layout1 != null) {
                i = 2131361893;
                FrameLayout layout2 = (FrameLayout) ViewFinder.findChildViewById(view, 2131361893);
                if (layout2 != null) {
                    i = 2131361894;
                    FrameLayout layout3 = (FrameLayout) ViewFinder.findChildViewById(view, 2131361894);
                    if (layout3 != null) {
                        i = 2131362318;
                        FrameLayout layout4 = (FrameLayout) ViewFinder.findChildViewById(view, 2131362318);
                        if (layout4 != null) {
                            i = 2131362322;
                            // This LinearLayout must be present, but it is not kept; the binding
                            // constructor takes no argument for it.
                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131362322) != null) {
                                i = 2131362323;
                                FrameLayout layout5 = (FrameLayout) ViewFinder.findChildViewById(view, 2131362323);
                                if (layout5 != null) {
                                    i = 2131362324;
                                    FrameLayout layout6 = (FrameLayout) ViewFinder.findChildViewById(view, 2131362324);
                                    if (layout6 != null) {
                                        i = 2131362325;
                                        FrameLayout layout7 = (FrameLayout) ViewFinder.findChildViewById(view, 2131362325);
                                        if (layout7 != null) {
                                            i = 2131362715;
                                            PlayerView view1 = (PlayerView) ViewFinder.findChildViewById(view, 2131362715);
                                            if (view1 != null) {
                                                i = 2131362716;
                                                ProgressBar bar = (ProgressBar) ViewFinder.findChildViewById(view, 2131362716);
                                                if (bar != null) {
                                                    i = 2131362717;
                                                    PlayerView view2 = (PlayerView) ViewFinder.findChildViewById(view, 2131362717);
                                                    if (view2 != null) {
                                                        i = 2131362718;
                                                        ProgressBar bar1 = (ProgressBar) ViewFinder.findChildViewById(view, 2131362718);
                                                        if (bar1 != null) {
                                                            i = 2131362719;
                                                            PlayerView view3 = (PlayerView) ViewFinder.findChildViewById(view, 2131362719);
                                                            if (view3 != null) {
                                                                i = 2131362720;
                                                                ProgressBar bar2 = (ProgressBar) ViewFinder.findChildViewById(view, 2131362720);
                                                                if (bar2 != null) {
                                                                    i = 2131362721;
                                                                    PlayerView view4 = (PlayerView) ViewFinder.findChildViewById(view, 2131362721);
                                                                    if (view4 != null) {
                                                                        i = 2131362722;
                                                                        ProgressBar bar3 = (ProgressBar) ViewFinder.findChildViewById(view, 2131362722);
                                                                        if (bar3 != null) {
                                                                            i = 2131362988;
                                                                            TextView view5 = (TextView) ViewFinder.findChildViewById(view, 2131362988);
                                                                            if (view5 != null) {
                                                                                i = 2131362989;
                                                                                TextView view6 = (TextView) ViewFinder.findChildViewById(view, 2131362989);
                                                                                if (view6 != null) {
                                                                                    i = 2131362990;
                                                                                    TextView view7 = (TextView) ViewFinder.findChildViewById(view, 2131362990);
                                                                                    if (view7 != null) {
                                                                                        i = 2131362991;
                                                                                        TextView view8 = (TextView) ViewFinder.findChildViewById(view, 2131362991);
                                                                                        if (view8 != null) {
                                                                                            i = 2131363065;
                                                                                            AppCompatImageButton button = (AppCompatImageButton) ViewFinder.findChildViewById(view, 2131363065);
                                                                                            if (button != null) {
                                                                                                i = 2131363066;
                                                                                                AppCompatImageButton button1 = (AppCompatImageButton) ViewFinder.findChildViewById(view, 2131363066);
                                                                                                if (button1 != null) {
                                                                                                    i = 2131363067;
                                                                                                    AppCompatImageButton button2 = (AppCompatImageButton) ViewFinder.findChildViewById(view, 2131363067);
                                                                                                    if (button2 != null) {
                                                                                                        i = 2131363068;
                                                                                                        AppCompatImageButton button3 = (AppCompatImageButton) ViewFinder.findChildViewById(view, 2131363068);
                                                                                                        if (button3 != null) {
                                                                                                            ConstraintLayout layout8;
                                                                                                            // Reached only when all 25 lookups succeed. The root
                                                                                                            // is cast to ConstraintLayout and held both in the
                                                                                                            // binding and in layout8, which is returned.
                                                                                                            binding = new PlayerGridBinding(layout8 = (ConstraintLayout) view,
                                                                                                                    layout, layout1, layout2, layout3,
                                                                                                                    layout4, layout5, layout6, layout7,
                                                                                                                    view1, bar, view2, bar1, view3, bar2,
                                                                                                                    view4, bar3, view5, view6, view7, view8,
                                                                                                                    button, button1, button2, button3, 1);
                                                                                                            Intrinsics.checkNotNullExpressionValue(layout8, "getRoot(...)");
                                                                                                            return layout8;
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
        }
        // Reached only after a failed lookup. For example, if the third TextView is absent, i was
        // last set to that TextView's id, so the message names it and not any view checked
        // earlier.
        String resourceName = view.getResources().getResourceName(i);
        // Thrown instead of returning a partial view, so binding is never assigned an object with
        // missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreateView has returned, so binding is normally set. Both observers are tied to
     * the view's lifecycle owner, so LiveData stops delivering to them once the view is destroyed.
     * Eight click listeners are then attached, one per bound view, each with a distinct index from
     * 0 to 7.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SetupViewModel) playerViewModel$delegate.getValue()).state.observe(getViewLifecycleOwner(), playerStateObserver);
        ((LiveTvListViewModel) channelInfoViewModel$delegate.getValue()).liveTvs.observe(getViewLifecycleOwner(), new FunctionObserver(new SwitchFunction(5, this), 26, false));
        // Each use re-reads the field and repeats the null check. A null raises Kotlin's
        // uninitialized-property exception naming binding, and the throw null after it is never
        // reached.
        PlayerGridBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All eight listeners share the same owner, this fragment, so the index passed is the only
        // thing that tells them apart.
        binding.actionBar.setOnClickListener(new QuadPlayerClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.actionTabs.setOnClickListener(new QuadPlayerClickListener(this, 1));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bottomPanel.setOnClickListener(new QuadPlayerClickListener(this, 2));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bottomStrip.setOnClickListener(new QuadPlayerClickListener(this, 3));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tabChannels.setOnClickListener(new QuadPlayerClickListener(this, 4));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tabGuide.setOnClickListener(new QuadPlayerClickListener(this, 5));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tabMore.setOnClickListener(new QuadPlayerClickListener(this, 6));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tabSpeed.setOnClickListener(new QuadPlayerClickListener(this, 7));
    }

    /**
     * Loads stream into the player for slot index 1 to 4 and shows it in playerView. Any other
     * index leaves player null, so only textView is cleared and nothing plays. A player is built
     * only while its field is null, and created records that, so the error listener is added once
     * per player instance. Calling this again on the same slot reuses the player and swaps the
     * media item without stacking listeners.
     */
    public final void playStream(PlayerView playerView, ProgressBar progressBar, TextView textView, String stream, int index) {
        ExoPlayer player = null;
        // Stays false when the slot already had a player or the index matches no slot.
        boolean created = false;
        switch(index) {
            case 1:
                if (player1 == null) {
                    player1 = new ExoPlayer.Builder(requireContext()).build();
                    created = true;
                }
                player = player1;
                break;
            case 2:
                if (player2 == null) {
                    player2 = new ExoPlayer.Builder(requireContext()).build();
                    created = true;
                }

                player = player2;
                break;
            case 3:
                if (player3 == null) {
                    player3 = new ExoPlayer.Builder(requireContext()).build();
                    created = true;
                }

                player = player3;
                break;
            case 4:
                if (player4 == null) {
                    player4 = new ExoPlayer.Builder(requireContext()).build();
                    created = true;
                }

                player = player4;
                break;
        }

        // Cleared on every call, even when the index matches no slot.
        textView.setText("");
        if (player != null) {
            // setMediaItem replaces whatever the player held before, so switching channels on a
            // slot needs no separate stop.
            player.setMediaItem(MediaItem.fromUri(stream));
            // prepare starts loading the item. Because playWhenReady is set just below, playback
            // begins once enough has buffered.
            player.prepare();
            playerView.setPlayer(player);
            player.setPlayWhenReady(true);
            if (created) {
                // progressBar is handed only to this listener; playStream itself never changes it.
                player.addListener(new PlayerErrorListener(progressBar, playerView, player, textView, 3));
            }
        }
    }

    /**
     * Sets playWhenReady back to true on each existing player, which resumes the players that
     * onPause held. Slots with no player are skipped, including all of them after onDestroyView
     * has nulled the fields.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (player1 != null) {
            player1.setPlayWhenReady(true);
        }

        if (player2 != null) {
            player2.setPlayWhenReady(true);
        }

        if (player3 != null) {
            player3.setPlayWhenReady(true);
        }

        if (player4 != null) {
            player4.setPlayWhenReady(true);
        }
    }

    /**
     * Same per-slot rule as onResume, passing false instead of true. Slots never played are skipped.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (player1 != null) {
            player1.setPlayWhenReady(false);
        }

        if (player2 != null) {
            player2.setPlayWhenReady(false);
        }

        if (player3 != null) {
            player3.setPlayWhenReady(false);
        }

        if (player4 != null) {
            player4.setPlayWhenReady(false);
        }
    }

    /**
     * Removes the playerStateObserver registered in onViewCreated, then calls release() on each player that exists.
     * Slots that were never played are skipped.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((SetupViewModel) playerViewModel$delegate.getValue()).state.removeObserver(playerStateObserver);
        // Nulling each field after release matters because playStream builds a player only for a
        // null field. A recreated view therefore gets fresh players and new error listeners
        // instead of reusing released ones.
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
    }

    /**
     * Asks the host to open its live TV picker, but only when the host is a MultiScreenActivity.
     * Under any other activity, or when getActivity returns null because the fragment is detached,
     * it does nothing. No slot is passed; fullscreenTarget carries that choice.
     */
    public final void goFullscreen() {
        FragmentActivity host = getActivity();
        MultiScreenActivity activity;
        if (host instanceof MultiScreenActivity) {
            activity = (MultiScreenActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.openSelectLiveTv();
        }
    }

    /**
     * Compares the volume with exactly 0.0f. A silent player goes to 1.0f, and any other level,
     * such as 0.5f, goes to 0.0f; the button image is switched to match. A null player, meaning a
     * slot never played, leaves both the volume and the image unchanged.
     */
    public static void toggleVolume(final ExoPlayer player, final AppCompatImageButton appCompatImageButton) {
        if (player != null) {
            if (((ExoPlayer) player).getVolume() == 0.0f) {
                ((ExoPlayer) player).setVolume(1.0f);
                appCompatImageButton.setImageResource(2131231502);
            }
            else {
                ((ExoPlayer) player).setVolume(0.0f);
                appCompatImageButton.setImageResource(2131231501);
            }
        }
    }
}
