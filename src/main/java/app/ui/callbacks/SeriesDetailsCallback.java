/*
 * Receives the results of asynchronous loads for the series details screen and applies them to its
 * views and view models, with mode picking the kind of result. Mode 0 takes the series info. It
 * builds a stream URL for each episode, appends the episodes to the shared item list, and fills
 * release date, run time, genre and plot. It then publishes cover and episodes and either starts a
 * tmdb lookup, whose credits and loading state return through new instances in modes 3 and 4, or
 * falls back to local details. Modes 1, 2 and the default react to loading, favorite and
 * episode-done flags, and every mode returns Unit.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.ui.util.DetailsText;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import android.view.View;
import android.widget.TextView;

import config.AppConfig;
import media.MediaRepository;
import app.dispatch.AppState;
import app.dispatch.FunctionObserver;
import api.MovieRepository;
import api.MovieRepositoryProvider;
import app.util.ViewFinder;
import app.viewmodel.FilterViewModel;
import app.viewmodel.TmdbFetchContinuation;
import app.viewmodel.TmdbViewModel;
import app.viewmodel.ViewModelFactory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.data.series.Info;
import com.lanmelia.iptv.player.data.series.SeriesInfo;
import com.lanmelia.iptv.player.data.tmdb.Backdrop;
import com.lanmelia.iptv.player.data.tmdb.Cast;
import com.lanmelia.iptv.player.data.tmdb.Result;
import com.lanmelia.iptv.player.data.tmdb.SeriesTmdb;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class SeriesDetailsCallback implements Function1 {

    /**
     * Chooses the branch in invoke and so the expected argument type: SeriesInfo for 0, SeriesTmdb
     * for 3, and Boolean for 1, 2, 4 and any other value. A mismatch throws ClassCastException.
     */
    public final int mode;

    public final SeriesDetailsActivity activity;

    public SeriesDetailsCallback(SeriesDetailsActivity seriesDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = seriesDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        switch (this.mode) {
            case 0: {
                SeriesInfo seriesInfo = (SeriesInfo) obj;
                // A null SeriesInfo changes nothing; only Unit is returned.
                if (seriesInfo != null) {
                    Map<String, List<Episode>> episodes = seriesInfo.getEpisodes();
                    if (episodes != null) {
                        // The map holds episodes grouped per key. All groups are flattened into
                        // one list, in the map's iteration order, before URLs are built.
                        Iterable<List<Episode>> groups = episodes.values();
                        ArrayList<Episode> flattened = new ArrayList<>();
                        for (List<Episode> group : groups) {
                            CollectionsKt.addAll(flattened, group);
                        }
                        // While AppState.currentUser is null, each episode is skipped: no URL is
                        // built and nothing is added. The user is read again for each episode.
                        for (Episode episode : (List<Episode>) new ArrayList(flattened)) {
                            User user = AppState.currentUser;
                            if (user != null) {
                                String hostUrl = user.getHostUrl();
                                String type = episode.getType();
                                String userName = user.getUserName();
                                String password = user.getPassword();
                                int streamId = episode.getStreamId();
                                String containerExtension = episode.getContainerExtension();
                                // host/type/user/password/streamId.extension
                                episode.setStream_url(hostUrl + "/" + type + "/" + userName + "/" + password + "/"
                                        + streamId + "." + containerExtension);
                                // Each episode is appended to the shared AppState.itemList after
                                // whatever it already holds; that list, not the local one, feeds
                                // currentEpisode and the view model below.
                                AppState.itemList.add(episode);
                            }
                        }
                    } else {
                        // With no episode map, the episode area gets its empty background and the
                        // spinner is hidden.
                        seriesDetailsActivity.getBinding().episodesContainer.setBackgroundResource(2131230933);
                        seriesDetailsActivity.getBinding().episodesProgress.setVisibility(View.GONE);
                    }
                    ArrayList episodeList = AppState.itemList;
                    // currentEpisode becomes the first element of the shared list, and keeps its
                    // old value when the list is empty.
                    if (!episodeList.isEmpty()) {
                        seriesDetailsActivity.currentEpisode = (Episode) episodeList.get(0);
                    }
                    // The info fields below follow one pattern: null info, a null value and an
                    // empty string all count as missing. A missing release date, genre or plot
                    // hides its view, while a missing run time leaves its view untouched.
                    Info info = seriesInfo.getInfo();
                    if (info != null) {
                        String releaseDate = info.getReleaseDate();
                        if (releaseDate != null) {
                            if (releaseDate.length() <= 0) {
                                releaseDate = null;
                            }
                            if (releaseDate != null) {
                                seriesDetailsActivity.getBinding().releaseDateText.setText(DetailsText.formatReleaseDate(releaseDate));
                            } else {
                                seriesDetailsActivity.getBinding().releaseDateText.setVisibility(View.GONE);
                            }
                        } else {
                            seriesDetailsActivity.getBinding().releaseDateText.setVisibility(View.GONE);
                        }
                    } else {
                        seriesDetailsActivity.getBinding().releaseDateText.setVisibility(View.GONE);
                    }
                    Info info2 = seriesInfo.getInfo();
                    if (info2 != null) {
                        String episodeRunTime = info2.getEpisode_run_time();
                        if (episodeRunTime != null) {
                            if (episodeRunTime.length() <= 0) {
                                episodeRunTime = null;
                            }
                            if (episodeRunTime != null) {
                                TextView runTimeView = seriesDetailsActivity.getBinding().runTimeText;
                                // Run time is whole minutes as text. '135' gives 2h 15m, '60'
                                // gives 1h 0m, and '45' gives 45m with no hour part. '0' or a
                                // non-number such as '45 min' sets empty text.
                                Integer minutes = StringsKt.toIntOrNull(episodeRunTime);
                                String text = "";
                                if (minutes != null) {
                                    int totalMinutes = minutes;
                                    if (totalMinutes != 0) {
                                        int hours = totalMinutes / 60;
                                        int rest = totalMinutes % 60;
                                        text = hours > 0 ? hours + "h " + rest + "m" : rest + "m";
                                    }
                                }
                                runTimeView.setText(text);
                            }
                        }
                    }
                    Info info3 = seriesInfo.getInfo();
                    if (info3 != null) {
                        String genre = info3.getGenre();
                        if (genre != null) {
                            if (genre.length() <= 0) {
                                genre = null;
                            }
                            if (genre != null) {
                                seriesDetailsActivity.getBinding().genreText.setText(genre);
                            } else {
                                seriesDetailsActivity.getBinding().genreText.setVisibility(View.GONE);
                            }
                        } else {
                            seriesDetailsActivity.getBinding().genreText.setVisibility(View.GONE);
                        }
                    } else {
                        seriesDetailsActivity.getBinding().genreText.setVisibility(View.GONE);
                    }
                    Info info4 = seriesInfo.getInfo();
                    if (info4 != null) {
                        String plot = info4.getPlot();
                        if (plot != null) {
                            if (plot.length() <= 0) {
                                plot = null;
                            }
                            if (plot != null) {
                                seriesDetailsActivity.getBinding().plotText.setText(plot);
                            } else {
                                // A missing plot hides the whole plot layout, not only the text
                                // view.
                                seriesDetailsActivity.getBinding().plotLayout.setVisibility(View.GONE);
                            }
                        } else {
                            seriesDetailsActivity.getBinding().plotLayout.setVisibility(View.GONE);
                        }
                    } else {
                        seriesDetailsActivity.getBinding().plotLayout.setVisibility(View.GONE);
                    }
                    FilterViewModel viewModel = (FilterViewModel) seriesDetailsActivity.optionsViewModel.getValue();
                    Series series = seriesDetailsActivity.series;
                    String cover;
                    if (series != null) {
                        cover = series.getCover();
                    } else {
                        cover = null;
                    }
                    // The activity's series and its cover must already be set; otherwise
                    // checkNotNull throws NullPointerException before anything is published.
                    Intrinsics.checkNotNull(cover);
                    viewModel.seriesCover.setValue(cover);
                    ((FilterViewModel) seriesDetailsActivity.optionsViewModel.getValue()).episodes.setValue(episodeList);
                    Info info5 = seriesInfo.getInfo();
                    if (info5 != null) {
                        String tmdb = info5.getTmdb();
                        if (tmdb != null) {
                            if (tmdb.length() <= 0) {
                                tmdb = null;
                            }
                            if (tmdb != null) {
                                // A TmdbViewModel is built on a fresh MovieRepository and
                                // MediaRepository and fetched from the activity's ViewModelStore
                                // under the key ViewModelProvider uses by default. If a model is
                                // already stored under that key, it is reused and the new factory
                                // goes unused.
                                MovieRepository movieRepository = MovieRepositoryProvider.create();
                                MediaRepository mediaRepository = new MediaRepository(movieRepository);
                                ViewModelFactory factory = new ViewModelFactory(2, new TmdbViewModelInitializer(mediaRepository, 1));
                                ViewModelProvider provider = new ViewModelProvider(seriesDetailsActivity.getViewModelStore(), factory, seriesDetailsActivity.getDefaultViewModelCreationExtras());
                                KClass kClass = Reflection.getOrCreateKotlinClass(TmdbViewModel.class);
                                String qualifiedName = kClass.getQualifiedName();
                                // getQualifiedName is null only for local or anonymous classes,
                                // which cannot serve as view models.
                                if (qualifiedName == null) {
                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels"
                                            .toString());
                                }
                                TmdbViewModel tmdbViewModel = (TmdbViewModel) provider.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
                                // Credits feed mode 3 and the loading flag feeds mode 4 of new
                                // callbacks on this activity. Both observers follow the activity's
                                // lifecycle, and each run of mode 0 reaching here adds another
                                // pair.
                                tmdbViewModel.credits.observe(seriesDetailsActivity,
                                        new FunctionObserver(new SeriesDetailsCallback(seriesDetailsActivity, 3), 14, false));
                                tmdbViewModel.isLoading.observe(seriesDetailsActivity,
                                        new FunctionObserver(new SeriesDetailsCallback(seriesDetailsActivity, 4), 14, false));
                                User user = AppState.currentUser;
                                // A logged-in user is required here; checkNotNull throws
                                // NullPointerException when AppState.currentUser is null.
                                Intrinsics.checkNotNull(user);
                                String expDate = user.getExpDate();
                                boolean expired = false;
                                try {
                                    // expDate holds seconds since the epoch and is scaled to
                                    // milliseconds, so '1000' becomes 1000000 ms; the account is
                                    // expired when that instant is before now. A null or
                                    // non-numeric value throws NumberFormatException, which is
                                    // caught.
                                    long expiresAt = Long.parseLong(expDate) * 1000;
                                    expired = new Date(expiresAt).before(new Date());
                                } catch (Exception e) {
                                    // an unreadable expiry date counts as not expired
                                }
                                // An unexpired account starts the fetch on the IO dispatcher with
                                // the tmdb id and the configured key, and the job is kept on the
                                // view model. An expired one only hides the tmdb section, without
                                // loading the fallback details.
                                if (!expired) {
                                    String apiKey = AppConfig.tmdbApiKey;
                                    tmdbViewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(tmdbViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TmdbFetchContinuation(tmdbViewModel, tmdb, apiKey, null));
                                    return unit;
                                }
                                seriesDetailsActivity.getBinding().tmdbSection.setVisibility(View.GONE);
                                return unit;
                            }
                        }
                    }
                    // Reached when info is null or its tmdb id is null or empty: local details are
                    // loaded and the tmdb section is hidden.
                    seriesDetailsActivity.loadFallbackDetails();
                    seriesDetailsActivity.getBinding().tmdbSection.setVisibility(View.GONE);
                }
                return unit;
            }
            case 1: {
                Boolean isLoading = (Boolean) obj;
                // Only true changes anything. False leaves visibility to mode
                // 4.
                if (isLoading) {
                    seriesDetailsActivity.getBinding().tmdbSection.setVisibility(View.VISIBLE);
                }
                return unit;
            }
            case 2: {
                Boolean isFavorite = (Boolean) obj;
                Series series = seriesDetailsActivity.series;
                // Mode 2 needs the activity's series to be set. The new flag is stored on it and
                // then read back to choose the button icon.
                Intrinsics.checkNotNull(series);
                series.setFavorite(isFavorite);
                Series series2 = seriesDetailsActivity.series;
                Intrinsics.checkNotNull(series2);
                if (series2.isFavorite()) {
                    seriesDetailsActivity.getBinding().favoriteButton.setImageResource(2131231198);
                } else {
                    seriesDetailsActivity.getBinding().favoriteButton.setImageResource(2131231487);
                }
                // The toast text is picked from the incoming flag, which is the same value just
                // stored on the series.
                String string = seriesDetailsActivity.getString(isFavorite.booleanValue() ? 2132017189 : 2132017728);
                ViewFinder.showToast(seriesDetailsActivity, string, 1, 1);
                return unit;
            }
            case 3: {
                SeriesTmdb seriesTmdb = (SeriesTmdb) obj;
                // The rating shows only when the average is above zero, as a percentage truncated
                // toward zero: 7.46 gives (int) 74.6, shown as 74%. Otherwise the rating layout
                // keeps its current visibility.
                if (seriesTmdb.getVote_average() > 0.0) {
                    seriesDetailsActivity.getBinding().ratingText.setText((int) (seriesTmdb.getVote_average() * 10) + "%");
                    seriesDetailsActivity.getBinding().ratingLayout.setVisibility(View.VISIBLE);
                }
                // Videos, cast and backdrops are published to the view model as received. A null
                // videos, credits or images object throws NullPointerException on the getter
                // chain.
                FilterViewModel viewModel = (FilterViewModel) seriesDetailsActivity.optionsViewModel.getValue();
                List<Result> results = seriesTmdb.getVideos().getResults();
                viewModel.videos.setValue(results);
                FilterViewModel viewModel2 = (FilterViewModel) seriesDetailsActivity.optionsViewModel.getValue();
                List<Cast> cast = seriesTmdb.getCredits().getCast();
                viewModel2.seriesCast.setValue(cast);
                FilterViewModel viewModel3 = (FilterViewModel) seriesDetailsActivity.optionsViewModel.getValue();
                List<Backdrop> backdrops = seriesTmdb.getImages().getBackdrops();
                viewModel3.backdrops.setValue(backdrops);
                return unit;
            }
            case 4: {
                Boolean isLoaded = (Boolean) obj;
                // On false the tmdb section is hidden and fallback details load, as in mode 0
                // without a tmdb id; true leaves the screen unchanged.
                if (!isLoaded) {
                    seriesDetailsActivity.getBinding().tmdbSection.setVisibility(View.GONE);
                    seriesDetailsActivity.loadFallbackDetails();
                }
                return unit;
            }
            default: {
                Boolean isDone = (Boolean) obj;
                // True hides the episode spinner; false leaves it as it is.
                if (isDone) {
                    seriesDetailsActivity.getBinding().episodesProgress.setVisibility(View.GONE);
                }
                return unit;
            }
        }
    }
}
