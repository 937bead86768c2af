/*
 * Routes one-argument callbacks from the home screen to a behaviour chosen by the integer caseId
 * fixed at construction. invoke casts its argument to the type that branch expects and returns
 * Unit.INSTANCE. Cases 0 to 3 and 7 drive sync progress bars on MainActivity and share the static
 * AppState.lastProgress as their animation start point. Cases 4 to 6, 10 and 11 report messages or
 * results, 8 and 9 fill the recent movies and series sections of the fragment binding, and 12 to
 * 14 open a clicked item. Cases 8 and 9 create new instances with ids 12, 13 and 14 and pass them
 * to MainContentAdapter as item click handlers, so one class serves as both data callback and
 * click callback. Any other id runs the branch that picks the logged-in user and starts a sync.
 */
package app.home;

import android.widget.Toast;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import contract.BindingContract;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.dispatch.AppState;
import app.dispatch.Placeholder;
import app.dispatch.PrefsHelper;
import app.ui.adapters.MainContentAdapter;
import app.ui.binding.HomeScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import refresh.RefreshRunnable;
import app.util.ViewFinder;

/**
 * Implements the raw Function1, so an instance can be passed wherever a one-argument callback is
 * taken. The real argument type depends on caseId, and a value of the wrong type throws
 * ClassCastException at the cast inside invoke.
 */
public final class HomeCallbacks implements Function1 {
    /**
     * Fragment whose activity, binding, view models, resources and handler the branches read.
     * Every branch goes through this one reference.
     */
    public final HomeFragment homeFragment;
    /**
     * Selects the branch in invoke. The values 0 to 14 pick a named case, and any other value,
     * negatives included, falls to the default user-sync branch.
     */
    public final int caseId;

    /**
     * Does not validate the id. An out-of-range value is stored as given and later routes to the
     * default branch.
     */
    public HomeCallbacks(HomeFragment homeFragment, int i) {
        this.caseId = i;
        this.homeFragment = homeFragment;
    }

    // Progress updates use 100 for a finished update and 111 for a failed one.
    @Override
    public final Object invoke(Object obj) {
        // caseId never changes after construction, so a given instance runs the same branch on
        // every call.
        switch (this.caseId) {
            case 0: {
                // A null Integer throws when it is unboxed in the check below.
                Integer num = (Integer) obj;
                FragmentActivity host = this.homeFragment.getActivity();
                // Acts only while the fragment is attached to a MainActivity and the value is
                // above zero. Zero, negative values and a missing or different host leave the bar
                // and the shared start point unchanged.
                if (host != null && host instanceof MainActivity && num.intValue() > 0) {
                    MainActivity mainActivity = (MainActivity) host;
                    int intValue = num;
                    ((TextView) mainActivity.getBinding().updateLayout.seriesStatus).setText(2132017807);
                    // The series bar belongs to the update layout of the activity binding, not to
                    // the fragment binding.
                    ProgressBar seriesProgress = (ProgressBar) mainActivity.getBinding().updateLayout.seriesProgress;
                    Intrinsics.checkNotNullExpressionValue(seriesProgress, "seriesProgress");
                    // Animates from the stored start point to the new value. AppState.lastProgress
                    // is one static shared by every progress case, so after a movies update to 40,
                    // the next series update starts its animation from 40.
                    ViewFinder.animateProgress(seriesProgress, AppState.lastProgress, intValue);
                    // Worked example: the updates 30, 60 and 100 animate 0 to 30, then 30 to 60,
                    // then 60 to 100. The final 100 stores 0 as the next start point. A 111 only
                    // changes the text and keeps the stored start point.
                    if (intValue == 100) {
                        AppState.lastProgress = 0;
                        ((TextView) mainActivity.getBinding().updateLayout.seriesStatus).setText(2132017806);
                    } else if (intValue == 111) {
                        ((TextView) mainActivity.getBinding().updateLayout.seriesStatus).setText(2132017422);
                    } else {
                        // Any other positive value becomes the start point for the next animation
                        // in any progress case.
                        AppState.lastProgress = intValue;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Same flow as the series case, but applied to the live TV status text and bar in
                // the update layout.
                Integer num = (Integer) obj;
                FragmentActivity host = this.homeFragment.getActivity();
                if (host != null && host instanceof MainActivity && num.intValue() > 0) {
                    MainActivity mainActivity = (MainActivity) host;
                    int intValue = num;
                    ((TextView) mainActivity.getBinding().updateLayout.liveTvsStatus).setText(2132017807);
                    ProgressBar liveTvsProgress = (ProgressBar) mainActivity.getBinding().updateLayout.liveTvsProgress;
                    Intrinsics.checkNotNullExpressionValue(liveTvsProgress, "liveTvsProgress");
                    // Reads and writes the same shared start point as the series, EPG and movies
                    // bars.
                    ViewFinder.animateProgress(liveTvsProgress, AppState.lastProgress, intValue);
                    if (intValue == 100) {
                        AppState.lastProgress = 0;
                        ((TextView) mainActivity.getBinding().updateLayout.liveTvsStatus).setText(2132017806);
                    } else if (intValue == 111) {
                        ((TextView) mainActivity.getBinding().updateLayout.liveTvsStatus).setText(2132017422);
                    } else {
                        AppState.lastProgress = intValue;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Same flow as the series case, but applied to the EPG status text and bar in the
                // activity's updateLayout.
                Integer num = (Integer) obj;
                FragmentActivity host = this.homeFragment.getActivity();
                if (host != null && host instanceof MainActivity && num.intValue() > 0) {
                    MainActivity mainActivity = (MainActivity) host;
                    int intValue = num;
                    ((TextView) mainActivity.getBinding().updateLayout.egpLayoutStatus).setText(2132017807);
                    ProgressBar egpLayoutProgress = (ProgressBar) mainActivity.getBinding().updateLayout.egpLayoutProgress;
                    Intrinsics.checkNotNullExpressionValue(egpLayoutProgress, "egpLayoutProgress");
                    ViewFinder.animateProgress(egpLayoutProgress, AppState.lastProgress, intValue);
                    if (intValue == 100) {
                        AppState.lastProgress = 0;
                        ((TextView) mainActivity.getBinding().updateLayout.egpLayoutStatus).setText(2132017806);
                    } else if (intValue == 111) {
                        ((TextView) mainActivity.getBinding().updateLayout.egpLayoutStatus).setText(2132017422);
                    } else {
                        AppState.lastProgress = intValue;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Integer num = (Integer) obj;
                FragmentActivity host = this.homeFragment.getActivity();
                if (host != null && host instanceof MainActivity && num.intValue() > 0) {
                    MainActivity mainActivity = (MainActivity) host;
                    int intValue = num;
                    // Uses the separate epgUpdateLayout. This case sets no in-progress text first
                    // and has only the 100 branch, so every other positive value, 111 included, is
                    // stored as the next start point.
                    ProgressBar egpLayoutProgress = (ProgressBar) mainActivity.getBinding().epgUpdateLayout.egpLayoutProgress;
                    Intrinsics.checkNotNullExpressionValue(egpLayoutProgress, "egpLayoutProgress");
                    ViewFinder.animateProgress(egpLayoutProgress, AppState.lastProgress, intValue);
                    if (intValue == 100) {
                        AppState.lastProgress = 0;
                        ((TextView) mainActivity.getBinding().epgUpdateLayout.egpLayoutStatus).setText(2132017806);
                    } else {
                        AppState.lastProgress = intValue;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Integer num = (Integer) obj;
                Fragment fragmentHost = this.homeFragment;
                // Shows the toast only while the fragment is added, visible and not detached, so
                // requireContext has a host to return.
                if (fragmentHost.isAdded() && fragmentHost.isVisible() && !fragmentHost.isDetached()) {
                    Context context = fragmentHost.requireContext();
                    Intrinsics.checkNotNull(num);
                    // The Integer is passed as the Toast duration, not as text. The text shown
                    // always comes from getString.
                    int intValue = num;
                    String text = fragmentHost.getString(2132017700);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    Toast.makeText(context, text, intValue).show();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String message = (String) obj;
                Fragment fragmentHost = this.homeFragment;
                // Uses the same added, visible and not-detached guard as case 4. If the guard
                // passes with a null message, checkNotNull throws.
                if (fragmentHost.isAdded() && fragmentHost.isVisible() && !fragmentHost.isDetached()) {
                    Context context = fragmentHost.requireContext();
                    Intrinsics.checkNotNull(message);
                    // Passes the message through to ViewFinder.showToast together with the two
                    // fixed int arguments.
                    ViewFinder.showToast(context, message, 1, 3);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String message = (String) obj;
                // Skips only the four-letter text "null". A real null reference is not equal to
                // it, so when a MainActivity host is present, that reference reaches checkNotNull
                // and throws there.
                if (!Intrinsics.areEqual(message, "null")) {
                    FragmentActivity host = this.homeFragment.getActivity();
                    if (host != null && host instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) host;
                        Intrinsics.checkNotNull(message);
                        // Nothing is shown when the fragment has no host or the host is not a
                        // MainActivity.
                        mainActivity.showMessage(message);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Integer num = (Integer) obj;
                FragmentActivity host = this.homeFragment.getActivity();
                if (host != null && host instanceof MainActivity && num.intValue() > 0) {
                    MainActivity mainActivity = (MainActivity) host;
                    int intValue = num;
                    ((TextView) mainActivity.getBinding().updateLayout.moviesStatus).setText(2132017807);
                    ProgressBar moviesProgress = (ProgressBar) mainActivity.getBinding().updateLayout.moviesProgress;
                    Intrinsics.checkNotNullExpressionValue(moviesProgress, "moviesProgress");
                    ViewFinder.animateProgress(moviesProgress, AppState.lastProgress, intValue);
                    if (intValue == 100) {
                        AppState.lastProgress = 0;
                        ((TextView) mainActivity.getBinding().updateLayout.moviesStatus).setText(2132017806);
                    } else if (intValue == 111) {
                        ((TextView) mainActivity.getBinding().updateLayout.moviesStatus).setText(2132017422);
                    } else {
                        AppState.lastProgress = intValue;
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Receives the cached recent movies, which may be null or empty.
                List recentMovies = (List) obj;
                Intrinsics.checkNotNullParameter("RecentMoviesFromCache:\n" + recentMovies, "msg");
                HomeFragment fragment = this.homeFragment;
                // Returns before touching any view when the fragment is not added or its binding
                // is null. The checkNotNull calls on binding further down rely on this guard.
                if (!fragment.isAdded() || fragment.binding == null) {
                    return Unit.INSTANCE;
                }
                Collection collection;
                // The section is filled only when the fragment is added and the list has items. A
                // null list or an empty list falls to the else branch.
                // Visibility 0 is VISIBLE and 8 is GONE.
                if (fragment.isAdded() && recentMovies != null && !(collection = (Collection) recentMovies).isEmpty()) {
                    // Filled state: hides the empty view and the placeholder, then makes see-all
                    // clickable and visible and shows the content. Each optional view is
                    // null-checked before it is changed.
                    BindingContract bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    ((HomeScreenBinding) bindingContract).recentMoviesEmpty.setVisibility(View.GONE);
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    View seeAll = ((HomeScreenBinding) bindingContract).recentMoviesSeeAll;
                    if (seeAll != null) {
                        seeAll.setClickable(true);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    View seeAll2 = ((HomeScreenBinding) bindingContract).recentMoviesSeeAll;
                    if (seeAll2 != null) {
                        seeAll2.setVisibility(View.VISIBLE);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    View content = ((HomeScreenBinding) bindingContract).recentMoviesContent;
                    if (content != null) {
                        content.setVisibility(View.VISIBLE);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    View placeholder = ((HomeScreenBinding) bindingContract).recentMoviesPlaceholder;
                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    ViewPager2 vpRecentMovies = ((HomeScreenBinding) bindingContract).heroPager;
                    if (vpRecentMovies != null) {
                        // Keeps three pages on each side of the current page laid out by the hero
                        // pager.
                        vpRecentMovies.setOffscreenPageLimit(3);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    ViewPager2 vpRecentMovies2 = ((HomeScreenBinding) bindingContract).heroPager;
                    if (vpRecentMovies2 != null) {
                        vpRecentMovies2.setPageTransformer(new HomePageTransformer());
                    }
                    ViewPager2 pagerBefore = ((HomeScreenBinding) bindingContract).heroPager;
                    // Computed before the adapter is replaced. It is true only when the pager
                    // already holds the fragment's current recentMoviesAdapter, as after an
                    // earlier filled call of this case. That value stops a second
                    // HomePagerCallback from being registered below. A null pager or a null
                    // adapter gives false.
                    boolean pagerCallbackRegistered = pagerBefore != null && pagerBefore.getAdapter() != null && pagerBefore.getAdapter() == fragment.recentMoviesAdapter;
                    // Copies the list into a mutable ArrayList for the hero pager, while the upper
                    // recycler below receives the original list.
                    ArrayList movieList = (ArrayList) CollectionsKt.toMutableList(collection);
                    // Id 14 opens the clicked hero movie without logging it.
                    HomeCallbacks callbacks = new HomeCallbacks(fragment, 14);
                    // Every filled call creates a new adapter and stores it in the fragment. The
                    // next call compares against this new reference.
                    fragment.recentMoviesAdapter = new MainContentAdapter(movieList, callbacks, 0);
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    ViewPager2 vpRecentMovies3 = ((HomeScreenBinding) bindingContract).heroPager;
                    if (vpRecentMovies3 != null) {
                        vpRecentMovies3.setAdapter(fragment.recentMoviesAdapter);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    ViewPager2 vpRecentMovies4 = ((HomeScreenBinding) bindingContract).heroPager;
                    if (vpRecentMovies4 != null && !pagerCallbackRegistered) {
                        vpRecentMovies4.registerOnPageChangeCallback(new HomePagerCallback(0, fragment));
                    }
                    // Auto scrolling is scheduled once per fragment.
                    if (fragment.refreshRunnable == null) {
                        // The runnable is kept in fragment.refreshRunnable, and while that field
                        // is non-null, later calls post nothing. The first run comes 4000 ms after
                        // the first non-empty list arrives.
                        RefreshRunnable autoRefreshRunnable = fragment.refreshRunnable = new RefreshRunnable(4, fragment);
                        fragment.handler.postDelayed(autoRefreshRunnable, 4000L);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    RecyclerView rvRecentMovies = ((HomeScreenBinding) bindingContract).upperRecycler;
                    if (rvRecentMovies != null) {
                        // Orientation 0 is horizontal, and false keeps the normal item order.
                        rvRecentMovies.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), 0, false));
                        // Id 13 opens the clicked movie and writes a debug log line first.
                        HomeCallbacks callbacks2 = new HomeCallbacks(fragment, 13);
                        rvRecentMovies.setAdapter(new MainContentAdapter(recentMovies, callbacks2, 3));
                    }
                } else {
                    // Reached for a null or empty list. When no current user is set, the section
                    // is left exactly as it was.
                    User user = AppState.currentUser;
                    if (user != null) {
                        // For an m3u user, when PrefsHelper.isRefreshDue() is false,
                        // HideOverlayRunnable is posted to the main thread with the orientation
                        // read now, and the empty state is not shown here. The last argument is 0 for movies and 1 for series.
                        if (Intrinsics.areEqual(user.getType(), "m3u") && !PrefsHelper.isRefreshDue()) {
                            // The orientation is read now, on the calling thread, rather than when
                            // the posted runnable runs.
                            int orientation = fragment.getResources().getConfiguration().orientation;
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).post(new HideOverlayRunnable(orientation, fragment, 0));
                        } else {
                            // Empty state: shows the empty view and the placeholder and hides the
                            // content. See-all becomes unclickable and INVISIBLE rather than GONE,
                            // so it keeps its layout space.
                            BindingContract bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            ((HomeScreenBinding) bindingContract).recentMoviesEmpty.setVisibility(View.VISIBLE);
                            bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            View seeAll = ((HomeScreenBinding) bindingContract).recentMoviesSeeAll;
                            if (seeAll != null) {
                                seeAll.setClickable(false);
                            }
                            bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            View seeAll2 = ((HomeScreenBinding) bindingContract).recentMoviesSeeAll;
                            if (seeAll2 != null) {
                                seeAll2.setVisibility(View.INVISIBLE);
                            }
                            bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            View content = ((HomeScreenBinding) bindingContract).recentMoviesContent;
                            if (content != null) {
                                content.setVisibility(View.GONE);
                            }
                            bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            View placeholder = ((HomeScreenBinding) bindingContract).recentMoviesPlaceholder;
                            if (placeholder != null) {
                                placeholder.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Receives the cached recent series, which may be null or empty.
                List recentSeries = (List) obj;
                Intrinsics.checkNotNullParameter("RecentSeriesFromCache:\n" + recentSeries, "msg");
                HomeFragment fragment = this.homeFragment;
                // Same early return as the movies case when the fragment is not added or has no
                // binding.
                if (!fragment.isAdded() || fragment.binding == null) {
                    return Unit.INSTANCE;
                }
                // Same shape as the movies case, but with no hero pager, no auto scroll and no
                // placeholder toggle. The list goes straight to the lower recycler with click
                // handler id 12.
                if (fragment.isAdded() && recentSeries != null && !((Collection) recentSeries).isEmpty()) {
                    BindingContract bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    RecyclerView rvRecentSeries = ((HomeScreenBinding) bindingContract).lowerRecycler;
                    if (rvRecentSeries != null) {
                        rvRecentSeries.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), 0, false));
                        HomeCallbacks callbacks = new HomeCallbacks(fragment, 12);
                        rvRecentSeries.setAdapter(new MainContentAdapter(recentSeries, callbacks, 5));
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    ((HomeScreenBinding) bindingContract).recentSeriesEmpty.setVisibility(View.GONE);
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    View seeAll = ((HomeScreenBinding) bindingContract).recentSeriesSeeAll;
                    if (seeAll != null) {
                        seeAll.setClickable(true);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    View seeAll2 = ((HomeScreenBinding) bindingContract).recentSeriesSeeAll;
                    if (seeAll2 != null) {
                        seeAll2.setVisibility(View.VISIBLE);
                    }
                    bindingContract = fragment.binding;
                    Intrinsics.checkNotNull(bindingContract);
                    View content = ((HomeScreenBinding) bindingContract).recentSeriesContent;
                    if (content != null) {
                        content.setVisibility(View.VISIBLE);
                    }
                } else {
                    User user = AppState.currentUser;
                    if (user != null) {
                        // Same m3u rule as the movies case. In the empty state below, the series
                        // section has no placeholder, so only the empty view, see-all and content
                        // change.
                        if (Intrinsics.areEqual(user.getType(), "m3u") && !PrefsHelper.isRefreshDue()) {
                            int orientation = fragment.getResources().getConfiguration().orientation;
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).post(new HideOverlayRunnable(orientation, fragment, 1));
                        } else {
                            BindingContract bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            ((HomeScreenBinding) bindingContract).recentSeriesEmpty.setVisibility(View.VISIBLE);
                            bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            View seeAll = ((HomeScreenBinding) bindingContract).recentSeriesSeeAll;
                            if (seeAll != null) {
                                seeAll.setClickable(false);
                            }
                            bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            View seeAll2 = ((HomeScreenBinding) bindingContract).recentSeriesSeeAll;
                            if (seeAll2 != null) {
                                seeAll2.setVisibility(View.INVISIBLE);
                            }
                            bindingContract = fragment.binding;
                            Intrinsics.checkNotNull(bindingContract);
                            View content = ((HomeScreenBinding) bindingContract).recentSeriesContent;
                            if (content != null) {
                                content.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Unboxing throws if the callback is given a null Boolean.
                boolean success = (Boolean) obj;
                HomeFragment fragment = this.homeFragment;
                // True logs the result and sets the app view model's data state to
                // Placeholder.fifth. False shows the failure message through MainActivity, and
                // shows nothing when the host is missing or of another type.
                if (success) {
                    ViewFinder.logInfo("AppViewModel", "cachingAllData : setDataState(FetchState.Success)");
                    fragment.getAppViewModel().setDataState(Placeholder.fifth);
                } else {
                    FragmentActivity host = fragment.getActivity();
                    if (host != null && host instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) host;
                        String text = fragment.getString(2132017422);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        mainActivity.showMessage(text);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Same handling as case 10, with the same log line, data state and failure
                // message.
                boolean success = (Boolean) obj;
                HomeFragment fragment = this.homeFragment;
                if (success) {
                    ViewFinder.logInfo("AppViewModel", "cachingAllData : setDataState(FetchState.Success)");
                    fragment.getAppViewModel().setDataState(Placeholder.fifth);
                } else {
                    FragmentActivity host = fragment.getActivity();
                    if (host != null && host instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) host;
                        String text = fragment.getString(2132017422);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        mainActivity.showMessage(text);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Series series = (Series) obj;
                Intrinsics.checkNotNullParameter(series, "series");
                ViewFinder.logDebug("HomeFragment", "Series Clicked: " + series);
                // requireContext throws if the fragment has no host when the click arrives.
                ViewFinder.openSeries(this.homeFragment.requireContext(), series);
                return Unit.INSTANCE;
            }
            case 13: {
                Movie movie = (Movie) obj;
                Intrinsics.checkNotNullParameter(movie, "movie");
                ViewFinder.logDebug("HomeFragment", "Movie Clicked: " + movie);
                ViewFinder.openMovie(this.homeFragment.requireContext(), movie);
                return Unit.INSTANCE;
            }
            case 14: {
                Movie movie = (Movie) obj;
                Intrinsics.checkNotNullParameter(movie, "movie");
                // Same as case 13 but without the debug log. Case 8 passes this id to the hero
                // pager adapter.
                ViewFinder.openMovie(this.homeFragment.requireContext(), movie);
                return Unit.INSTANCE;
            }
            default:
                // Walks the user list and skips entries whose getLogIn is false.
                // AppState.currentUser is set for each logged-in user reached, before the host and
                // network checks, so it ends as the last logged-in user visited unless the loop
                // breaks earlier.
                for (User user : (List<User>) obj) {
                    if (!user.getLogIn()) {
                        continue;
                    }
                    AppState.currentUser = user;
                    HomeFragment fragment = this.homeFragment;
                    FragmentActivity host = fragment.getActivity();
                    // Without a MainActivity host this user is passed over and the loop moves to
                    // the next logged-in user.
                    if (host == null || !(host instanceof MainActivity)) {
                        continue;
                    }
                    String.valueOf(AppState.currentUser);
                    User currentUser = AppState.currentUser;
                    // Without network this user is skipped and the loop tries the next logged-in
                    // one.
                    if (currentUser == null || !ViewFinder.isNetworkAvailable(fragment.requireContext())) {
                        continue;
                    }
                    Object syncStarted = fragment.getMainViewModel().isSyncStarted.getValue();
                    Boolean bool = Boolean.TRUE;
                    // When the sync flag already reads TRUE, the loop ends without starting
                    // anything, whichever user it reached.
                    if (Intrinsics.areEqual(syncStarted, bool)) {
                        break;
                    }
                    // The flag is set before any sync call below, so the check above ends the loop
                    // on any later pass that finds it still TRUE.
                    fragment.getMainViewModel().isSyncStarted.setValue(bool);
                    // Only an explicit FALSE in isCached reaches the PrefsHelper.isRefreshDue() check. TRUE or a
                    // null value both go straight to startContentSync.
                    if (Intrinsics.areEqual(fragment.getMainViewModel().isCached.getValue(), Boolean.FALSE)) {
                        // Worked example: isCached FALSE with a refresh due runs startHostSync for
                        // an m3u user, or prepareOtherSource then checkAccountExpiry for an other
                        // user. isCached FALSE with no refresh due runs startContentSync.
                        if (PrefsHelper.isRefreshDue()) {
                            // The return value of this call is not used.
                            fragment.getContentViewModel();
                            // Users of type "other" go through checkAccountExpiry instead of
                            // startHostSync, once the panel service points at their host.
                            if (Intrinsics.areEqual(currentUser.getType(), "other")) {
                                fragment.prepareOtherSource();
                                fragment.checkAccountExpiry();
                            } else {
                                fragment.startHostSync();
                            }
                        } else {
                            // With the data cached and no refresh due, this takes the same path as
                            // the cached case below.
                            fragment.startContentSync();
                        }
                    } else {
                        fragment.startContentSync();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
