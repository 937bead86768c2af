package app.home;

import android.content.SharedPreferences;

import app.dispatch.AppState;
import app.dispatch.ErrorState;
import app.dispatch.FetchState;
import app.dispatch.Placeholder;
import app.dispatch.PrefsHelper;
import app.viewmodel.AppViewModel;
import app.viewmodel.CacheAllContent;
import app.viewmodel.ContentViewModel;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.LiveTvStreams;
import com.lanmelia.iptv.player.data.MoviesStreams;
import com.lanmelia.iptv.player.data.SeriesStreams;
import com.lanmelia.iptv.player.data.epg.Tv;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;
import j.i_2;
import ma.j_2;
import ma.s_2;
import X9.v_2;

import java.util.Collection;
import java.util.List;

/**
 * Reacts to each FetchState. Placeholder values pick a branch, ErrorState shows its message, and
 * any other state throws.
 */
public final class FetchStateObserver implements la.l_2 {
    public final HomeFragment fragment;
    public final s_2 moviesCategories;
    public final s_2 seriesCategories;
    public final s_2 liveTvCategories;
    public final s_2 movies;
    public final s_2 series;
    public final s_2 liveTvs;
    public final s_2 programmes;

    public FetchStateObserver(HomeFragment fragment, s_2 moviesCategories, s_2 seriesCategories, s_2 liveTvCategories, s_2 movies, s_2 series, s_2 liveTvs, s_2 programmes) {
        this.fragment = fragment;
        this.moviesCategories = moviesCategories;
        this.seriesCategories = seriesCategories;
        this.liveTvCategories = liveTvCategories;
        this.movies = movies;
        this.series = series;
        this.liveTvs = liveTvs;
        this.programmes = programmes;
    }

    @Override // la.l_2
    public final Object invoke(Object obj) {
        MainActivity mainActivity;
        FetchState state = (FetchState) obj;
        Placeholder placeholderThird = Placeholder.third;
        // third is ignored: nothing runs and the method simply returns.
        if (!j_2.a(state, placeholderThird)) {
            // second only refreshes the native ad state.
            if (j_2.a(state, Placeholder.second)) {
                i_2 host = this.fragment.g();
                if (host != null && (host instanceof MainActivity)) {
                    ((MainActivity) host).updateNativeAdState(true, false);
                }
            } else {
                Placeholder placeholderFirst = Placeholder.first;
                if (j_2.a(state, Placeholder.fourth)) {
                    // fourth: every guard here must pass, or nothing happens at all, not even the
                    // ad update at the end of this branch.
                    if (this.fragment.t()) {
                        if (this.fragment.w()) {
                            if (!this.fragment.c0 && this.fragment.g() != null && N4.a_2.x(this.fragment.R())) {
                                ContentViewModel statsViewModel = this.fragment.getStatsViewModel();
                                Na.S_2 moviesCategoriesCall = statsViewModel.pendingCallV;
                                Na.S_2 seriesCategoriesCall = statsViewModel.pendingCallX;
                                Na.S_2 liveTvCategoriesCall = statsViewModel.pendingCallZ;
                                Na.S_2 moviesCall = statsViewModel.pendingCallW;
                                Na.S_2 seriesCall = statsViewModel.pendingCallY;
                                Na.S_2 liveTvCall = statsViewModel.pendingCallA;
                                Na.S_2 epgCall = statsViewModel.pendingCallB;
                                // One entry per request in a fixed order. A request that was never
                                // set adds null instead of a flag.
                                Iterable results = (Iterable) Y9.l_2.U(new Boolean[]{
                                        moviesCategoriesCall != null ? Boolean.valueOf(moviesCategoriesCall.a.isSuccessful()) : null,
                                        seriesCategoriesCall != null ? Boolean.valueOf(seriesCategoriesCall.a.isSuccessful()) : null,
                                        liveTvCategoriesCall != null ? Boolean.valueOf(liveTvCategoriesCall.a.isSuccessful()) : null,
                                        moviesCall != null ? Boolean.valueOf(moviesCall.a.isSuccessful()) : null,
                                        seriesCall != null ? Boolean.valueOf(seriesCall.a.isSuccessful()) : null,
                                        liveTvCall != null ? Boolean.valueOf(liveTvCall.a.isSuccessful()) : null,
                                        epgCall != null ? Boolean.valueOf(epgCall.a.isSuccessful()) : null
                                });
                                // The fetched data is published as soon as any of the requests succeeded
                                boolean anySuccessful = false;
                                // An empty Collection leaves anySuccessful false, so the error
                                // path runs.
                                if (!(results instanceof Collection) || !((Collection) results).isEmpty()) {
                                    for (Object result : results) {
                                        // The loop stops at the first success; null and false
                                        // entries do not count.
                                        if (j_2.a((Boolean) result, Boolean.TRUE)) {
                                            anySuccessful = true;
                                            break;
                                        }
                                    }
                                }
                                // After any success, every non-null request's body is published,
                                // including requests whose own response failed.
                                if (anySuccessful) {
                                    if (moviesCategoriesCall != null) {
                                        // Category bodies are passed on as they are, null
                                        // included; stream bodies below are only passed when
                                        // non-null.
                                        statsViewModel.categories.i(moviesCategoriesCall.b);
                                    }
                                    if (seriesCategoriesCall != null) {
                                        statsViewModel.vodInfo.i(seriesCategoriesCall.b);
                                    }
                                    if (liveTvCategoriesCall != null) {
                                        statsViewModel.seriesInfo.i(liveTvCategoriesCall.b);
                                    }
                                    if (moviesCall != null) {
                                        MoviesStreams mStreams = (MoviesStreams) moviesCall.b;
                                        if (mStreams != null) {
                                            statsViewModel.favorites.i(mStreams);
                                            // Counts are saved under "movies", "series" and "tvs"
                                            // only when the body is non-null, e.g. 250 series
                                            // stores "series" = 250.
                                            int size = mStreams.size();
                                            SharedPreferences.Editor editor = PrefsHelper.editor;
                                            // Without an editor the count is silently not saved.
                                            if (editor != null) {
                                                SharedPreferences.Editor editorPutInt = editor.putInt("movies", size);
                                                if (editorPutInt != null) {
                                                    editorPutInt.apply();
                                                }
                                            }
                                        }
                                    }
                                    if (seriesCall != null) {
                                        SeriesStreams sStreams = (SeriesStreams) seriesCall.b;
                                        if (sStreams != null) {
                                            statsViewModel.recents.i(sStreams);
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
                                        LiveTvStreams ltStreams = (LiveTvStreams) liveTvCall.b;
                                        if (ltStreams != null) {
                                            int size3 = ltStreams.size();
                                            statsViewModel.searchResults.i(ltStreams);
                                            SharedPreferences.Editor editor3 = PrefsHelper.editor;
                                            if (editor3 != null) {
                                                SharedPreferences.Editor editorPutInt3 = editor3.putInt("tvs", size3);
                                                if (editorPutInt3 != null) {
                                                    editorPutInt3.apply();
                                                }
                                            }
                                        }
                                    }
                                    // EPG is always published, as null when its request was never
                                    // set.
                                    statsViewModel.epgData.i(epgCall != null ? (Tv) epgCall.b : null);
                                    // Sent last, after every result above has been handed over.
                                    statsViewModel.navigationEvent.i(placeholderFirst);
                                } else {
                                    // Each line reads "<name>: <code> <message>". A request that
                                    // was never set shows "null null", and a failed one might read
                                    // "Movies: 404 Not Found".
                                    statsViewModel.navigationEvent.i(new ErrorState(ua.k.M(new StringBuilder("\n                    MoviesCategories: ")
                                            .append(moviesCategoriesCall != null ? Integer.valueOf(moviesCategoriesCall.a.code()) : null).append(' ')
                                            .append(moviesCategoriesCall != null ? moviesCategoriesCall.a.message() : null)
                                            .append("\n                    SeriesCategories: ")
                                            .append(seriesCategoriesCall != null ? Integer.valueOf(seriesCategoriesCall.a.code()) : null).append(' ')
                                            .append(seriesCategoriesCall != null ? seriesCategoriesCall.a.message() : null)
                                            .append("\n                    LiveTvCategories: ")
                                            .append(liveTvCategoriesCall != null ? Integer.valueOf(liveTvCategoriesCall.a.code()) : null).append(' ')
                                            .append(liveTvCategoriesCall != null ? liveTvCategoriesCall.a.message() : null)
                                            .append("\n                    Movies: ")
                                            .append(moviesCall != null ? Integer.valueOf(moviesCall.a.code()) : null).append(' ')
                                            .append(moviesCall != null ? moviesCall.a.message() : null)
                                            .append("\n                    Series: ")
                                            .append(seriesCall != null ? Integer.valueOf(seriesCall.a.code()) : null).append(' ')
                                            .append(seriesCall != null ? seriesCall.a.message() : null)
                                            .append("\n                    LiveTv: ")
                                            .append(liveTvCall != null ? Integer.valueOf(liveTvCall.a.code()) : null).append(' ')
                                            .append(liveTvCall != null ? liveTvCall.a.message() : null)
                                            .append("\n                    Epg: ")
                                            .append(epgCall != null ? Integer.valueOf(epgCall.a.code()) : null).append(' ')
                                            .append(epgCall != null ? epgCall.a.message() : null).append("\n                ")
                                            .toString())));
                                    // Logs the same report under the "MainViewModel" tag, with an
                                    // extra "fetchAllData failed:" header.
                                    N4.a_2.i("MainViewModel", ua.k.M(new StringBuilder("\n                    fetchAllData failed:\n                    MoviesCategories: ")
                                            .append(moviesCategoriesCall != null ? Integer.valueOf(moviesCategoriesCall.a.code()) : null).append(' ')
                                            .append(moviesCategoriesCall != null ? moviesCategoriesCall.a.message() : null)
                                            .append("\n                    SeriesCategories: ")
                                            .append(seriesCategoriesCall != null ? Integer.valueOf(seriesCategoriesCall.a.code()) : null).append(' ')
                                            .append(seriesCategoriesCall != null ? seriesCategoriesCall.a.message() : null)
                                            .append("\n                    LiveTvCategories: ")
                                            .append(liveTvCategoriesCall != null ? Integer.valueOf(liveTvCategoriesCall.a.code()) : null).append(' ')
                                            .append(liveTvCategoriesCall != null ? liveTvCategoriesCall.a.message() : null)
                                            .append("\n                    Movies: ")
                                            .append(moviesCall != null ? Integer.valueOf(moviesCall.a.code()) : null).append(' ')
                                            .append(moviesCall != null ? moviesCall.a.message() : null)
                                            .append("\n                    Series: ")
                                            .append(seriesCall != null ? Integer.valueOf(seriesCall.a.code()) : null).append(' ')
                                            .append(seriesCall != null ? seriesCall.a.message() : null)
                                            .append("\n                    LiveTv: ")
                                            .append(liveTvCall != null ? Integer.valueOf(liveTvCall.a.code()) : null).append(' ')
                                            .append(liveTvCall != null ? liveTvCall.a.message() : null)
                                            .append("\n                    Epg: ")
                                            .append(epgCall != null ? Integer.valueOf(epgCall.a.code()) : null).append(' ')
                                            .append(epgCall != null ? epgCall.a.message() : null)
                                            .append("\n                ").toString()));
                                }
                                // Reached on both success and failure, but only when the guards
                                // above passed.
                                i_2 host2 = this.fragment.g();
                                if (host2 != null && (host2 instanceof MainActivity)) {
                                    ((MainActivity) host2).updateNativeAdState(true, false);
                                }
                            }
                        }
                    }
                } else if (j_2.a(state, placeholderFirst)) {
                    // Caches only when content is not yet loaded and at least one of the six lists
                    // is non-empty. programmes does not count toward this but is cached too. The
                    // holders must contain non-null collections here, or isEmpty cannot be called.
                    if (!this.fragment.getContentViewModel().loaded
                            && (!((Collection) this.moviesCategories.C).isEmpty()
                            || !((Collection) this.seriesCategories.C).isEmpty()
                            || !((Collection) this.liveTvCategories.C).isEmpty()
                            || !((Collection) this.movies.C).isEmpty()
                            || !((Collection) this.series.C).isEmpty()
                            || !((Collection) this.liveTvs.C).isEmpty())) {
                        List list = (List) this.moviesCategories.C;
                        List list2 = (List) this.seriesCategories.C;
                        List list3 = (List) this.liveTvCategories.C;
                        List list4 = (List) this.movies.C;
                        List list5 = (List) this.series.C;
                        List list6 = (List) this.liveTvs.C;
                        List list7 = (List) this.programmes.C;
                        AppViewModel contentViewModel = this.fragment.getContentViewModel();
                        // Code 11 here; the live-TV-only caching in LiveTvListLoader uses 10.
                        HomeCallbacks callback = new HomeCallbacks(this.fragment, 11);
                        j_2.f(list, "moviesCategories");
                        j_2.f(list2, "seriesCategories");
                        j_2.f(list3, "liveTvsCategories");
                        j_2.f(list4, "movies");
                        j_2.f(list5, "series");
                        j_2.f(list6, "liveTvs");
                        j_2.f(list7, "programmes");
                        wa.z_2.s(androidx.lifecycle.h0_2.j(contentViewModel), null, 0, new CacheAllContent(contentViewModel, list, list2, list3, list4, list5, list6, list7, callback, null), 3);
                    }
                    // The ad state is updated whether or not caching started.
                    i_2 host3 = this.fragment.g();
                    if (host3 != null && (host3 instanceof MainActivity)) {
                        ((MainActivity) host3).updateNativeAdState(true, true);
                    }
                } else if (j_2.a(state, Placeholder.fifth)) {
                    // fifth needs a current user and a MainActivity host; without them, only
                    // notificationsEnabled is cleared.
                    User user = AppState.currentUser;
                    if (user != null) {
                        i_2 host4 = this.fragment.g();
                        if (host4 instanceof MainActivity) {
                            mainActivity = (MainActivity) host4;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            this.fragment.getStatsViewModel().errorMessage.i("null");
                            // Type "other" turns ads on and records the fetch time, while other
                            // types go through the R.id.boot_animation call and hide the panel.
                            // Both paths start the content sync and end by posting third, the
                            // state skipped at the top of this method.
                            if (j_2.a(user.getType(), "other")) {
                                this.fragment.startContentSync();
                                AppState.adsEnabled = true;
                                long currentTimeMillis = System.currentTimeMillis();
                                // Same "prefs_fetched_time" key that LiveTvListLoader writes; with
                                // no editor nothing is written.
                                SharedPreferences.Editor editor4 = PrefsHelper.editor;
                                if (editor4 != null) {
                                    SharedPreferences.Editor editorPutLong = editor4.putLong("prefs_fetched_time", currentTimeMillis);
                                    if (editorPutLong != null) {
                                        editorPutLong.apply();
                                    }
                                }
                                // Passes (false, false), unlike the (true, …) calls in the other
                                // branches.
                                mainActivity.updateNativeAdState(false, false);
                                this.fragment.getStatsViewModel().navigationEvent.i(placeholderThird);
                            } else {
                                i_2 host5 = this.fragment.g();
                                if (host5 != null) {
                                    com.bumptech.glide.d_2.m(host5).l(R.id.boot_animation, null);
                                }
                                this.fragment.startContentSync();
                                mainActivity.setPanelVisible(false);
                                this.fragment.getStatsViewModel().navigationEvent.i(placeholderThird);
                            }
                        }
                    }
                    // Runs for every fifth state, with or without a user or host.
                    AppState.notificationsEnabled = false;
                } else {
                    // Any state not matched above must be an ErrorState; anything else throws.
                    if (!(state instanceof ErrorState)) {
                        throw new Ba.D_2(5, false);
                    }
                    // The message is only shown when the host is a MainActivity.
                    i_2 host6 = this.fragment.g();
                    if (host6 != null && (host6 instanceof MainActivity)) {
                        ((MainActivity) host6).showMessage(((ErrorState) state).message);
                    }
                }
            }
        }
        return v_2.a;
    }
}
