/*
 * Handles results delivered to MovieDetailsActivity, with the kind fixed at construction selecting
 * the branch. Kind 1 is the main entry point. It fills the release date, duration, genre and
 * overview from the received MovieInfo. When a TMDB id is present, it then obtains a TmdbViewModel
 * and registers new instances of this class with kinds 4 to 7 on its details, images, videos and
 * loading LiveData. Those branches push cast, backdrops and videos into the activity's
 * FilterViewModel and hide loadingView, which kind 2 shows. Kind 0 updates the favourite state and
 * kind 3 records a watched item.
 */
package app.ui.callbacks;

import app.ui.util.DetailsText;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.view.View;
import android.widget.TextView;

import app.dispatch.AppState;
import app.dispatch.FunctionObserver;
import app.viewmodel.FetchMovieDataJob;
import app.viewmodel.FilterViewModel;
import app.viewmodel.TmdbViewModel;
import app.viewmodel.ViewModelFactory;
import com.lanmelia.iptv.player.data.Info;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieImages;
import com.lanmelia.iptv.player.data.MovieInfo;
import com.lanmelia.iptv.player.data.MovieVideos;
import com.lanmelia.iptv.player.data.cast.Cast;
import com.lanmelia.iptv.player.data.cast.CastCrew;
import com.lanmelia.iptv.player.data.tmdb.Backdrop;
import com.lanmelia.iptv.player.data.tmdb.Result;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity;

import java.util.Date;
import java.util.List;

import config.AppConfig;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import media.MediaRepository;
import api.MovieRepository;
import api.MovieRepositoryProvider;
import runnables.ViewRunnable;
import app.util.ViewFinder;

public final class MovieDetailsCallback implements Function1 {
    public final int kind;
    public final MovieDetailsActivity activity;

    public MovieDetailsCallback(MovieDetailsActivity movieDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = movieDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MovieDetailsActivity movieDetailsActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // The new flag is written into the activity's movie before the icon is chosen, so
                // the button and the toast both reflect the value just received.
                Boolean favorite = (Boolean) obj;
                Movie movie = movieDetailsActivity.movie;
                movie.setFavorite(favorite);
                Movie movie2 = movieDetailsActivity.movie;
                if (movie2.isFavorite()) {
                    movieDetailsActivity.getBinding().favoriteButton.setImageResource(2131231198);
                } else {
                    movieDetailsActivity.getBinding().favoriteButton.setImageResource(2131231487);
                }
                // The toast uses one string resource when the flag is true and another when it is
                // false.
                String string = movieDetailsActivity.getString(favorite.booleanValue() ? 2132017189 : 2132017728);
                ViewFinder.showToast(movieDetailsActivity, string, 0, 1);
                return unit;
            }
            case 1: {
                MovieInfo movieInfo = (MovieInfo) obj;
                // A null MovieInfo leaves every view untouched and does not hide loadingView.
                if (movieInfo != null) {
                    Info info = movieInfo.getInfo();
                    if (info != null) {
                        String releasedate = info.getReleasedate();
                        if (releasedate != null) {
                            // Each field is applied only when it is non-null and non-empty, so a
                            // missing or empty value keeps whatever the view showed before instead
                            // of blanking it.
                            if (releasedate.length() <= 0) {
                                releasedate = null;
                            }
                            if (releasedate != null) {
                                movieDetailsActivity.getBinding().releaseDateView.setText(DetailsText.formatReleaseDate(releasedate));
                            }
                        }
                    }
                    Info info2 = movieInfo.getInfo();
                    if (info2 != null) {
                        String duration = info2.getDuration();
                        if (duration != null) {
                            // Duration, genre and description below follow the same rule as the
                            // release date.
                            if (duration.length() <= 0) {
                                duration = null;
                            }
                            if (duration != null) {
                                movieDetailsActivity.getBinding().durationView.setText(DetailsText.formatDuration(duration));
                            }
                        }
                    }
                    Info info3 = movieInfo.getInfo();
                    if (info3 != null) {
                        String genre = info3.getGenre();
                        if (genre != null) {
                            if (genre.length() <= 0) {
                                genre = null;
                            }
                            if (genre != null) {
                                movieDetailsActivity.getBinding().genreView.setText(genre);
                            }
                        }
                    }
                    Info info4 = movieInfo.getInfo();
                    if (info4 != null) {
                        String description = info4.getDescription();
                        if (description != null) {
                            if (description.length() <= 0) {
                                description = null;
                            }
                            if (description != null) {
                                movieDetailsActivity.getBinding().tvOverview.setText(description);
                            }
                        }
                    }
                    View overviewView = movieDetailsActivity.getBinding().tvOverview;
                    TextView toggleView = movieDetailsActivity.getBinding().textViewToggle;
                    // Posting queues the runnable on the view's message queue, so it runs after
                    // this callback returns and after the overview text set above has been
                    // applied.
                    overviewView.post(new ViewRunnable(overviewView, 1, toggleView));
                    Info info5 = movieInfo.getInfo();
                    String tmdbId;
                    if (info5 != null) {
                        tmdbId = info5.getTmdb_id();
                    } else {
                        tmdbId = null;
                    }
                    // Without a TMDB id nothing more is fetched, and the else branch hides
                    // loadingView at once.
                    if (tmdbId != null && tmdbId.length() != 0) {
                        Info info6 = movieInfo.getInfo();
                        String tmdbId2;
                        if (info6 != null) {
                            tmdbId2 = info6.getTmdb_id();
                        } else {
                            tmdbId2 = null;
                        }
                        // A fresh repository and factory are built on every call. The provider
                        // uses the factory only when its ViewModelStore holds no TmdbViewModel
                        // under the key below; otherwise it returns the stored instance.
                        MovieRepository movieRepository = MovieRepositoryProvider.create();
                        MediaRepository mediaRepository = new MediaRepository(movieRepository);
                        ViewModelFactory viewModelFactory = new ViewModelFactory(2, new TmdbViewModelInitializer(mediaRepository, 0));
                        ViewModelStore viewModelStore = movieDetailsActivity.getViewModelStore();
                        CreationExtras creationExtras = movieDetailsActivity.getDefaultViewModelCreationExtras();
                        ViewModelProvider attachment = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
                        KClass modelClass = Reflection.getOrCreateKotlinClass(TmdbViewModel.class);
                        String qualifiedName = modelClass.getQualifiedName();
                        // qualifiedName is null only for local or anonymous classes, so for
                        // TmdbViewModel this throw is not reached.
                        if (qualifiedName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        // The key matches the one ViewModelProvider.get(Class) uses by default, so
                        // other default lookups of TmdbViewModel in this activity share this
                        // instance.
                        TmdbViewModel tmdbViewModel = (TmdbViewModel) attachment.get(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                        LiveData castCrewData = tmdbViewModel.movieDetails;
                        MovieDetailsCallback castCallback = new MovieDetailsCallback(movieDetailsActivity, 4);
                        // The observers are bound to the activity as LifecycleOwner, so they
                        // receive values only while it is at least started and are removed when it
                        // is destroyed.
                        castCrewData.observe(movieDetailsActivity, new FunctionObserver(castCallback, 7, false));
                        LiveData imagesData = tmdbViewModel.images;
                        MovieDetailsCallback imagesCallback = new MovieDetailsCallback(movieDetailsActivity, 5);
                        imagesData.observe(movieDetailsActivity, new FunctionObserver(imagesCallback, 7, false));
                        LiveData videosData = tmdbViewModel.videos;
                        MovieDetailsCallback videosCallback = new MovieDetailsCallback(movieDetailsActivity, 6);
                        videosData.observe(movieDetailsActivity, new FunctionObserver(videosCallback, 7, false));
                        LiveData hasData = tmdbViewModel.isLoading;
                        MovieDetailsCallback hasDataCallback = new MovieDetailsCallback(movieDetailsActivity, 7);
                        hasData.observe(movieDetailsActivity, new FunctionObserver(hasDataCallback, 7, false));
                        // AppState.currentUser must be set at this point; a null user throws
                        // NullPointerException on the next line.
                        User user = AppState.currentUser;
                        String expDate = user.getExpDate();
                        // an expiry date that cannot be parsed counts as not expired
                        boolean expired = false;
                        try {
                            // The expiry is read as seconds since the epoch and scaled to
                            // milliseconds, for example "1700000000" becomes 1700000000000.
                            long expiryMillis = Long.parseLong(expDate) * 1000;
                            expired = new Date(expiryMillis).before(new Date());
                        } catch (Exception ignored) {
                        }
                        // Only an unexpired account starts the fetch. For an expired one,
                        // loadingView is hidden because no data will be requested.
                        if (!expired) {
                            String tmdbApiKey = AppConfig.tmdbApiKey;
                            FetchMovieDataJob fetchMovieDataJob = new FetchMovieDataJob(tmdbViewModel, tmdbId2, tmdbApiKey, null);
                            // The fetch runs in the scope held by the view model, and its results
                            // reach the kind 4 to 7 observers registered above.
                            BuildersKt.launch(tmdbViewModel.viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fetchMovieDataJob);
                        } else {
                            movieDetailsActivity.getBinding().loadingView.setVisibility(View.GONE);
                        }
                    } else {
                        movieDetailsActivity.getBinding().loadingView.setVisibility(View.GONE);
                    }
                }
                return unit;
            }
            case 2: {
                Boolean visible = (Boolean) obj;
                // Only true is acted on; hiding is left to kind 7 and to the no-id and expired
                // paths of kind 1.
                if (visible) {
                    movieDetailsActivity.getBinding().loadingView.setVisibility(View.VISIBLE);
                }
                return unit;
            }
            case 3:
                // A true value moves selectedTab forward by one before the watched entry is
                // recorded, and playbackPaused is cleared in both cases.
                if ((Boolean) obj) {
                    movieDetailsActivity.selectedTab++;
                }
                movieDetailsActivity.recordRecentlyWatched();
                movieDetailsActivity.playbackPaused = false;
                return unit;
            case 4: {
                CastCrew castCrew = (CastCrew) obj;
                // A vote average of 0 or less leaves the rating container as it was. Otherwise the
                // average is scaled to a whole percentage: 7.45 becomes (int) 74.5 = 74, shown as
                // "74%".
                if (castCrew.getVote_average() > 0.0) {
                    movieDetailsActivity.getBinding().voteView.setText((int) (castCrew.getVote_average() * 10) + "%");
                    movieDetailsActivity.getBinding().ratingContainer.setVisibility(View.VISIBLE);
                }
                // Branches 4, 5 and 6 all write into the same FilterViewModel, whose LiveData
                // fields carry the lists on to their observers.
                FilterViewModel filterViewModel = (FilterViewModel) movieDetailsActivity.relatedViewModelProvider.getValue();
                List<Cast> cast = castCrew.getCredits().getCast();
                // setValue must run on the main thread, which holds here because LiveData
                // observers are called there.
                filterViewModel.movieCast.setValue(cast);
                return unit;
            }
            case 5: {
                MovieImages movieImages = (MovieImages) obj;
                FilterViewModel filterViewModel = (FilterViewModel) movieDetailsActivity.relatedViewModelProvider.getValue();
                List<Backdrop> backdrops = movieImages.getBackdrops();
                filterViewModel.backdrops.setValue(backdrops);
                return unit;
            }
            case 6: {
                MovieVideos movieVideos = (MovieVideos) obj;
                FilterViewModel filterViewModel = (FilterViewModel) movieDetailsActivity.relatedViewModelProvider.getValue();
                List<Result> results = movieVideos.getResults();
                filterViewModel.videos.setValue(results);
                return unit;
            }
            default: {
                // A false value hides loadingView; true leaves it as it is.
                Boolean available = (Boolean) obj;
                if (!available) {
                    movieDetailsActivity.getBinding().loadingView.setVisibility(View.GONE);
                }
                return unit;
            }
        }
    }

}
