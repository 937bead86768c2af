/*
 * Handles each FetchEvent that reaches the home screen and turns it into view-model posts,
 * preference writes, caching jobs, navigation and ad-panel updates. The fourth placeholder checks
 * seven Retrofit responses held by the PanelViewModel. If any one succeeded, their bodies are
 * posted to LiveData and the stream counts are saved; otherwise one ErrorState listing every code
 * and message is posted and logged. The first placeholder reads the lists in the shared
 * Ref.ObjectRef holders and, if needed, launches a CacheAllContent coroutine. The fifth reacts to
 * the current user, ErrorState shows its message, and the third is ignored.
 */
package app.home;

import kotlin.NoWhenBranchMatchedException;
import android.os.Bundle;
import app.util.ViewFinder;
import android.util.Log;
import kotlin.text.StringsKt;
import retrofit2.Response;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import android.content.SharedPreferences;

import app.dispatch.AppState;
import app.dispatch.ErrorState;
import app.dispatch.FetchEvent;
import app.dispatch.Placeholder;
import app.dispatch.PrefsHelper;
import app.viewmodel.AppViewModel;
import app.viewmodel.CacheAllContent;
import app.viewmodel.PanelViewModel;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.LiveTvStreams;
import com.lanmelia.iptv.player.data.MoviesStreams;
import com.lanmelia.iptv.player.data.SeriesStreams;
import com.lanmelia.iptv.player.data.epg.Tv;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;

import java.util.Collection;
import java.util.List;

/**
 * Used as a Kotlin Function1, so whatever emits fetch events calls invoke with one FetchEvent at a
 * time.
 */
public final class FetchStateObserver implements Function1 {
    /**
     * Host fragment; its view models, activity and lifecycle state are read on every event.
     */
    public final HomeFragment fragment;
    /**
     * The seven holders below are mutable boxes shared with the code that built this observer, so
     * their element lists are read when the first event arrives, not when the observer is built.
     * The six category and stream lists are cast to Collection without a null check, so each must
     * hold a list by then.
     */
    public final Ref.ObjectRef moviesCategories;
    public final Ref.ObjectRef seriesCategories;
    public final Ref.ObjectRef liveTvCategories;
    public final Ref.ObjectRef movies;
    public final Ref.ObjectRef series;
    public final Ref.ObjectRef liveTvs;
    /**
     * Programmes are passed to the cache job but are not part of the non-empty test that decides
     * whether caching runs.
     */
    public final Ref.ObjectRef programmes;

    public FetchStateObserver(HomeFragment fragment, Ref.ObjectRef moviesCategories, Ref.ObjectRef seriesCategories, Ref.ObjectRef liveTvCategories, Ref.ObjectRef movies, Ref.ObjectRef series, Ref.ObjectRef liveTvs, Ref.ObjectRef programmes) {
        this.fragment = fragment;
        this.moviesCategories = moviesCategories;
        this.seriesCategories = seriesCategories;
        this.liveTvCategories = liveTvCategories;
        this.movies = movies;
        this.series = series;
        this.liveTvs = liveTvs;
        this.programmes = programmes;
    }

    /**
     * Always returns Unit. It dispatches on equality with the Placeholder constants and falls
     * through to an ErrorState check. Any other FetchEvent ends in NoWhenBranchMatchedException.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        MainActivity mainActivity;
        FetchEvent state = (FetchEvent) obj;
        // The third placeholder falls through to the return with no effect, so posting it
        // elsewhere in this method acts as a quiet reset.
        Placeholder placeholderThird = Placeholder.third;
        if (!Intrinsics.areEqual(state, placeholderThird)) {
            // The second placeholder only refreshes the native ad state with (true, false), and
            // only when the host is a MainActivity.
            if (Intrinsics.areEqual(state, Placeholder.second)) {
                FragmentActivity host = this.fragment.getActivity();
                if (host != null && (host instanceof MainActivity)) {
                    ((MainActivity) host).updateNativeAdState(true, false);
                }
            } else {
                // Kept in a local because it is both compared against here and posted later as the
                // success navigation event.
                Placeholder placeholderFirst = Placeholder.first;
                if (Intrinsics.areEqual(state, Placeholder.fourth)) {
                    if (this.fragment.isAdded()) {
                        if (this.fragment.isVisible()) {
                            // All five conditions must hold: added, visible, not detached,
                            // attached to an activity, and network available. If any fails, the
                            // event is dropped, including the ad-state update at the end of this
                            // branch.
                            if (!this.fragment.isDetached() && this.fragment.getActivity() != null && ViewFinder.isNetworkAvailable(this.fragment.requireContext())) {
                                PanelViewModel statsViewModel = this.fragment.getStatsViewModel();
                                Response moviesCategoriesCall = statsViewModel.vodCategoriesResponse;
                                Response seriesCategoriesCall = statsViewModel.seriesCategoriesResponse;
                                Response liveTvCategoriesCall = statsViewModel.liveCategoriesResponse;
                                Response moviesCall = statsViewModel.vodStreamsResponse;
                                Response seriesCall = statsViewModel.seriesStreamsResponse;
                                Response liveTvCall = statsViewModel.liveStreamsResponse;
                                // The response stored as accountInfoResponse stands in this branch
                                // for the EPG call; its body is cast to Tv below.
                                Response epgCall = statsViewModel.accountInfoResponse;
                                // A response that is absent becomes null in this list, and null
                                // never equals TRUE, so a missing call counts the same as a failed
                                // one.
                                Iterable results = (Iterable) CollectionsKt.listOf(new Boolean[]{
                                        moviesCategoriesCall != null ? Boolean.valueOf(moviesCategoriesCall.isSuccessful()) : null,
                                        seriesCategoriesCall != null ? Boolean.valueOf(seriesCategoriesCall.isSuccessful()) : null,
                                        liveTvCategoriesCall != null ? Boolean.valueOf(liveTvCategoriesCall.isSuccessful()) : null,
                                        moviesCall != null ? Boolean.valueOf(moviesCall.isSuccessful()) : null,
                                        seriesCall != null ? Boolean.valueOf(seriesCall.isSuccessful()) : null,
                                        liveTvCall != null ? Boolean.valueOf(liveTvCall.isSuccessful()) : null,
                                        epgCall != null ? Boolean.valueOf(epgCall.isSuccessful()) : null
                                });
                                // The fetched data is published as soon as any of the requests succeeded
                                boolean anySuccessful = false;
                                // The list always has seven entries, so the scan runs and stops at
                                // the first TRUE. For example, [null, false, true, …] sets the
                                // flag at the third entry and reads no further.
                                if (!(results instanceof Collection) || !((Collection) results).isEmpty()) {
                                    for (Object result : results) {
                                        if (Intrinsics.areEqual((Boolean) result, Boolean.TRUE)) {
                                            anySuccessful = true;
                                            break;
                                        }
                                    }
                                }
                                if (anySuccessful) {
                                    // Bodies are posted for every response object that exists, not
                                    // only for the successful ones. Retrofit's body() is null for
                                    // an unsuccessful response, so a failed call posts null to its
                                    // LiveData.
                                    if (moviesCategoriesCall != null) {
                                        statsViewModel.categories.postValue(moviesCategoriesCall.body());
                                    }
                                    if (seriesCategoriesCall != null) {
                                        statsViewModel.seriesCategories.postValue(seriesCategoriesCall.body());
                                    }
                                    if (liveTvCategoriesCall != null) {
                                        statsViewModel.liveCategories.postValue(liveTvCategoriesCall.body());
                                    }
                                    if (moviesCall != null) {
                                        // A stream body that is null is neither posted nor
                                        // counted, unlike the category bodies above.
                                        MoviesStreams mStreams = (MoviesStreams) moviesCall.body();
                                        if (mStreams != null) {
                                            statsViewModel.vodStreams.postValue(mStreams);
                                            // The count is saved under "movies" with apply(),
                                            // which writes asynchronously. The write is skipped
                                            // when PrefsHelper.editor has not been set up.
                                            int size = mStreams.size();
                                            SharedPreferences.Editor editor = PrefsHelper.editor;
                                            if (editor != null) {
                                                SharedPreferences.Editor editorPutInt = editor.putInt("movies", size);
                                                if (editorPutInt != null) {
                                                    editorPutInt.apply();
                                                }
                                            }
                                        }
                                    }
                                    if (seriesCall != null) {
                                        SeriesStreams sStreams = (SeriesStreams) seriesCall.body();
                                        if (sStreams != null) {
                                            statsViewModel.seriesStreams.postValue(sStreams);
                                            // Same pattern as movies, under the key "series".
                                            int size2 = sStreams.size();
                                            SharedPreferences.Editor editor2 = PrefsHelper.editor;
                                            if (editor2 != null) {
                                                SharedPreferences.Editor editorPutInt2 = editor2.putInt("series", size2);
                                                if (editorPutInt2 != null) {
                                                    editorPutInt2.apply();
                                                }
                                            }
                                        }
                                    }
                                    if (liveTvCall != null) {
                                        LiveTvStreams ltStreams = (LiveTvStreams) liveTvCall.body();
                                        if (ltStreams != null) {
                                            // Same pattern under the key "tvs"; here the size is
                                            // read before posting, which has no effect on the
                                            // result.
                                            int size3 = ltStreams.size();
                                            statsViewModel.liveStreams.postValue(ltStreams);
                                            SharedPreferences.Editor editor3 = PrefsHelper.editor;
                                            if (editor3 != null) {
                                                SharedPreferences.Editor editorPutInt3 = editor3.putInt("tvs", size3);
                                                if (editorPutInt3 != null) {
                                                    editorPutInt3.apply();
                                                }
                                            }
                                        }
                                    }
                                    // EPG data is always posted, even as null when the response is
                                    // absent, so observers see it replaced on every successful
                                    // fetch.
                                    statsViewModel.epgData.postValue(epgCall != null ? (Tv) epgCall.body() : null);
                                    // Posted last, after all data posts, so the success event is
                                    // queued behind them on the main thread.
                                    statsViewModel.navigationEvent.postValue(placeholderFirst);
                                } else {
                                    // Built only when none of the seven calls succeeded. Each line
                                    // reads "Label: code message", and an absent response shows as
                                    // "null null"; for example, "Movies: 401 Unauthorized".
                                    // trimIndent strips the shared leading spaces and the blank
                                    // first and last lines.
                                    statsViewModel.navigationEvent.postValue(new ErrorState(StringsKt.trimIndent(new StringBuilder("\n                    MoviesCategories: ")
                                            .append(moviesCategoriesCall != null ? Integer.valueOf(moviesCategoriesCall.code()) : null).append(' ')
                                            .append(moviesCategoriesCall != null ? moviesCategoriesCall.message() : null)
                                            .append("\n                    SeriesCategories: ")
                                            .append(seriesCategoriesCall != null ? Integer.valueOf(seriesCategoriesCall.code()) : null).append(' ')
                                            .append(seriesCategoriesCall != null ? seriesCategoriesCall.message() : null)
                                            .append("\n                    LiveTvCategories: ")
                                            .append(liveTvCategoriesCall != null ? Integer.valueOf(liveTvCategoriesCall.code()) : null).append(' ')
                                            .append(liveTvCategoriesCall != null ? liveTvCategoriesCall.message() : null)
                                            .append("\n                    Movies: ")
                                            .append(moviesCall != null ? Integer.valueOf(moviesCall.code()) : null).append(' ')
                                            .append(moviesCall != null ? moviesCall.message() : null)
                                            .append("\n                    Series: ")
                                            .append(seriesCall != null ? Integer.valueOf(seriesCall.code()) : null).append(' ')
                                            .append(seriesCall != null ? seriesCall.message() : null)
                                            .append("\n                    LiveTv: ")
                                            .append(liveTvCall != null ? Integer.valueOf(liveTvCall.code()) : null).append(' ')
                                            .append(liveTvCall != null ? liveTvCall.message() : null)
                                            .append("\n                    Epg: ")
                                            .append(epgCall != null ? Integer.valueOf(epgCall.code()) : null).append(' ')
                                            .append(epgCall != null ? epgCall.message() : null).append("\n                ")
                                            .toString())));
                                    // Logs the same report under the tag "MainViewModel", with an
                                    // extra "fetchAllData failed:" header line.
                                    Log.e("MainViewModel", StringsKt.trimIndent(new StringBuilder("\n                    fetchAllData failed:\n                    MoviesCategories: ")
                                            .append(moviesCategoriesCall != null ? Integer.valueOf(moviesCategoriesCall.code()) : null).append(' ')
                                            .append(moviesCategoriesCall != null ? moviesCategoriesCall.message() : null)
                                            .append("\n                    SeriesCategories: ")
                                            .append(seriesCategoriesCall != null ? Integer.valueOf(seriesCategoriesCall.code()) : null).append(' ')
                                            .append(seriesCategoriesCall != null ? seriesCategoriesCall.message() : null)
                                            .append("\n                    LiveTvCategories: ")
                                            .append(liveTvCategoriesCall != null ? Integer.valueOf(liveTvCategoriesCall.code()) : null).append(' ')
                                            .append(liveTvCategoriesCall != null ? liveTvCategoriesCall.message() : null)
                                            .append("\n                    Movies: ")
                                            .append(moviesCall != null ? Integer.valueOf(moviesCall.code()) : null).append(' ')
                                            .append(moviesCall != null ? moviesCall.message() : null)
                                            .append("\n                    Series: ")
                                            .append(seriesCall != null ? Integer.valueOf(seriesCall.code()) : null).append(' ')
                                            .append(seriesCall != null ? seriesCall.message() : null)
                                            .append("\n                    LiveTv: ")
                                            .append(liveTvCall != null ? Integer.valueOf(liveTvCall.code()) : null).append(' ')
                                            .append(liveTvCall != null ? liveTvCall.message() : null)
                                            .append("\n                    Epg: ")
                                            .append(epgCall != null ? Integer.valueOf(epgCall.code()) : null).append(' ')
                                            .append(epgCall != null ? epgCall.message() : null)
                                            .append("\n                ").toString()));
                                }
                                // Runs after both the success and the failure paths, but only once
                                // the guard above has passed.
                                FragmentActivity host2 = this.fragment.getActivity();
                                if (host2 != null && (host2 instanceof MainActivity)) {
                                    ((MainActivity) host2).updateNativeAdState(true, false);
                                }
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(state, placeholderFirst)) {
                    // Caching runs only when the content view model is not yet marked loaded and
                    // at least one of the six category or stream lists is non-empty. For example,
                    // six empty lists with programmes present launch nothing.
                    if (!this.fragment.getContentViewModel().loaded
                            && (!((Collection) this.moviesCategories.element).isEmpty()
                            || !((Collection) this.seriesCategories.element).isEmpty()
                            || !((Collection) this.liveTvCategories.element).isEmpty()
                            || !((Collection) this.movies.element).isEmpty()
                            || !((Collection) this.series.element).isEmpty()
                            || !((Collection) this.liveTvs.element).isEmpty())) {
                        List list = (List) this.moviesCategories.element;
                        List list2 = (List) this.seriesCategories.element;
                        List list3 = (List) this.liveTvCategories.element;
                        List list4 = (List) this.movies.element;
                        List list5 = (List) this.series.element;
                        List list6 = (List) this.liveTvs.element;
                        List list7 = (List) this.programmes.element;
                        AppViewModel contentViewModel = this.fragment.getContentViewModel();
                        // The fragment is wrapped in a HomeCallbacks built with 11 and handed to
                        // the cache job along with the seven lists.
                        HomeCallbacks callback = new HomeCallbacks(this.fragment, 11);
                        // Kotlin parameter checks: a null list throws here, naming that list,
                        // before any coroutine starts.
                        Intrinsics.checkNotNullParameter(list, "moviesCategories");
                        Intrinsics.checkNotNullParameter(list2, "seriesCategories");
                        Intrinsics.checkNotNullParameter(list3, "liveTvsCategories");
                        Intrinsics.checkNotNullParameter(list4, "movies");
                        Intrinsics.checkNotNullParameter(list5, "series");
                        Intrinsics.checkNotNullParameter(list6, "liveTvs");
                        Intrinsics.checkNotNullParameter(list7, "programmes");
                        // Launched in the content view model's viewModelScope, so the job is tied
                        // to that view model's lifetime rather than the fragment's.
                        // CoroutineStart.DEFAULT schedules it at once.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(contentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheAllContent(contentViewModel, list, list2, list3, list4, list5, list6, list7, callback, null));
                    }
                    // The ad state changes to (true, true) on every first event, whether or not
                    // caching was launched.
                    FragmentActivity host3 = this.fragment.getActivity();
                    if (host3 != null && (host3 instanceof MainActivity)) {
                        ((MainActivity) host3).updateNativeAdState(true, true);
                    }
                } else if (Intrinsics.areEqual(state, Placeholder.fifth)) {
                    // With no current user, this branch only clears the notifications flag at the
                    // end.
                    User user = AppState.currentUser;
                    if (user != null) {
                        FragmentActivity host4 = this.fragment.getActivity();
                        if (host4 instanceof MainActivity) {
                            // A host that is not a MainActivity yields null, which skips all user
                            // handling below.
                            mainActivity = (MainActivity) host4;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            // Posts the literal string "null" as the error message, not a null
                            // reference.
                            this.fragment.getStatsViewModel().errorMessage.postValue("null");
                            // A user of type "other" stays on this screen. It starts the content
                            // sync, turns ads on, records the fetch time and hides the ad panel
                            // with (false, false).
                            if (Intrinsics.areEqual(user.getType(), "other")) {
                                this.fragment.startContentSync();
                                AppState.adsEnabled = true;
                                long currentTimeMillis = System.currentTimeMillis();
                                SharedPreferences.Editor editor4 = PrefsHelper.editor;
                                if (editor4 != null) {
                                    // The fetch timestamp is stored in epoch milliseconds under
                                    // "prefs_fetched_time", the same key the live TV loader
                                    // writes.
                                    SharedPreferences.Editor editorPutLong = editor4.putLong("prefs_fetched_time", currentTimeMillis);
                                    if (editorPutLong != null) {
                                        editorPutLong.apply();
                                    }
                                }
                                mainActivity.updateNativeAdState(false, false);
                                // Posts the third placeholder, which this observer ignores, so the
                                // fifth event is not handled twice.
                                this.fragment.getStatsViewModel().navigationEvent.postValue(placeholderThird);
                            } else {
                                // Every other user type navigates to the boot_animation
                                // destination before starting the sync. The cast cannot fail,
                                // because mainActivity was already confirmed non-null from the
                                // same getActivity result.
                                FragmentActivity host5 = this.fragment.getActivity();
                                if (host5 != null) {
                                    ((MainActivity) host5).getNavController().navigate(R.id.boot_animation, (Bundle) null);
                                }
                                this.fragment.startContentSync();
                                mainActivity.setPanelVisible(false);
                                this.fragment.getStatsViewModel().navigationEvent.postValue(placeholderThird);
                            }
                        }
                    }
                    // Runs for every fifth event, whether or not a user or a MainActivity was
                    // found.
                    AppState.notificationsEnabled = false;
                } else {
                    // ErrorState is the only event type accepted outside the Placeholder
                    // constants.
                    if (!(state instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The message is shown only when the host is a MainActivity; otherwise the
                    // error is dropped without a trace.
                    FragmentActivity host6 = this.fragment.getActivity();
                    if (host6 != null && (host6 instanceof MainActivity)) {
                        ((MainActivity) host6).showMessage(((ErrorState) state).message);
                    }
                }
            }
        }
        // The same Unit is returned on every path that does not throw.
        return Unit.INSTANCE;
    }
}
