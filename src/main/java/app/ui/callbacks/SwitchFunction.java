/*
 * Packs nineteen one-argument callbacks plus a default into one Function1. The integer kind given
 * at construction picks the behaviour, and the single captured object supplies its context. Six
 * kinds refresh multi-player screens. Each compares a new stream list with the list the fragment
 * already holds, stores the new list, and starts a player only for each new stream whose id names
 * a slot. The other kinds do one of these: forward a tap to an activity or adapter, launch a
 * view-model coroutine for a tapped category, open a video, format or look up values, or join Room
 * and SQLite objects together. Every branch casts captured without checking, so kind and captured
 * type must agree.
 */
package app.ui.callbacks;

import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.common.ui.AppHelpers;
import app.dispatch.ArgumentDispatchLambda;
import app.home.TriPlayerLargeTopFragment;
import app.home.QuadGridPlayerFragment;
import app.home.DualPlayerFragment;
import app.home.TriPlayerLargeBottomFragment;
import app.home.QuadPlayerFragment;
import app.home.EpisodesFragment;
import app.home.VideosFragment;
import app.home.TriPlayerFragment;
import app.ui.adapters.MovieCategoryAdapter;
import app.ui.adapters.SeriesCategoryAdapter;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerGridBinding;
import app.ui.binding.PlayerPanelBinding;
import app.viewmodel.AppViewModel;
import app.viewmodel.FavoriteLoader;
import app.viewmodel.LiveTvFavoriteLoader;
import app.viewmodel.LiveTvStream;
import app.viewmodel.RefreshCacheJob;


import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity;
import com.lanmelia.iptv.player.views.activities.YoutubePlayerActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.MoviesCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.SeriesCategoriesFragment;

import androidx.appcompat.app.AppCompatActivity;


import app.util.ViewFinder;


import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchGroupCollection;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomRawQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.dispatch.LibraryInternals;

/**
 * Instances never change after construction because both fields are final. One instance can
 * therefore be invoked any number of times and always runs the same branch with the same context.
 */
public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch of invoke. Each value from 0 to 18 has its own case. Any other value,
     * including a negative one, runs the default branch, which treats the argument as an Integer
     * index.
     */
    public final int kind;
    /**
     * Context for the chosen branch: a fragment, adapter, Room object, collection or match-group
     * collection, depending on kind. It is cast to the branch's type on every invoke, so a wrong
     * pairing shows up as a ClassCastException at call time, never in the constructor.
     */
    public final Object captured;

    /**
     * Stores the pair without any validation. Nothing ties kind to the runtime type of captured
     * until invoke runs.
     */
    public SwitchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Most branches return Unit.INSTANCE. Kind 0 returns the captured DrmSessionManager, 12
     * returns a String, 14 returns the helper built by the factory, and the default returns a
     * MatchGroup or null. Kind 12 accepts a null argument and renders it as "null". The branches
     * that null-check their argument throw on null instead.
     */
    @Override
    public final Object invoke(Object arg) {
        // The cases are listed out of numeric order. Each one ends in a return or a throw, so
        // control never falls through from one case into the next.
        switch (this.kind) {
            case 0: {
                // Kind 0. A non-MediaItem argument fails this cast with ClassCastException before
                // the null check below can run.
                MediaItem unusedFactory = (MediaItem) arg;
                CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
                Intrinsics.checkNotNullParameter(unusedFactory, "<unused var>");
                // The argument is only null-checked. Every call returns the same captured
                // DrmSessionManager.
                return (DrmSessionManager) this.captured;
            }
            case 1: {
                // Kind 1 hands a tapped Episode to the activity hosting the captured
                // EpisodesFragment.
                Episode episode = (Episode) arg;
                Intrinsics.checkNotNullParameter(episode, "episode");
                // getActivity returns null while the fragment is detached. In that case, and when
                // the host is any activity other than SeriesDetailsActivity, the episode is
                // dropped silently and Unit is still returned.
                FragmentActivity host = ((EpisodesFragment) this.captured).getActivity();
                if (host != null && host instanceof SeriesDetailsActivity) {
                    ((SeriesDetailsActivity) host).onEpisodeClicked(episode);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 refreshes the three-player layout of a TriPlayerLargeBottomFragment.
                // checkNotNull throws NullPointerException on a null list before the fragment is
                // touched.
                List list = (List) arg;
                Intrinsics.checkNotNull(list);
                // Collects, in incoming order, every stream from the new list that matches nothing
                // in the list the fragment held before this call.
                ArrayList addedItems = new ArrayList();
                TriPlayerLargeBottomFragment largeBottomFragment = (TriPlayerLargeBottomFragment) this.captured;
                // Only streams that are not shown yet get a player.
                for (Object element : list) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // Read inside the loop. It still holds the previous list here, because the
                    // fragment's field is replaced only after this loop finishes.
                    Iterable items = (Iterable) largeBottomFragment.items;
                    boolean alreadyShown = false;
                    // An empty held Collection skips the scan, so on the first call every incoming
                    // stream counts as new. A held Iterable that is not a Collection is scanned
                    // even when it is empty, which finds no match and has the same result.
                    if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                        for (Object shownElement : items) {
                            LiveTvStream shown = (LiveTvStream) shownElement;
                            // A match needs the same id and an equal url; areEqual counts two null
                            // urls as equal. Example: held [(1,a),(2,b)] and incoming
                            // [(1,a),(2,c),(3,d)] give added [(2,c),(3,d)]. Slot 1 keeps its
                            // running player, slot 2 is set up again with c, and slot 3 starts d.
                            if (shown.id == stream.id && Intrinsics.areEqual(shown.url, stream.url)) {
                                alreadyShown = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyShown) {
                        addedItems.add(element);
                    }
                }
                // The whole new list is stored before any player starts. If a setup call throws
                // partway through, the fragment already records every incoming stream, so the next
                // refresh will not see the unstarted ones as new. Streams that vanish from the new
                // list are not touched by this branch.
                largeBottomFragment.items = list;
                for (Object element : addedItems) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // The stream id doubles as the slot number. Ids 1, 2 and 3 map to players; any
                    // other id is kept in the list but starts nothing. Two new entries sharing an
                    // id both run in list order, so the later one sets up that slot again.
                    int slot = stream.id;
                    if (slot == 1) {
                        // The binding is re-read and null-checked before each use in this branch.
                        // If it is null, UninitializedPropertyAccessException is thrown, and the
                        // remaining new streams in addedItems are left unstarted.
                        PlayerControlsBinding binding = largeBottomFragment.binding;
                        if (binding == null) {
                            // This call always throws, so the throw null after it never runs. The
                            // same pattern follows every binding read below.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Slot wiring for this layout. Slot 1 uses firstPlayer, firstProgress and
                        // titleText and then hides leftFrame. Slot 2 uses secondPlayer,
                        // secondProgress and subtitleText and hides rightFrame. Slot 3 uses
                        // thirdPlayer, thirdProgress and timeText and hides topFrame.
                        PlayerView playerView = (PlayerView) binding.firstPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView1");
                        PlayerControlsBinding errorBinding = largeBottomFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.titleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer1");
                        // setupPlayer takes the view, progress bar, text view, url and slot
                        // number, in that order. The progress bar is read from errorBinding, which
                        // is the same binding object as binding.
                        largeBottomFragment.setupPlayer(playerView, (ProgressBar) errorBinding.firstProgress, errorView, stream.url, 1);
                        PlayerControlsBinding frameBinding = largeBottomFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The frame is set to GONE only after setupPlayer returns. If
                        // setupPlayer throws, the frame stays visible.
                        frameBinding.leftFrame.setVisibility(View.GONE);
                    } else if (slot == 2) {
                        // Slot 2 follows the same steps as slot 1. Only the views it uses, the
                        // hidden frame and the slot number passed on differ.
                        PlayerControlsBinding binding = largeBottomFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.secondPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView2");
                        PlayerControlsBinding errorBinding = largeBottomFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.subtitleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer2");
                        largeBottomFragment.setupPlayer(playerView, (ProgressBar) errorBinding.secondProgress, errorView, stream.url, 2);
                        PlayerControlsBinding frameBinding = largeBottomFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.rightFrame.setVisibility(View.GONE);
                    } else if (slot == 3) {
                        // Slot 3 is the last slot handled in this layout. A stream with id 4 or
                        // higher falls past this test and gets no player.
                        PlayerControlsBinding binding = largeBottomFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.thirdPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView3");
                        PlayerControlsBinding errorBinding = largeBottomFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.timeText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer3");
                        largeBottomFragment.setupPlayer(playerView, (ProgressBar) errorBinding.thirdProgress, errorView, stream.url, 3);
                        PlayerControlsBinding frameBinding = largeBottomFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FrameLayout) frameBinding.topFrame).setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 runs the same diff and slot wiring as kind 4, but against a
                // TriPlayerLargeTopFragment. Its view-to-slot mapping is identical to kind 4's, so
                // keeping the two layouts in step means editing both branches.
                List list = (List) arg;
                Intrinsics.checkNotNull(list);
                ArrayList addedItems = new ArrayList();
                TriPlayerLargeTopFragment largeTopFragment = (TriPlayerLargeTopFragment) this.captured;
                // Only streams that are not shown yet get a player.
                for (Object element : list) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // Holds the fragment's previous list until the assignment after this loop.
                    // Each incoming stream is compared against that old list only, never against
                    // other incoming streams.
                    Iterable items = (Iterable) largeTopFragment.items;
                    boolean alreadyShown = false;
                    if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                        for (Object shownElement : items) {
                            LiveTvStream shown = (LiveTvStream) shownElement;
                            if (shown.id == stream.id && Intrinsics.areEqual(shown.url, stream.url)) {
                                alreadyShown = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyShown) {
                        addedItems.add(element);
                    }
                }
                // Replaced before any setup runs, so a throw while wiring a slot still leaves the
                // full new list recorded.
                largeTopFragment.items = list;
                for (Object element : addedItems) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // As in kind 4, only ids 1 to 3 start a player. Every other id is stored
                    // silently.
                    int slot = stream.id;
                    if (slot == 1) {
                        PlayerControlsBinding binding = largeTopFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.firstPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView1");
                        PlayerControlsBinding errorBinding = largeTopFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.titleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer1");
                        // A stream that is new because its url changed, while its id stayed the
                        // same, reaches this call again and is set up afresh in the same slot.
                        largeTopFragment.setupPlayer(playerView, (ProgressBar) errorBinding.firstProgress, errorView, stream.url, 1);
                        PlayerControlsBinding frameBinding = largeTopFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.leftFrame.setVisibility(View.GONE);
                    } else if (slot == 2) {
                        PlayerControlsBinding binding = largeTopFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.secondPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView2");
                        PlayerControlsBinding errorBinding = largeTopFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.subtitleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer2");
                        largeTopFragment.setupPlayer(playerView, (ProgressBar) errorBinding.secondProgress, errorView, stream.url, 2);
                        PlayerControlsBinding frameBinding = largeTopFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.rightFrame.setVisibility(View.GONE);
                    } else if (slot == 3) {
                        PlayerControlsBinding binding = largeTopFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.thirdPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView3");
                        PlayerControlsBinding errorBinding = largeTopFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.timeText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer3");
                        largeTopFragment.setupPlayer(playerView, (ProgressBar) errorBinding.thirdProgress, errorView, stream.url, 3);
                        PlayerControlsBinding frameBinding = largeTopFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FrameLayout) frameBinding.topFrame).setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 refreshes a four-slot QuadPlayerFragment. It compares against and stores
                // into channelList, and starts players with playStream.
                List list = (List) arg;
                Intrinsics.checkNotNull(list);
                ArrayList addedItems = new ArrayList();
                QuadPlayerFragment quadPlayerFragment = (QuadPlayerFragment) this.captured;
                // Only streams that are not shown yet get a player.
                for (Object element : list) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // This is the old channel list. A stream counts as already shown only when
                    // some held entry has both the same id and an equal url.
                    Iterable channels = (Iterable) quadPlayerFragment.channelList;
                    boolean alreadyShown = false;
                    if (!(channels instanceof Collection) || !((Collection) channels).isEmpty()) {
                        for (Object shownElement : channels) {
                            LiveTvStream shown = (LiveTvStream) shownElement;
                            if (shown.id == stream.id && Intrinsics.areEqual(shown.url, stream.url)) {
                                alreadyShown = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyShown) {
                        addedItems.add(element);
                    }
                }
                // Stored before any playback starts, for the same reason as in the three-player
                // kinds: a failure partway through is not retried on the next refresh.
                quadPlayerFragment.channelList = list;
                for (Object element : addedItems) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // Ids 1 to 4 are valid slots here; any other id is kept in channelList but
                    // plays nothing. Example: incoming ids [1,5] on an empty list start slot 1
                    // only, yet both entries are stored.
                    int slot = stream.id;
                    if (slot == 1) {
                        PlayerGridBinding binding = quadPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The grid wiring differs from the three-player layouts. Slot 1 uses
                        // primaryPlayer, firstProgress and titleText and hides topFrame. Slot 2
                        // uses secondaryPlayer, secondProgress and subtitleText and hides
                        // leftFrame. Slot 3 uses tertiaryPlayer, thirdProgress and durationText
                        // and hides rightFrame. Slot 4 uses auxPlayer, fourthProgress and
                        // positionText and hides bottomFrame.
                        PlayerView playerView = binding.primaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView1");
                        PlayerGridBinding errorBinding = quadPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.titleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer1");
                        // playStream takes the same argument order as setupPlayer: view, progress
                        // bar, text view, url, slot number.
                        quadPlayerFragment.playStream(playerView, errorBinding.firstProgress, errorView, stream.url, 1);
                        PlayerGridBinding frameBinding = quadPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // In the grid layout, slot 1 hides topFrame, whereas the three-player
                        // layouts hide leftFrame for slot 1.
                        frameBinding.topFrame.setVisibility(View.GONE);
                    } else if (slot == 2) {
                        PlayerGridBinding binding = quadPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.secondaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView2");
                        PlayerGridBinding errorBinding = quadPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.subtitleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer2");
                        quadPlayerFragment.playStream(playerView, errorBinding.secondProgress, errorView, stream.url, 2);
                        PlayerGridBinding frameBinding = quadPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.leftFrame.setVisibility(View.GONE);
                    } else if (slot == 3) {
                        PlayerGridBinding binding = quadPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.tertiaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView3");
                        PlayerGridBinding errorBinding = quadPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.durationText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer3");
                        quadPlayerFragment.playStream(playerView, errorBinding.thirdProgress, errorView, stream.url, 3);
                        PlayerGridBinding frameBinding = quadPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.rightFrame.setVisibility(View.GONE);
                    } else if (slot == 4) {
                        PlayerGridBinding binding = quadPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.auxPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView4");
                        PlayerGridBinding errorBinding = quadPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.positionText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer4");
                        quadPlayerFragment.playStream(playerView, errorBinding.fourthProgress, errorView, stream.url, 4);
                        PlayerGridBinding frameBinding = quadPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // bottomFrame is used only by slot 4 of the grid layouts.
                        frameBinding.bottomFrame.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6 applies the three-player wiring of kinds 3 and 4 to a TriPlayerFragment.
                // It reads and stores channelList and calls playStream instead of setupPlayer.
                List list = (List) arg;
                Intrinsics.checkNotNull(list);
                ArrayList addedItems = new ArrayList();
                TriPlayerFragment triPlayerFragment = (TriPlayerFragment) this.captured;
                // Only streams that are not shown yet get a player.
                for (Object element : list) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // This old list is read afresh for each incoming stream. That matters only as
                    // a cost, since it does not change until the assignment after the loop: each
                    // comparison is a linear scan of the held list.
                    Iterable channels = (Iterable) triPlayerFragment.channelList;
                    boolean alreadyShown = false;
                    if (!(channels instanceof Collection) || !((Collection) channels).isEmpty()) {
                        for (Object shownElement : channels) {
                            LiveTvStream shown = (LiveTvStream) shownElement;
                            if (shown.id == stream.id && Intrinsics.areEqual(shown.url, stream.url)) {
                                alreadyShown = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyShown) {
                        addedItems.add(element);
                    }
                }
                // The new list replaces the old one before any player is wired, so streams that
                // are no longer present stay on screen untouched by this branch.
                triPlayerFragment.channelList = list;
                for (Object element : addedItems) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // Valid slots are 1 to 3, mapped to the same views and frames as in kinds 3
                    // and 4.
                    int slot = stream.id;
                    if (slot == 1) {
                        PlayerControlsBinding binding = triPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.firstPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView1");
                        PlayerControlsBinding errorBinding = triPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.titleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer1");
                        // Hides leftFrame only after playStream returns normally.
                        triPlayerFragment.playStream(playerView, (ProgressBar) errorBinding.firstProgress, errorView, stream.url, 1);
                        PlayerControlsBinding frameBinding = triPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.leftFrame.setVisibility(View.GONE);
                    } else if (slot == 2) {
                        PlayerControlsBinding binding = triPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.secondPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView2");
                        PlayerControlsBinding errorBinding = triPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.subtitleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer2");
                        triPlayerFragment.playStream(playerView, (ProgressBar) errorBinding.secondProgress, errorView, stream.url, 2);
                        PlayerControlsBinding frameBinding = triPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.rightFrame.setVisibility(View.GONE);
                    } else if (slot == 3) {
                        PlayerControlsBinding binding = triPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = (PlayerView) binding.thirdPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView3");
                        PlayerControlsBinding errorBinding = triPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.timeText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer3");
                        triPlayerFragment.playStream(playerView, (ProgressBar) errorBinding.thirdProgress, errorView, stream.url, 3);
                        PlayerControlsBinding frameBinding = triPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FrameLayout) frameBinding.topFrame).setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 refreshes the two-slot DualPlayerFragment. That fragment keeps its shown
                // streams in the field named categories, which this branch reads and then
                // overwrites.
                List list = (List) arg;
                Intrinsics.checkNotNull(list);
                ArrayList addedItems = new ArrayList();
                DualPlayerFragment dualPlayerFragment = (DualPlayerFragment) this.captured;
                // Only streams that are not shown yet get a player.
                for (Object element : list) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // The stream list held before this call. An incoming stream that matches an
                    // entry here by id and url is skipped.
                    Iterable channels = (Iterable) dualPlayerFragment.categories;
                    boolean alreadyShown = false;
                    if (!(channels instanceof Collection) || !((Collection) channels).isEmpty()) {
                        for (Object shownElement : channels) {
                            LiveTvStream shown = (LiveTvStream) shownElement;
                            if (shown.id == stream.id && Intrinsics.areEqual(shown.url, stream.url)) {
                                alreadyShown = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyShown) {
                        addedItems.add(element);
                    }
                }
                // Overwritten before any player is prepared, so a throw from preparePlayer does
                // not leave the old list in place.
                dualPlayerFragment.categories = list;
                for (Object element : addedItems) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // Only ids 1 and 2 map to slots. An id of 3 is stored in categories but starts
                    // no player.
                    int slot = stream.id;
                    if (slot == 1) {
                        PlayerPanelBinding binding = dualPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Slot 1 uses primaryPlayer, firstProgress and titleText and hides
                        // topFrame. Slot 2 uses secondaryPlayer, secondProgress and subtitleText
                        // and hides leftFrame.
                        PlayerView playerView = binding.primaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView1");
                        PlayerPanelBinding errorBinding = dualPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.titleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer1");
                        // preparePlayer takes the view, progress bar, text view, url and slot
                        // number, matching the order used by the other layouts.
                        dualPlayerFragment.preparePlayer(playerView, errorBinding.firstProgress, errorView, stream.url, 1);
                        PlayerPanelBinding frameBinding = dualPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.topFrame.setVisibility(View.GONE);
                    } else if (slot == 2) {
                        PlayerPanelBinding binding = dualPlayerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.secondaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView2");
                        PlayerPanelBinding errorBinding = dualPlayerFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.subtitleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer2");
                        dualPlayerFragment.preparePlayer(playerView, errorBinding.secondProgress, errorView, stream.url, 2);
                        PlayerPanelBinding frameBinding = dualPlayerFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.leftFrame.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Kind 13 runs a RoomConnectionManager step against a SupportSQLiteDatabase that
                // has been handed in. A null database fails the check below.
                SupportSQLiteDatabase supportDb = (SupportSQLiteDatabase) arg;
                Intrinsics.checkNotNullParameter(supportDb, "db");
                RoomConnectionManager databaseHolder = (RoomConnectionManager) this.captured;
                // The Class array lists the parameter types, RoomConnectionManager then
                // SupportSQLiteDatabase. The two trailing arguments must line up with that array
                // in the same order, so changing one side means changing the other.
                LibraryInternals.call(databaseHolder, "_init_$lambda$1", new Class<?>[]{RoomConnectionManager.class, SupportSQLiteDatabase.class}, databaseHolder, supportDb);
                return Unit.INSTANCE;
            }
            case 10: {
                // Kind 10 handles a tap on a SeriesCategory by starting a background refresh for
                // that category.
                SeriesCategory category = (SeriesCategory) arg;
                Intrinsics.checkNotNullParameter(category, "category");
                SeriesCategoriesFragment fragment = (SeriesCategoriesFragment) this.captured;
                // Obtained through the fragment's viewModel holder on every tap, so every tap
                // reaches the same AppViewModel.
                AppViewModel viewModel = (AppViewModel) fragment.viewModel.getValue();
                String categoryId = category.getCategory_id();
                // This callback is built with the category first, then 13, then the fragment.
                // Kinds 8 and 9 use their own orders and numbers, so each one must be kept as
                // written.
                ArgumentDispatchLambda callback = new ArgumentDispatchLambda(category, 13, fragment);
                // Checked after it has been read. A category with a null id therefore throws here,
                // and no coroutine is launched.
                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                // The job runs on the default dispatcher in the view model's scope, so it is
                // cancelled when that scope is. The returned Job is not kept, and the tap returns
                // Unit at once without waiting for the work.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new RefreshCacheJob(viewModel, categoryId, (Function1) callback, null));
                return Unit.INSTANCE;
            }
            case 17: {
                // Kind 17 forwards a tapped Movie to the captured adapter's onMovieClick, after
                // rejecting null.
                Movie movie = (Movie) arg;
                Intrinsics.checkNotNullParameter(movie, "movie");
                MovieCategoryAdapter movieCategoryAdapter = (MovieCategoryAdapter) this.captured;
                // The adapter's onMovieClick is read at call time, so whatever handler the adapter
                // holds at that moment receives the movie.
                movieCategoryAdapter.onMovieClick.invoke(movie);
                return Unit.INSTANCE;
            }
            case 15: {
                // Kind 15 expects captured to be a Function1 that accepts the statement. A new
                // RoomRawQuery is built on every call and dropped once its binding function has
                // run.
                SQLiteStatement sqlStatement = (SQLiteStatement) arg;
                Intrinsics.checkNotNullParameter(sqlStatement, "it");
                // Room's RoomRawQuery binding function wraps the statement in its bind-only statement.
                new RoomRawQuery("", (Function1) this.captured).getBindingFunction().invoke(sqlStatement);
                return Unit.INSTANCE;
            }
            case 9: {
                // Kind 9 handles a tap on a MovieCategory. It launches a FavoriteLoader job for
                // that category's id.
                MovieCategory category = (MovieCategory) arg;
                Intrinsics.checkNotNullParameter(category, "category");
                MoviesCategoriesFragment fragment = (MoviesCategoriesFragment) this.captured;
                AppViewModel viewModel = (AppViewModel) fragment.viewModel.getValue();
                String categoryId = category.getCategory_id();
                // This callback is built with the fragment first, then 10, then the category. That
                // differs from the category-first order used in kinds 8 and 10.
                ArgumentDispatchLambda callback = new ArgumentDispatchLambda(fragment, 10, category);
                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                // Fire-and-forget: the launched job runs on the default dispatcher, and the tap
                // returns before it finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new FavoriteLoader(viewModel, categoryId, (Function1) callback, null));
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 handles a tap on a LiveTvCategory. It launches a LiveTvFavoriteLoader job
                // on the view model's scope.
                LiveTvCategory category = (LiveTvCategory) arg;
                Intrinsics.checkNotNullParameter(category, "category");
                LiveTvCategoriesFragment fragment = (LiveTvCategoriesFragment) this.captured;
                AppViewModel viewModel = (AppViewModel) fragment.viewModel.getValue();
                String categoryId = category.getCategory_id();
                // This callback is built with the category, then 8, then the fragment.
                ArgumentDispatchLambda callback = new ArgumentDispatchLambda(category, 8, fragment);
                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                // The categoryId passed in is the value checked just above. A null id throws
                // before launch, so no half-started job is left behind.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LiveTvFavoriteLoader(viewModel, categoryId, (Function1) callback, null));
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 is the QuadGridPlayerFragment version of the four-slot refresh. It uses
                // items as the held list and startPlayback to begin each stream.
                List list = (List) arg;
                Intrinsics.checkNotNull(list);
                ArrayList addedItems = new ArrayList();
                QuadGridPlayerFragment gridFragment = (QuadGridPlayerFragment) this.captured;
                // Only streams that are not shown yet get a player.
                for (Object element : list) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // Read inside the loop, like the other kinds, but never changed before the
                    // assignment below, so every incoming stream is compared with the same old
                    // list.
                    Iterable items = (Iterable) gridFragment.items;
                    boolean alreadyShown = false;
                    if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                        for (Object shownElement : items) {
                            LiveTvStream shown = (LiveTvStream) shownElement;
                            if (shown.id == stream.id && Intrinsics.areEqual(shown.url, stream.url)) {
                                alreadyShown = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyShown) {
                        addedItems.add(element);
                    }
                }
                // Assigned before playback starts. A stream whose startPlayback throws is recorded
                // anyway and is not retried on the next identical list.
                gridFragment.items = list;
                for (Object element : addedItems) {
                    LiveTvStream stream = (LiveTvStream) element;
                    // Slots 1 to 4 use the same grid views and frames as kind 5. Example: new
                    // streams with ids [4,2] start slot 4 first and then slot 2, following list
                    // order rather than slot order.
                    int slot = stream.id;
                    if (slot == 1) {
                        PlayerGridBinding binding = gridFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.primaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView1");
                        PlayerGridBinding errorBinding = gridFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.titleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer1");
                        // startPlayback takes the view, progress bar, text view, url and slot
                        // number.
                        gridFragment.startPlayback(playerView, errorBinding.firstProgress, errorView, stream.url, 1);
                        PlayerGridBinding frameBinding = gridFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.topFrame.setVisibility(View.GONE);
                    } else if (slot == 2) {
                        PlayerGridBinding binding = gridFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.secondaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView2");
                        PlayerGridBinding errorBinding = gridFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.subtitleText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer2");
                        gridFragment.startPlayback(playerView, errorBinding.secondProgress, errorView, stream.url, 2);
                        PlayerGridBinding frameBinding = gridFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.leftFrame.setVisibility(View.GONE);
                    } else if (slot == 3) {
                        PlayerGridBinding binding = gridFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.tertiaryPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView3");
                        PlayerGridBinding errorBinding = gridFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.durationText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer3");
                        gridFragment.startPlayback(playerView, errorBinding.thirdProgress, errorView, stream.url, 3);
                        PlayerGridBinding frameBinding = gridFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameBinding.rightFrame.setVisibility(View.GONE);
                    } else if (slot == 4) {
                        PlayerGridBinding binding = gridFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView playerView = binding.auxPlayer;
                        Intrinsics.checkNotNullExpressionValue(playerView, "playerView4");
                        PlayerGridBinding errorBinding = gridFragment.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorView = errorBinding.positionText;
                        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorPlayer4");
                        gridFragment.startPlayback(playerView, errorBinding.fourthProgress, errorView, stream.url, 4);
                        PlayerGridBinding frameBinding = gridFragment.binding;
                        if (frameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The last slot of the grid. Ids greater than 4 end the iteration without
                        // any effect on the views.
                        frameBinding.bottomFrame.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // Kind 16 binds the captured RoomSQLiteQuery's arguments to the statement it is
                // given.
                SQLiteStatement sqlStatement = (SQLiteStatement) arg;
                Intrinsics.checkNotNullParameter(sqlStatement, "it");
                // The same captured query binds its arguments afresh to every statement passed in,
                // so one instance can serve repeated executions.
                RoomSQLiteQuery bindArgs = (RoomSQLiteQuery) this.captured;
                // Room's query binding: every argument index from 1 to the argument count is bound
                // by its type (null, long, double, text or blob); a null text or blob under those
                // types throws. RoomSQLiteQuery.bindTo does exactly this.
                bindArgs.bindTo(sqlStatement);
                return Unit.INSTANCE;
            }
            case 14: {
                // Kind 14 builds a SupportSQLiteOpenHelper from the given configuration using the
                // captured factory.
                SupportSQLiteOpenHelper.Configuration databaseConfig = (SupportSQLiteOpenHelper.Configuration) arg;
                Intrinsics.checkNotNullParameter(databaseConfig, "config");
                SupportSQLiteOpenHelper.Factory databaseBuilder = (SupportSQLiteOpenHelper.Factory) this.captured;
                // The helper is returned as the result instead of Unit. Each call asks the factory
                // again, so two calls produce two create requests.
                return databaseBuilder.create(databaseConfig);
            }
            case 18: {
                // Kind 18 is the series counterpart of kind 17. It forwards a non-null Series to
                // the adapter's onSeriesClick.
                Series series = (Series) arg;
                Intrinsics.checkNotNullParameter(series, "series");
                SeriesCategoryAdapter seriesCategoryAdapter = (SeriesCategoryAdapter) this.captured;
                seriesCategoryAdapter.onSeriesClick.invoke(series);
                return Unit.INSTANCE;
            }
            case 11: {
                // Kind 11 opens a video by its id string, which must not be null.
                String videoId = (String) arg;
                Intrinsics.checkNotNullParameter(videoId, "videoId");
                VideosFragment fragment = (VideosFragment) this.captured;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a tap that arrives after detachment fails here, before either branch runs.
                if (ViewFinder.isAppInstalled(fragment.requireContext())) {
                    // Passes the id under the extra key "video_id" to YoutubePlayerActivity,
                    // started from the fragment.
                    Intent intent = new Intent(fragment.requireContext(), YoutubePlayerActivity.class).putExtra("video_id", videoId);
                    fragment.startActivity(intent);
                } else {
                    // When isAppInstalled returns false, no activity is started; an info dialog is
                    // shown instead.
                    AppHelpers.showInfoDialog(fragment.requireContext());
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Kind 12 turns one element of the captured collection into text.
                Collection collection = (Collection) this.captured;
                // Compares by reference, so only the collection object itself becomes the marker
                // "(this Collection)". An equal but distinct collection is printed normally. A
                // null element becomes "null" through String.valueOf. Example: for a list [7,
                // itself] the outputs are "7" and "(this Collection)".
                return arg == collection ? "(this Collection)" : String.valueOf(arg);
            }
            default: {
                // The default branch serves every kind that is not listed. The argument is
                // unboxed, so a null throws NullPointerException and a non-Integer throws
                // ClassCastException.
                int value = (Integer) arg;
                MatchGroupCollection integerMapper = (MatchGroupCollection) this.captured;
                // Returns the match group at that index, with 0 meaning the whole match. A group
                // that took no part in the match comes back as null.
                return integerMapper.get(value);
            }
        }
    }
}
