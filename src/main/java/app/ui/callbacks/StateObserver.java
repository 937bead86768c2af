/*
 * Dispatches each value from an androidx Observer to one of many screens. onChanged switches on
 * kind, casts both target and the emitted value to the types that branch expects, and then updates
 * views, adapters or view models on that screen. The six player branches share one path. They take
 * the emitted LiveTv and build a stream address from AppState.currentUser, or use the item's M3U
 * address. They then post that address to the screen's view model for the chosen slot, start that
 * slot's player, hide its overlay frame and finally mark a MultiScreenActivity host. The category
 * branches reuse or install a CategoryListAdapter, the action branches open a sort dialog or a
 * search, and the query branches start a view-model load. The only state here is the two final
 * fields; everything else is read from target or AppState at call time.
 */
package app.ui.callbacks;

import kotlin.NoWhenBranchMatchedException;
import contract.BindingContract;
import kotlin.Lazy;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;
import com.lanmelia.iptv.player.views.fragments.MoviesCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.MoviesFragment;
import com.lanmelia.iptv.player.views.fragments.SeriesCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.SeriesFragment;

import app.common.ui.AppHelpers;
import app.dispatch.AppState;
import app.dispatch.ResultMapper;
import app.home.PhotosFragment;
import app.home.LiveTvResultHandler;
import app.home.SeriesSearchResultsFragment;
import app.home.MovieSearchResultsFragment;
import app.home.MoviesFragmentCallback;
import app.home.TriPlayerLargeTopFragment;
import app.home.QuadGridPlayerFragment;
import app.home.DualPlayerFragment;
import app.home.TriPlayerLargeBottomFragment;
import app.home.QuadPlayerFragment;
import app.home.SeriesFragmentCallback;
import app.home.LiveTvSearchResultsFragment;
import app.home.VideosFragment;
import app.home.TriPlayerFragment;
import app.model.ActionType;
import app.viewmodel.ContentType;
import app.model.SortScope;
import app.ui.adapters.CategoryListAdapter;
import app.ui.adapters.MainContentAdapter;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerGridBinding;
import app.ui.binding.PlayerPanelBinding;
import app.ui.binding.RecyclerCaptionBinding;
import app.ui.binding.RecyclerHeaderBinding;
import app.ui.binding.RecyclerTitleInflatedBinding;
import app.ui.lists.SelectionAdapter;
import app.ui.adapters.CastAdapter;
import app.viewmodel.AppViewModel;
import app.viewmodel.LiveTvListViewModel;
import app.viewmodel.LoadChannelsByQuery;
import app.viewmodel.LoadSeriesByQuery;
import app.viewmodel.LoadVodByQuery;
import app.viewmodel.LiveTvStream;

import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One Observer class serves many screens. kind is fixed at construction and picks the branch in
 * onChanged. target must be an instance of the class that branch casts to, or the first emission
 * throws ClassCastException. Kinds 0 to 17 have their own branch. Every other value, negative ones
 * included, falls to the VideosFragment branch.
 */
public final class StateObserver implements Observer {

    /**
     * Fixed at construction and read only by the switch in onChanged, so a given instance always
     * updates the same kind of screen. The same number also decides which type the emitted value
     * is cast to.
     */
    public final int kind;
    /**
     * Typed as Object and cast in every branch. This observer keeps a plain reference to it for as
     * long as the observer itself is reachable, so the screen stays reachable through any source
     * that still holds this observer.
     */
    public final Object target;

    /**
     * Nothing is checked here, not even null. A null target passes every cast in onChanged and
     * fails with NullPointerException at the first member access in the branch. In some branches
     * that access comes only after early returns such as an empty list or a null LiveTv.
     */
    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The emitted value is cast without a check to the type its branch expects: Boolean for kind
     * 0; List for 1, 8, 10, 11, 16 and the default; LiveTv for 2 to 7; ActionType for 9, 12 and
     * 17; String for 13 to 15. A value of another type throws ClassCastException. LiveData calls
     * observers on the main thread, which the view writes below need.
     */
    @Override
    public final void onChanged(Object obj) {
        // Every case ends in return or throw, so none falls through into the next one. A case
        // added later has to end the same way.
        switch (kind) {
            case 0: {
                // Status panel on MainActivity driven by a flag. getBinding() is called again for
                // every view, so each write goes to whatever binding the activity returns at that
                // moment.
                MainActivity activity = (MainActivity) target;
                Boolean bool = (Boolean) obj;
                // A null flag throws NullPointerException here, before any view is changed.
                Intrinsics.checkNotNull(bool);
                // For true: one title and message pair, infoLayout hidden, actionButton enabled
                // with one background. For false: another pair, containerLayout and infoLayout
                // shown, and the button disabled with another background. The true path never
                // writes containerLayout, so once a false emission has made it VISIBLE it stays
                // VISIBLE through later true emissions.
                if (bool.booleanValue()) {
                    ((TextView) activity.getBinding().statusLayout.titleText).setText(activity.getString(2132017466));
                    ((TextView) activity.getBinding().statusLayout.messageText).setText(activity.getString(2132017829));
                    ((LinearLayout) activity.getBinding().statusLayout.infoLayout).setVisibility(View.GONE);
                    ((AppCompatButton) activity.getBinding().statusLayout.actionButton).setEnabled(true);
                    ((AppCompatButton) activity.getBinding().statusLayout.actionButton).setBackgroundResource(2131230934);
                } else {
                    ((TextView) activity.getBinding().statusLayout.titleText).setText(activity.getString(2132017647));
                    ((TextView) activity.getBinding().statusLayout.messageText).setText(activity.getString(2132017468));
                    ((ConstraintLayout) activity.getBinding().statusLayout.containerLayout).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.getBinding().statusLayout.infoLayout).setVisibility(View.VISIBLE);
                    ((AppCompatButton) activity.getBinding().statusLayout.actionButton).setEnabled(false);
                    ((AppCompatButton) activity.getBinding().statusLayout.actionButton).setBackgroundResource(2131230933);
                }
                return;
            }
            case 1: {
                // Category lists for the player activity. The same emitted list feeds two
                // RecyclerViews, channelsRecyclerView and recentRecyclerView, each with its own
                // SelectionAdapter and each scrolled to the selected category.
                TvPlayerActivity activity = (TvPlayerActivity) target;
                List categories = (List) obj;
                CookieManager cookieManager = TvPlayerActivity.cookieManager;
                // A null list throws here. An empty list passes this check but skips the whole
                // block below, leaving both lists showing their previous adapters.
                Intrinsics.checkNotNullParameter(categories, "categories");
                if (!((Collection) categories).isEmpty()) {
                    // selectedCategory on the state view model has to be set before a non-empty
                    // list is emitted. A null category gives a null id, and checkNotNull then
                    // throws NullPointerException before any adapter is built.
                    LiveTvCategory liveTvCategory = activity.getStateViewModel().selectedCategory;
                    String categoryId = liveTvCategory != null ? liveTvCategory.getCategory_id() : null;
                    Intrinsics.checkNotNull(categoryId);
                    // The channel adapter and the recent adapter differ in two arguments only: the
                    // handler mode (1 here, 2 for the recent list) and the boolean flag (false
                    // here, true there). Both wrap the emitted list itself; this branch makes no
                    // copy.
                    TvPlayerResultHandler tvPlayerResultHandler = new TvPlayerResultHandler(activity, 1);
                    SelectionAdapter CategoryRecyclerViewAdapter = new SelectionAdapter(categories, categoryId, false, tvPlayerResultHandler, 2);
                    // Each of the three steps rereads channelsRecyclerView and is skipped on null.
                    // A missing view therefore drops the layout, adapter and scroll steps one by
                    // one instead of throwing.
                    RecyclerView recyclerView = activity.channelsRecyclerView;
                    if (recyclerView != null) {
                        // Orientation 1 is LinearLayoutManager.VERTICAL and reverse layout is off,
                        // giving a top-to-bottom list. A fresh layout manager is set on every
                        // non-empty emission, replacing the previous one.
                        recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    }
                    RecyclerView adapterRecyclerView = activity.channelsRecyclerView;
                    if (adapterRecyclerView != null) {
                        adapterRecyclerView.setAdapter(CategoryRecyclerViewAdapter);
                    }
                    // The scroll runs after setAdapter, so the index is applied to the new items.
                    // findSelectedCategoryIndex belongs to the activity and is given the same list
                    // the adapter wraps.
                    int selectedIndex = activity.findSelectedCategoryIndex(categories);
                    RecyclerView scrollRecyclerView = activity.channelsRecyclerView;
                    if (scrollRecyclerView != null) {
                        scrollRecyclerView.scrollToPosition(selectedIndex);
                    }
                    // selectedCategory is read again rather than reusing categoryId, so the recent
                    // list follows the value set at this moment. The same null rule as above
                    // applies.
                    LiveTvCategory recentCategory = activity.getStateViewModel().selectedCategory;
                    String recentCategoryId = recentCategory != null ? recentCategory.getCategory_id() : null;
                    Intrinsics.checkNotNull(recentCategoryId);
                    TvPlayerResultHandler recentResultHandler = new TvPlayerResultHandler(activity, 2);
                    SelectionAdapter recentCategoriesAdapter = new SelectionAdapter(categories, recentCategoryId, true, recentResultHandler, 2);
                    // Same null handling as the channel list: every step rereads
                    // recentRecyclerView and is skipped when it is null.
                    RecyclerView recentRecyclerView = activity.recentRecyclerView;
                    if (recentRecyclerView != null) {
                        recentRecyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    }
                    RecyclerView recentAdapterRecyclerView = activity.recentRecyclerView;
                    if (recentAdapterRecyclerView != null) {
                        recentAdapterRecyclerView.setAdapter(recentCategoriesAdapter);
                    }
                    // The index is looked up again on the same list, then applied to the recent
                    // list after its adapter is set.
                    int recentSelectedIndex = activity.findSelectedCategoryIndex(categories);
                    RecyclerView recentScrollRecyclerView = activity.recentRecyclerView;
                    if (recentScrollRecyclerView != null) {
                        recentScrollRecyclerView.scrollToPosition(recentSelectedIndex);
                    }
                }
                return;
            }
            case 2: {
                // Four-slot grid on PlayerGridBinding, keyed by selectedScreen and started through
                // startPlayback. Each slot has its own player view, progress bar, error text and
                // overlay frame.
                QuadGridPlayerFragment fragment = (QuadGridPlayerFragment) target;
                LiveTv liveTv = (LiveTv) obj;
                // A null LiveTv or no signed-in user ends the call with no playback and no
                // markPendingResult.
                if (liveTv != null) {
                    User user = AppState.currentUser;
                    if (user != null) {
                        String realUrl;
                        // A user whose type equals "other" gets an address built from stored
                        // credentials plus the item's stream id. Every other type, a null type
                        // included, uses the item's M3U address.
                        if (Intrinsics.areEqual(user.getType(), "other")) {
                            // AppState.currentUser is read anew for each field. If it has become
                            // null since the check above, checkNotNull throws
                            // NullPointerException.
                            User hostUser = AppState.currentUser;
                            Intrinsics.checkNotNull(hostUser);
                            String hostUrl = hostUser.getHostUrl();
                            User nameUser = AppState.currentUser;
                            Intrinsics.checkNotNull(nameUser);
                            String username = nameUser.getUserName();
                            User passwordUser = AppState.currentUser;
                            Intrinsics.checkNotNull(passwordUser);
                            String password = passwordUser.getPassword();
                            int streamId = liveTv.getStream_id();
                            // A null host, user name or password throws here, before any slot work
                            // or view model update.
                            Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(password, "password");
                            // Joined with single slashes in the order host, user name, password,
                            // stream id. Host H, user U, password P and stream id 42 give
                            // H/U/P/42. A trailing slash on the host is kept, giving H//U/P/42.
                            realUrl = hostUrl + "/" + username + "/" + password + "/" + streamId;
                        } else {
                            // May be null. In that case the realUrl check below skips everything,
                            // markPendingResult included.
                            realUrl = liveTv.getM3uUrl();
                        }
                        if (realUrl != null) {
                            // selectedScreen is read once, so a change during this call cannot
                            // switch slots midway. A value outside 1 to 4 starts nothing but still
                            // reaches markPendingResult.
                            int selectedScreen = fragment.selectedScreen;
                            // The view model sits behind a Kotlin Lazy. getValue() in each slot
                            // creates it on first use and returns the same object afterwards.
                            Lazy viewModelLazy = fragment.viewModel;
                            if (selectedScreen == 1) {
                                // The slot number and address go to the view model first. If
                                // binding is not yet set, the exception comes after this call, so
                                // the view model already records a stream that never started.
                                LiveTvStream streamConfig = new LiveTvStream(1, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    // Reading binding before it is assigned throws
                                    // UninitializedPropertyAccessException naming binding. Every
                                    // later read in this slot repeats the same check.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView1 = playerBinding.primaryPlayer;
                                // Throws if the binding holds no player view for this slot. The
                                // string only names the value in the exception message.
                                Intrinsics.checkNotNullExpressionValue(playerView1, "playerView1");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer1 = errorBinding.titleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer1, "tvErrorPlayer1");
                                // Slot 1 uses primaryPlayer, primaryProgress, titleText as its
                                // error text, and slot id 1.
                                fragment.startPlayback(playerView1, errorBinding.primaryProgress, tvErrorPlayer1, realUrl, 1);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The slot's frame is set to GONE only after playback has been
                                // started for that slot.
                                frameBinding.topFrame.setVisibility(View.GONE);
                            } else if (selectedScreen == 2) {
                                // Slot 2 follows the same steps with secondaryPlayer,
                                // secondaryProgress, subtitleText as error text, and leftFrame as
                                // its overlay.
                                LiveTvStream streamConfig = new LiveTvStream(2, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView2 = playerBinding.secondaryPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView2, "playerView2");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer2 = errorBinding.subtitleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer2, "tvErrorPlayer2");
                                fragment.startPlayback(playerView2, errorBinding.secondaryProgress, tvErrorPlayer2, realUrl, 2);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.leftFrame.setVisibility(View.GONE);
                            } else if (selectedScreen == 3) {
                                // Slot 3 uses tertiaryPlayer, tertiaryProgress, durationText as
                                // error text, and rightFrame as its overlay.
                                LiveTvStream streamConfig = new LiveTvStream(3, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView3 = playerBinding.tertiaryPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView3, "playerView3");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer3 = errorBinding.durationText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer3, "tvErrorPlayer3");
                                fragment.startPlayback(playerView3, errorBinding.tertiaryProgress, tvErrorPlayer3, realUrl, 3);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.rightFrame.setVisibility(View.GONE);
                            } else if (selectedScreen == 4) {
                                // Slot 4 uses auxPlayer, auxProgress, positionText as error text,
                                // and bottomFrame as its overlay.
                                LiveTvStream streamConfig = new LiveTvStream(4, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView4 = playerBinding.auxPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView4, "playerView4");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer4 = errorBinding.positionText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer4, "tvErrorPlayer4");
                                fragment.startPlayback(playerView4, errorBinding.auxProgress, tvErrorPlayer4, realUrl, 4);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.bottomFrame.setVisibility(View.GONE);
                            }
                            // getActivity() returns null once the fragment is detached, and any
                            // host other than MultiScreenActivity is ignored. The pending-result
                            // mark is therefore set only for a MultiScreenActivity host.
                            FragmentActivity host = fragment.getActivity();
                            MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                            if (multiScreenActivity != null) {
                                // Runs once per emission that produced an address, whether or not
                                // a slot matched.
                                multiScreenActivity.markPendingResult();
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Three-slot layout on PlayerControlsBinding, keyed by slotIndex and started
                // through setupPlayer. The view model comes from the settingsViewModel Lazy but is
                // cast to LiveTvListViewModel, as in the grid branches.
                TriPlayerLargeTopFragment fragment = (TriPlayerLargeTopFragment) target;
                LiveTv liveTv = (LiveTv) obj;
                if (liveTv != null) {
                    User user = AppState.currentUser;
                    if (user != null) {
                        String realUrl;
                        if (Intrinsics.areEqual(user.getType(), "other")) {
                            User hostUser = AppState.currentUser;
                            Intrinsics.checkNotNull(hostUser);
                            String hostUrl = hostUser.getHostUrl();
                            User nameUser = AppState.currentUser;
                            Intrinsics.checkNotNull(nameUser);
                            String username = nameUser.getUserName();
                            User passwordUser = AppState.currentUser;
                            Intrinsics.checkNotNull(passwordUser);
                            String password = passwordUser.getPassword();
                            int streamId = liveTv.getStream_id();
                            Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(password, "password");
                            realUrl = hostUrl + "/" + username + "/" + password + "/" + streamId;
                        } else {
                            realUrl = liveTv.getM3uUrl();
                        }
                        if (realUrl != null) {
                            // slotIndex is read once. Values other than 1, 2 and 3 start nothing,
                            // yet markPendingResult below still runs.
                            int slotIndex = fragment.slotIndex;
                            Lazy viewModelLazy = fragment.settingsViewModel;
                            if (slotIndex == 1) {
                                LiveTvStream streamConfig = new LiveTvStream(1, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerControlsBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The binding fields are cast to PlayerView here and to
                                // ProgressBar and FrameLayout below. A view of another type in the
                                // layout throws ClassCastException at these casts.
                                PlayerView playerView1 = (PlayerView) playerBinding.firstPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView1, "playerView1");
                                PlayerControlsBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer1 = errorBinding.titleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer1, "tvErrorPlayer1");
                                // Slot 1 uses firstPlayer, firstProgress, titleText as error text,
                                // and leftFrame as its overlay.
                                fragment.setupPlayer(playerView1, (ProgressBar) errorBinding.firstProgress, tvErrorPlayer1, realUrl, 1);
                                PlayerControlsBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.leftFrame.setVisibility(View.GONE);
                            } else if (slotIndex == 2) {
                                LiveTvStream streamConfig = new LiveTvStream(2, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerControlsBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Slot 2 uses secondPlayer, secondProgress, subtitleText as error
                                // text, and rightFrame as its overlay.
                                PlayerView playerView2 = (PlayerView) playerBinding.secondPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView2, "playerView2");
                                PlayerControlsBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer2 = errorBinding.subtitleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer2, "tvErrorPlayer2");
                                fragment.setupPlayer(playerView2, (ProgressBar) errorBinding.secondProgress, tvErrorPlayer2, realUrl, 2);
                                PlayerControlsBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.rightFrame.setVisibility(View.GONE);
                            } else if (slotIndex == 3) {
                                LiveTvStream streamConfig = new LiveTvStream(3, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerControlsBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Slot 3 uses thirdPlayer, thirdProgress and timeText, and hides
                                // topFrame as its overlay.
                                PlayerView playerView3 = (PlayerView) playerBinding.thirdPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView3, "playerView3");
                                PlayerControlsBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer3 = errorBinding.timeText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer3, "tvErrorPlayer3");
                                fragment.setupPlayer(playerView3, (ProgressBar) errorBinding.thirdProgress, tvErrorPlayer3, realUrl, 3);
                                PlayerControlsBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((FrameLayout) frameBinding.topFrame).setVisibility(View.GONE);
                            }
                            // Same host rule as the grid branch: a detached fragment or another
                            // host type skips the mark.
                            FragmentActivity host = fragment.getActivity();
                            MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                            if (multiScreenActivity != null) {
                                multiScreenActivity.markPendingResult();
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                // Same three-slot mapping as the TriPlayerLargeTopFragment branch. Here the slot
                // number is getSettingsModel().retryCount, and that model is used directly, with
                // no Lazy and no cast.
                TriPlayerLargeBottomFragment fragment = (TriPlayerLargeBottomFragment) target;
                LiveTv liveTv = (LiveTv) obj;
                if (liveTv != null) {
                    User user = AppState.currentUser;
                    if (user != null) {
                        String realUrl;
                        if (Intrinsics.areEqual(user.getType(), "other")) {
                            User hostUser = AppState.currentUser;
                            Intrinsics.checkNotNull(hostUser);
                            String hostUrl = hostUser.getHostUrl();
                            User nameUser = AppState.currentUser;
                            Intrinsics.checkNotNull(nameUser);
                            String username = nameUser.getUserName();
                            User passwordUser = AppState.currentUser;
                            Intrinsics.checkNotNull(passwordUser);
                            String password = passwordUser.getPassword();
                            int streamId = liveTv.getStream_id();
                            Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(password, "password");
                            realUrl = hostUrl + "/" + username + "/" + password + "/" + streamId;
                        } else {
                            realUrl = liveTv.getM3uUrl();
                        }
                        if (realUrl != null) {
                            // retryCount is read once, while getSettingsModel() is called again in
                            // each slot to post the stream.
                            int retry = fragment.getSettingsModel().retryCount;
                            // retryCount 1 takes the else branch at the bottom. Any other value
                            // enters this block and is tested for 2 and then 3. A value such as 0
                            // or 4 matches neither, starts nothing, and still reaches
                            // markPendingResult.
                            if (retry != 1) {
                                if (retry == 2) {
                                    LiveTvStream streamConfig = new LiveTvStream(2, realUrl);
                                    // As in the other player branches, the stream is posted to the
                                    // model before the player is set up and before the overlay is
                                    // hidden.
                                    fragment.getSettingsModel().updateLiveTv(streamConfig);
                                    PlayerControlsBinding playerBinding = fragment.binding;
                                    if (playerBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Slot 2: secondPlayer, secondProgress, subtitleText as error
                                    // text, rightFrame as overlay.
                                    PlayerView playerView2 = (PlayerView) playerBinding.secondPlayer;
                                    Intrinsics.checkNotNullExpressionValue(playerView2, "playerView2");
                                    PlayerControlsBinding errorBinding = fragment.binding;
                                    if (errorBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView tvErrorPlayer2 = errorBinding.subtitleText;
                                    Intrinsics.checkNotNullExpressionValue(tvErrorPlayer2, "tvErrorPlayer2");
                                    fragment.setupPlayer(playerView2, (ProgressBar) errorBinding.secondProgress, tvErrorPlayer2, realUrl, 2);
                                    PlayerControlsBinding frameBinding = fragment.binding;
                                    if (frameBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    frameBinding.rightFrame.setVisibility(View.GONE);
                                } else if (retry == 3) {
                                    LiveTvStream streamConfig = new LiveTvStream(3, realUrl);
                                    fragment.getSettingsModel().updateLiveTv(streamConfig);
                                    PlayerControlsBinding playerBinding = fragment.binding;
                                    if (playerBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Slot 3: thirdPlayer, thirdProgress, timeText as error text,
                                    // topFrame as overlay.
                                    PlayerView playerView3 = (PlayerView) playerBinding.thirdPlayer;
                                    Intrinsics.checkNotNullExpressionValue(playerView3, "playerView3");
                                    PlayerControlsBinding errorBinding = fragment.binding;
                                    if (errorBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView tvErrorPlayer3 = errorBinding.timeText;
                                    Intrinsics.checkNotNullExpressionValue(tvErrorPlayer3, "tvErrorPlayer3");
                                    fragment.setupPlayer(playerView3, (ProgressBar) errorBinding.thirdProgress, tvErrorPlayer3, realUrl, 3);
                                    PlayerControlsBinding frameBinding = fragment.binding;
                                    if (frameBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((FrameLayout) frameBinding.topFrame).setVisibility(View.GONE);
                                }
                            } else {
                                // Slot 1 is reached only when retryCount is exactly 1:
                                // firstPlayer, firstProgress, titleText as error text, leftFrame
                                // as overlay.
                                LiveTvStream streamConfig = new LiveTvStream(1, realUrl);
                                fragment.getSettingsModel().updateLiveTv(streamConfig);
                                PlayerControlsBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView1 = (PlayerView) playerBinding.firstPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView1, "playerView1");
                                PlayerControlsBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer1 = errorBinding.titleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer1, "tvErrorPlayer1");
                                fragment.setupPlayer(playerView1, (ProgressBar) errorBinding.firstProgress, tvErrorPlayer1, realUrl, 1);
                                PlayerControlsBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.leftFrame.setVisibility(View.GONE);
                            }
                            // The mark is set whichever slot ran, even none, provided the host is
                            // a MultiScreenActivity.
                            FragmentActivity host = fragment.getActivity();
                            MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                            if (multiScreenActivity != null) {
                                multiScreenActivity.markPendingResult();
                            }
                        }
                    }
                }
                return;
            }
            // Four-slot variant on PlayerGridBinding, keyed by fullscreenTarget and started
            // through playStream. Slot to view mapping is the same as in the QuadGridPlayerFragment
            // case.
            case 5: {
                QuadPlayerFragment fragment = (QuadPlayerFragment) target;
                LiveTv liveTv = (LiveTv) obj;
                if (liveTv != null) {
                    User user = AppState.currentUser;
                    if (user != null) {
                        String realUrl;
                        if (Intrinsics.areEqual(user.getType(), "other")) {
                            User hostUser = AppState.currentUser;
                            Intrinsics.checkNotNull(hostUser);
                            String hostUrl = hostUser.getHostUrl();
                            User nameUser = AppState.currentUser;
                            Intrinsics.checkNotNull(nameUser);
                            String username = nameUser.getUserName();
                            User passwordUser = AppState.currentUser;
                            Intrinsics.checkNotNull(passwordUser);
                            String password = passwordUser.getPassword();
                            int streamId = liveTv.getStream_id();
                            Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(password, "password");
                            realUrl = hostUrl + "/" + username + "/" + password + "/" + streamId;
                        } else {
                            realUrl = liveTv.getM3uUrl();
                        }
                        if (realUrl != null) {
                            // fullscreenTarget is read once. A value outside 1 to 4 starts nothing
                            // and goes straight to markPendingResult.
                            int fullscreenTarget = fragment.fullscreenTarget;
                            // Resolved through getValue() in each slot; the Lazy creates the view
                            // model on first access only.
                            Lazy viewModelLazy = fragment.channelInfoViewModel$delegate;
                            if (fullscreenTarget == 1) {
                                LiveTvStream streamConfig = new LiveTvStream(1, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView1 = playerBinding.primaryPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView1, "playerView1");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer1 = errorBinding.titleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer1, "tvErrorPlayer1");
                                // playStream receives the same five values that startPlayback gets
                                // in the QuadGridPlayerFragment branch: player, progress bar,
                                // error text, address and slot id.
                                fragment.playStream(playerView1, errorBinding.primaryProgress, tvErrorPlayer1, realUrl, 1);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.topFrame.setVisibility(View.GONE);
                            } else if (fullscreenTarget == 2) {
                                LiveTvStream streamConfig = new LiveTvStream(2, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView2 = playerBinding.secondaryPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView2, "playerView2");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer2 = errorBinding.subtitleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer2, "tvErrorPlayer2");
                                fragment.playStream(playerView2, errorBinding.secondaryProgress, tvErrorPlayer2, realUrl, 2);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.leftFrame.setVisibility(View.GONE);
                            } else if (fullscreenTarget == 3) {
                                LiveTvStream streamConfig = new LiveTvStream(3, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView3 = playerBinding.tertiaryPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView3, "playerView3");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer3 = errorBinding.durationText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer3, "tvErrorPlayer3");
                                fragment.playStream(playerView3, errorBinding.tertiaryProgress, tvErrorPlayer3, realUrl, 3);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.rightFrame.setVisibility(View.GONE);
                            } else if (fullscreenTarget == 4) {
                                LiveTvStream streamConfig = new LiveTvStream(4, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerGridBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView4 = playerBinding.auxPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView4, "playerView4");
                                PlayerGridBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer4 = errorBinding.positionText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer4, "tvErrorPlayer4");
                                fragment.playStream(playerView4, errorBinding.auxProgress, tvErrorPlayer4, realUrl, 4);
                                PlayerGridBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.bottomFrame.setVisibility(View.GONE);
                            }
                            FragmentActivity host = fragment.getActivity();
                            MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                            if (multiScreenActivity != null) {
                                multiScreenActivity.markPendingResult();
                            }
                        }
                    }
                }
                return;
            }
            // Three-slot variant on PlayerControlsBinding, keyed by fullscreenTarget. Slot mapping
            // is the same as in TriPlayerLargeTopFragment, including topFrame for slot 3.
            case 6: {
                TriPlayerFragment fragment = (TriPlayerFragment) target;
                LiveTv liveTv = (LiveTv) obj;
                if (liveTv != null) {
                    User user = AppState.currentUser;
                    if (user != null) {
                        String realUrl;
                        if (Intrinsics.areEqual(user.getType(), "other")) {
                            User hostUser = AppState.currentUser;
                            Intrinsics.checkNotNull(hostUser);
                            String hostUrl = hostUser.getHostUrl();
                            User nameUser = AppState.currentUser;
                            Intrinsics.checkNotNull(nameUser);
                            String username = nameUser.getUserName();
                            User passwordUser = AppState.currentUser;
                            Intrinsics.checkNotNull(passwordUser);
                            String password = passwordUser.getPassword();
                            int streamId = liveTv.getStream_id();
                            Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(password, "password");
                            realUrl = hostUrl + "/" + username + "/" + password + "/" + streamId;
                        } else {
                            realUrl = liveTv.getM3uUrl();
                        }
                        if (realUrl != null) {
                            // Only 1, 2 and 3 match here. A value of 4, which the four-slot
                            // branches accept, starts nothing in this layout but still reaches
                            // markPendingResult.
                            int fullscreenTarget = fragment.fullscreenTarget;
                            Lazy viewModelLazy = fragment.channelInfoViewModel$delegate;
                            if (fullscreenTarget == 1) {
                                LiveTvStream streamConfig = new LiveTvStream(1, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerControlsBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // PlayerControlsBinding fields need these casts, as in the
                                // TriPlayerLargeTopFragment branch. A view of another type throws
                                // ClassCastException here.
                                PlayerView playerView1 = (PlayerView) playerBinding.firstPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView1, "playerView1");
                                PlayerControlsBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer1 = errorBinding.titleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer1, "tvErrorPlayer1");
                                fragment.playStream(playerView1, (ProgressBar) errorBinding.firstProgress, tvErrorPlayer1, realUrl, 1);
                                PlayerControlsBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.leftFrame.setVisibility(View.GONE);
                            } else if (fullscreenTarget == 2) {
                                LiveTvStream streamConfig = new LiveTvStream(2, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerControlsBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView2 = (PlayerView) playerBinding.secondPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView2, "playerView2");
                                PlayerControlsBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer2 = errorBinding.subtitleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer2, "tvErrorPlayer2");
                                fragment.playStream(playerView2, (ProgressBar) errorBinding.secondProgress, tvErrorPlayer2, realUrl, 2);
                                PlayerControlsBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.rightFrame.setVisibility(View.GONE);
                            } else if (fullscreenTarget == 3) {
                                LiveTvStream streamConfig = new LiveTvStream(3, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerControlsBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView3 = (PlayerView) playerBinding.thirdPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView3, "playerView3");
                                PlayerControlsBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer3 = errorBinding.timeText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer3, "tvErrorPlayer3");
                                fragment.playStream(playerView3, (ProgressBar) errorBinding.thirdProgress, tvErrorPlayer3, realUrl, 3);
                                PlayerControlsBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((FrameLayout) frameBinding.topFrame).setVisibility(View.GONE);
                            }
                            FragmentActivity host = fragment.getActivity();
                            MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                            if (multiScreenActivity != null) {
                                multiScreenActivity.markPendingResult();
                            }
                        }
                    }
                }
                return;
            }
            // Two-slot variant on PlayerPanelBinding. After preparing the player, slot 1 hides
            // topFrame and slot 2 hides leftFrame (the frames tapped to pick them).
            case 7: {
                DualPlayerFragment fragment = (DualPlayerFragment) target;
                LiveTv liveTv = (LiveTv) obj;
                if (liveTv != null) {
                    User user = AppState.currentUser;
                    if (user != null) {
                        String realUrl;
                        if (Intrinsics.areEqual(user.getType(), "other")) {
                            User hostUser = AppState.currentUser;
                            Intrinsics.checkNotNull(hostUser);
                            String hostUrl = hostUser.getHostUrl();
                            User nameUser = AppState.currentUser;
                            Intrinsics.checkNotNull(nameUser);
                            String username = nameUser.getUserName();
                            User passwordUser = AppState.currentUser;
                            Intrinsics.checkNotNull(passwordUser);
                            String password = passwordUser.getPassword();
                            int streamId = liveTv.getStream_id();
                            Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                            Intrinsics.checkNotNullParameter(username, "username");
                            Intrinsics.checkNotNullParameter(password, "password");
                            realUrl = hostUrl + "/" + username + "/" + password + "/" + streamId;
                        } else {
                            realUrl = liveTv.getM3uUrl();
                        }
                        if (realUrl != null) {
                            // controlState is read into streamCount but acts only as the slot
                            // number. Values 1 and 2 start a player; any other value starts
                            // nothing and still reaches markPendingResult.
                            int streamCount = fragment.controlState;
                            Lazy viewModelLazy = fragment.settingsViewModel;
                            if (streamCount == 1) {
                                LiveTvStream streamConfig = new LiveTvStream(1, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerPanelBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView1 = playerBinding.primaryPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView1, "playerView1");
                                PlayerPanelBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer1 = errorBinding.titleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer1, "tvErrorPlayer1");
                                // preparePlayer takes the player view, progress bar, error text,
                                // address and slot id, in the same order as the start methods of
                                // the other player branches.
                                fragment.preparePlayer(playerView1, errorBinding.primaryProgress, tvErrorPlayer1, realUrl, 1);
                                PlayerPanelBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.topFrame.setVisibility(View.GONE);
                            } else if (streamCount == 2) {
                                LiveTvStream streamConfig = new LiveTvStream(2, realUrl);
                                ((LiveTvListViewModel) viewModelLazy.getValue()).updateLiveTv(streamConfig);
                                PlayerPanelBinding playerBinding = fragment.binding;
                                if (playerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                PlayerView playerView2 = playerBinding.secondaryPlayer;
                                Intrinsics.checkNotNullExpressionValue(playerView2, "playerView2");
                                PlayerPanelBinding errorBinding = fragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvErrorPlayer2 = errorBinding.subtitleText;
                                Intrinsics.checkNotNullExpressionValue(tvErrorPlayer2, "tvErrorPlayer2");
                                fragment.preparePlayer(playerView2, errorBinding.secondaryProgress, tvErrorPlayer2, realUrl, 2);
                                PlayerPanelBinding frameBinding = fragment.binding;
                                if (frameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                frameBinding.leftFrame.setVisibility(View.GONE);
                            }
                            // As in every player branch, the host is checked with instanceof, so a
                            // null or different host is skipped without error.
                            FragmentActivity host = fragment.getActivity();
                            MultiScreenActivity multiScreenActivity = host instanceof MultiScreenActivity ? (MultiScreenActivity) host : null;
                            if (multiScreenActivity != null) {
                                multiScreenActivity.markPendingResult();
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                // Live TV category list. A new adapter gets ResultMapper 21 and 22 as
                // labelExtractor and selectionChecker, plus SwitchFunction 8 bound to this
                // fragment. The movie and series branches follow the same steps with their own
                // numbers.
                LiveTvCategoriesFragment fragment = (LiveTvCategoriesFragment) target;
                List categoryList = (List) obj;
                // A null list throws here, before the fragment state is checked.
                Intrinsics.checkNotNullParameter(categoryList, "categories");
                Intrinsics.checkNotNullParameter("CategoriesObserver: " + categoryList, "msg");
                // isAdded() is tested first. An emission to a detached fragment, or an empty list,
                // changes nothing, so an empty result never clears categories already on screen.
                if (!fragment.isAdded() || categoryList.isEmpty()) {
                    return;
                }
                RecyclerTitleInflatedBinding recyclerTitleInflatedBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                RecyclerView recycler = recyclerTitleInflatedBinding != null ? recyclerTitleInflatedBinding.recyclerView : null;
                // An existing adapter is reused only when it is a CategoryListAdapter; no adapter
                // or one of another type leads to a new one. With a null binding, recycler is
                // null, so a new adapter is built and then dropped because list is null too.
                CategoryListAdapter categoryListAdapter = recycler != null && (recycler.getAdapter() instanceof CategoryListAdapter) ? (CategoryListAdapter) recycler.getAdapter() : null;
                if (categoryListAdapter == null) {
                    // The new adapter receives a shallow copy, so later changes to the emitted
                    // list object do not reach it. The update path below hands over the emitted
                    // list itself.
                    ArrayList categories = new ArrayList(categoryList);
                    ResultMapper labelExtractor = new ResultMapper(21);
                    ResultMapper selectionChecker = new ResultMapper(22);
                    SwitchFunction itemHandler = new SwitchFunction(8, fragment);
                    CategoryListAdapter categoryAdapter = new CategoryListAdapter(categories, labelExtractor, selectionChecker, itemHandler);
                    RecyclerTitleInflatedBinding listBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                    RecyclerView list = listBinding != null ? listBinding.recyclerView : null;
                    if (list != null) {
                        // Tells RecyclerView that adapter changes do not alter its own size, so it
                        // can skip a full layout pass on item updates.
                        list.setHasFixedSize(true);
                        // requireContext() throws IllegalStateException when the fragment has no
                        // context. Its result is unused, so the call acts purely as that check.
                        fragment.requireContext();
                        // Vertical, non-reversed layout, set only when the adapter is first
                        // created.
                        list.setLayoutManager(new LinearLayoutManager(null, 1, false));
                        list.setAdapter(categoryAdapter);
                    }
                } else {
                    // For an existing adapter only the data is swapped. The layout manager,
                    // fixed-size flag and callbacks stay as they were first set.
                    categoryListAdapter.updateCategories(categoryList);
                }
                // Empty lists returned above, so isEmpty is always false here and the empty-state
                // text is hidden every time this line is reached.
                boolean isEmpty = categoryList.isEmpty();
                RecyclerTitleInflatedBinding emptyBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                View textView = emptyBinding != null ? emptyBinding.textView : null;
                // A null binding or missing text view ends the call without an error.
                if (textView == null) {
                    return;
                }
                textView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                return;
            }
            case 9: {
                LiveTvFragment fragment = (LiveTvFragment) target;
                ActionType actionType = (ActionType) obj;
                // A null action throws here, before the ordinal is read.
                Intrinsics.checkNotNullParameter(actionType, "actionType");
                int ordinal = actionType.ordinal();
                // Ordinal 1 opens the live TV sort dialog and 0 falls through to search. Any other
                // constant throws NoWhenBranchMatchedException, so a new ActionType value needs a branch here before it
                // is ever emitted.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // requireActivity() throws IllegalStateException if the fragment is detached.
                    // SortScope.LIVE_TVS sets the scope, and LiveTvResultHandler mode 1, bound to
                    // this fragment, is the last argument to the dialog.
                    AppHelpers.showSortDialog(fragment.requireActivity(), false, SortScope.LIVE_TVS, new LiveTvResultHandler(fragment, 1));
                    return;
                }
                FragmentActivity host = fragment.getActivity();
                // Search opens only when the result of getActivity() is a MainActivity. Otherwise the action
                // is dropped.
                if (host != null && (host instanceof MainActivity)) {
                    ((MainActivity) host).openSearch(ContentType.LIVE_TV);
                }
                return;
            }
            // Image list for PhotosFragment. An empty list returns with no change, so
            // whatever was shown before stays.
            case 10: {
                PhotosFragment fragment = (PhotosFragment) target;
                // Image list for the photo screen; a null list throws at the check below.
                List images = (List) obj;
                Intrinsics.checkNotNullParameter(images, "images");
                Intrinsics.checkNotNullParameter("Images: " + images, "msg");
                // Only non-empty lists proceed, and only while the fragment is added. A list that
                // arrives while detached is dropped, not kept for later.
                if (!images.isEmpty()) {
                    if (!fragment.isAdded()) {
                        return;
                    }
                    BindingContract bindingContract = fragment.binding;
                    // binding must be set whenever isAdded() is true, otherwise checkNotNull throws.
                    Intrinsics.checkNotNull(bindingContract);
                    RecyclerView recycler = ((RecyclerHeaderBinding) bindingContract).recyclerView;
                    // Calling getClass() on recyclerView throws NullPointerException if the
                    // binding has no list, before any view is changed.
                    recycler.getClass();
                    fragment.requireContext();
                    // Each non-empty emission installs a new layout manager and a new CastAdapter,
                    // replacing the previous ones. Nothing here keeps the old scroll position.
                    recycler.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    recycler.setAdapter(new CastAdapter(images));
                    // The empty-state text is hidden only here, and no code in this branch makes
                    // it visible again.
                    BindingContract emptyBinding = fragment.binding;
                    Intrinsics.checkNotNull(emptyBinding);
                    ((RecyclerHeaderBinding) emptyBinding).textView.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {
                // Movie category list. Same steps as the live TV category branch, with
                // ResultMapper 23 and 24 and SwitchFunction 9 for a new adapter.
                MoviesCategoriesFragment fragment = (MoviesCategoriesFragment) target;
                List categoryList = (List) obj;
                Intrinsics.checkNotNullParameter(categoryList, "categories");
                Intrinsics.checkNotNullParameter("CategoriesObserver: " + categoryList, "msg");
                // A detached fragment or an empty list causes no change, so an empty result keeps
                // the previous categories on screen.
                if (!fragment.isAdded() || categoryList.isEmpty()) {
                    return;
                }
                RecyclerTitleInflatedBinding recyclerTitleInflatedBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                RecyclerView recycler = recyclerTitleInflatedBinding != null ? recyclerTitleInflatedBinding.recyclerView : null;
                CategoryListAdapter categoryListAdapter = recycler != null && (recycler.getAdapter() instanceof CategoryListAdapter) ? (CategoryListAdapter) recycler.getAdapter() : null;
                // A new adapter is built and installed only when the list has none of type
                // CategoryListAdapter; otherwise the existing one is updated below with the
                // emitted list, not a copy.
                if (categoryListAdapter == null) {
                    ArrayList categories = new ArrayList(categoryList);
                    ResultMapper labelExtractor = new ResultMapper(23);
                    ResultMapper selectionChecker = new ResultMapper(24);
                    SwitchFunction itemHandler = new SwitchFunction(9, fragment);
                    CategoryListAdapter categoryAdapter = new CategoryListAdapter(categories, labelExtractor, selectionChecker, itemHandler);
                    RecyclerTitleInflatedBinding listBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                    RecyclerView list = listBinding != null ? listBinding.recyclerView : null;
                    if (list != null) {
                        list.setHasFixedSize(true);
                        fragment.requireContext();
                        list.setLayoutManager(new LinearLayoutManager(null, 1, false));
                        list.setAdapter(categoryAdapter);
                    }
                } else {
                    categoryListAdapter.updateCategories(categoryList);
                }
                // Always false here because empty lists returned earlier, so the empty-state text
                // ends up hidden.
                boolean isEmpty = categoryList.isEmpty();
                RecyclerTitleInflatedBinding emptyBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                View textView = emptyBinding != null ? emptyBinding.textView : null;
                if (textView == null) {
                    return;
                }
                textView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                return;
            }
            case 12: {
                MoviesFragment fragment = (MoviesFragment) target;
                // Same action rules as the live TV branch, with SortScope.MOVIES and
                // MoviesFragmentCallback mode 3 for sorting and ContentType.MOVIES for search.
                ActionType actionType = (ActionType) obj;
                Intrinsics.checkNotNullParameter(actionType, "actionType");
                int ordinal = actionType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Only ordinals 0 and 1 are handled. Any other ordinal throws
                        // NoWhenBranchMatchedException, which propagates out of onChanged.
                        throw new NoWhenBranchMatchedException();
                    }
                    AppHelpers.showSortDialog(fragment.requireActivity(), false, SortScope.MOVIES, new MoviesFragmentCallback(fragment, 3));
                    return;
                }
                FragmentActivity host = fragment.getActivity();
                // A null host or one that is not a MainActivity drops the search request with no
                // error.
                if (host != null && (host instanceof MainActivity)) {
                    ((MainActivity) host).openSearch(ContentType.MOVIES);
                }
                return;
            }
            case 13: {
                // Live TV search. Every emitted query starts a load on the AppViewModel read
                // through the seriesViewModel Lazy.
                LiveTvSearchResultsFragment fragment = (LiveTvSearchResultsFragment) target;
                String query = (String) obj;
                // A null query throws here. An empty or repeated query passes and starts a load
                // like any other, because this branch filters nothing.
                Intrinsics.checkNotNullParameter(query, "query");
                AppViewModel controlModel = (AppViewModel) fragment.seriesViewModel.getValue();
                // launchLoad gets the liveTvSearchResults holder, a LoadChannelsByQuery built from
                // the model and the query with null as its last argument, and the tag
                // searchLiveTvs.
                controlModel.launchLoad(controlModel.liveTvSearchResults, new LoadChannelsByQuery(controlModel, query, null), "searchLiveTvs");
                return;
            }
            case 14: {
                // Movie search, same pattern as the live TV search branch, through the
                // movieViewModel Lazy. A null query throws at the check below.
                MovieSearchResultsFragment fragment = (MovieSearchResultsFragment) target;
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                AppViewModel appViewModel = (AppViewModel) fragment.movieViewModel.getValue();
                // Passes movieSearchResults, a LoadVodByQuery for the query, and the tag
                // searchMovies. Each emission, repeated or empty, starts a new call.
                appViewModel.launchLoad(appViewModel.movieSearchResults, new LoadVodByQuery(appViewModel, query, null), "searchMovies");
                return;
            }
            case 15: {
                // Series search through the libraryViewModel Lazy. Like the other search branches,
                // it forwards every emitted query unchanged.
                SeriesSearchResultsFragment fragment = (SeriesSearchResultsFragment) target;
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                AppViewModel appViewModel = (AppViewModel) fragment.libraryViewModel.getValue();
                // Passes seriesSearchResults, a LoadSeriesByQuery for the query, and the tag
                // searchSeries.
                appViewModel.launchLoad(appViewModel.seriesSearchResults, new LoadSeriesByQuery(appViewModel, query, null), "searchSeries");
                return;
            }
            case 16: {
                // Series category list. Same steps as the live TV category branch, with
                // ResultMapper 25 and 26 and SwitchFunction 10 for a new adapter.
                SeriesCategoriesFragment fragment = (SeriesCategoriesFragment) target;
                List categoryList = (List) obj;
                Intrinsics.checkNotNullParameter(categoryList, "categories");
                Intrinsics.checkNotNullParameter("CategoriesObserver: " + categoryList, "msg");
                if (!fragment.isAdded() || categoryList.isEmpty()) {
                    return;
                }
                RecyclerTitleInflatedBinding recyclerTitleInflatedBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                RecyclerView recycler = recyclerTitleInflatedBinding != null ? recyclerTitleInflatedBinding.recyclerView : null;
                CategoryListAdapter categoryListAdapter = recycler != null && (recycler.getAdapter() instanceof CategoryListAdapter) ? (CategoryListAdapter) recycler.getAdapter() : null;
                if (categoryListAdapter == null) {
                    ArrayList categories = new ArrayList(categoryList);
                    ResultMapper labelExtractor = new ResultMapper(25);
                    ResultMapper selectionChecker = new ResultMapper(26);
                    SwitchFunction itemHandler = new SwitchFunction(10, fragment);
                    CategoryListAdapter categoryAdapter = new CategoryListAdapter(categories, labelExtractor, selectionChecker, itemHandler);
                    RecyclerTitleInflatedBinding listBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                    RecyclerView list = listBinding != null ? listBinding.recyclerView : null;
                    if (list != null) {
                        list.setHasFixedSize(true);
                        fragment.requireContext();
                        list.setLayoutManager(new LinearLayoutManager(null, 1, false));
                        list.setAdapter(categoryAdapter);
                    }
                } else {
                    // An existing adapter receives the emitted list as it is, not a copy, unlike
                    // the new-adapter path above.
                    categoryListAdapter.updateCategories(categoryList);
                }
                boolean isEmpty = categoryList.isEmpty();
                RecyclerTitleInflatedBinding emptyBinding = (RecyclerTitleInflatedBinding) fragment.binding;
                View textView = emptyBinding != null ? emptyBinding.textView : null;
                if (textView == null) {
                    return;
                }
                textView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                return;
            }
            case 17: {
                SeriesFragment fragment = (SeriesFragment) target;
                // Series actions: ordinal 1 sorts with SortScope.SERIES and SeriesFragmentCallback
                // mode 1, ordinal 0 opens ContentType.SERIES search, and any other ordinal throws
                // NoWhenBranchMatchedException.
                ActionType actionType = (ActionType) obj;
                Intrinsics.checkNotNullParameter(actionType, "actionType");
                int ordinal = actionType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // requireActivity() throws IllegalStateException when the fragment is
                    // detached, before the dialog is shown.
                    AppHelpers.showSortDialog(fragment.requireActivity(), false, SortScope.SERIES, new SeriesFragmentCallback(fragment, 1));
                    return;
                }
                FragmentActivity host = fragment.getActivity();
                if (host != null && (host instanceof MainActivity)) {
                    ((MainActivity) host).openSearch(ContentType.SERIES);
                }
                return;
            }
            // Reached for kind 18 and for any kind not listed above. A wrong kind therefore shows
            // up as a ClassCastException on VideosFragment.
            default: {
                VideosFragment fragment = (VideosFragment) target;
                // Video list for VideosFragment. A null list throws at the check below, and an
                // empty one changes nothing, leaving the previous list on screen.
                List videos = (List) obj;
                Intrinsics.checkNotNullParameter(videos, "videos");
                Intrinsics.checkNotNullParameter("Videos: " + videos, "msg");
                if (!videos.isEmpty()) {
                    // A non-empty list that arrives while the fragment is not added is dropped,
                    // not kept for later.
                    if (!fragment.isAdded()) {
                        return;
                    }
                    BindingContract bindingContract = fragment.binding;
                    // Throws NullPointerException if binding is null while the fragment is added.
                    Intrinsics.checkNotNull(bindingContract);
                    RecyclerView recycler = ((RecyclerCaptionBinding) bindingContract).recyclerView;
                    // getClass() throws NullPointerException if the binding has no recyclerView,
                    // before any view changes.
                    recycler.getClass();
                    fragment.requireContext();
                    // Each non-empty emission sets a new vertical layout manager and a new
                    // MainContentAdapter, replacing the previous ones.
                    recycler.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    // SwitchFunction 11, bound to this fragment, is passed to MainContentAdapter
                    // as itemHandler, just as SwitchFunction 8 to 10 go to the category adapters.
                    SwitchFunction itemHandler = new SwitchFunction(11, fragment);
                    recycler.setAdapter(new MainContentAdapter(videos, itemHandler));
                    BindingContract emptyBinding = fragment.binding;
                    // The empty-state text is hidden here, and nothing in this branch shows it
                    // again.
                    Intrinsics.checkNotNull(emptyBinding);
                    ((RecyclerCaptionBinding) emptyBinding).textView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
