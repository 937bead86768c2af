/*
 * Wraps one of several UI or data operations as a no-argument Kotlin function. The constructor
 * stores a target, a parcelable argument and a selector; invoke casts both objects to the types
 * that the selector expects and runs the matching branch. Branches start player, music or category
 * activities, pass items to ViewFinder, launch view-model coroutines that load watched status or
 * check a user login, or run a blocking database action. A target or argument of the wrong type
 * for its selector fails with a ClassCastException when invoke runs, not at construction.
 */
package app.dispatch;

import app.db.queries.ConnectionAction;
import app.home.FavoriteSeriesFragment;
import app.home.FavoriteLiveTvsFragment;
import app.home.MovieFavoritesFragment;
import app.ui.callbacks.ProfileSwitchCallback;
import app.viewmodel.AppViewModel;
import app.viewmodel.LoadFlagJob;
import app.viewmodel.LoadLiveTvWatchedStatus;
import app.viewmodel.LoadMovieWatchedStatus;
import app.viewmodel.UserLoginCheck;
import app.viewmodel.UserViewModel;

import storage.BuilderHolder;

import kotlin.Unit;

import android.content.Context;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.model.VideoData;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;
import com.lanmelia.iptv.player.views.activities.MoviesActivity;
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.ProfilesActivity;
import com.lanmelia.iptv.player.views.activities.SeriesActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;
import com.lanmelia.iptv.player.views.fragments.MoviesFragment;
import com.lanmelia.iptv.player.views.fragments.SeriesFragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.DBUtil;

import app.util.ViewFinder;

import dao.UserDao;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import media.StreamItem;

/** Deferred action; {@code kind} selects what is done with the target and the parcelable argument. */
public final class ContentLaunchAction implements Function0 {
    /**
     * Picks the branch in invoke: values 0 to 11 each have their own case, and any other value
     * falls through to the database branch.
     */
    public final int kind;

    public final Object target;

    /**
     * Cast per branch to AudioData, VideoData, StreamItem, User, LiveTv, Movie, Series or one of
     * the three category types.
     */
    public final android.os.Parcelable argument;

    public ContentLaunchAction(Object target, android.os.Parcelable argument, int kind) { this.kind = kind; this.target = target; this.argument = argument; }

    @Override
    public final Object invoke() {
        // Every branch ends in break, so invoke always returns Unit whatever it did.
        Unit unit = Unit.INSTANCE;
        Object arg = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Context context = (Context) target;
                AudioData audioData = (AudioData) arg;
                android.content.Intent intent = new android.content.Intent(context, (Class<?>) MusicPlayerActivity.class).putExtra("audioFile", audioData);
                // Cases 0 and 1 both mark the file as local with isLocalFile set to true; they
                // differ only in the activity and in the extra key for the file object.
                context.startActivity(intent.putExtra("isLocalFile", true));
                break;
            }
            case 1: {
                Context context = (Context) target;
                VideoData videoData = (VideoData) arg;
                android.content.Intent intent = new android.content.Intent(context, (Class<?>) PlayerActivity.class).putExtra("videoFile", videoData);
                context.startActivity(intent.putExtra("isLocalFile", true));
                break;
            }
            case 2: {
                // Remote playback reads the signed-in user from AppState; when there is no current
                // user, nothing is started.
                User user = AppState.currentUser;
                if (user != null) {
                    Context context = (Context) target;
                    android.content.Intent intent = new android.content.Intent(context, (Class<?>) PlayerActivity.class);
                    String hostUrl = user.getHostUrl();
                    StreamItem streamInfo = (StreamItem) arg;
                    String type = streamInfo.getType();
                    String userName = user.getUserName();
                    String password = user.getPassword();
                    int streamId = streamInfo.getStreamId();
                    String containerExtension = streamInfo.getContainerExtension();
                    // These checks throw if any of the four values is null. containerExtension is
                    // not checked, so a null extension is concatenated as the text null.
                    Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                    Intrinsics.checkNotNullParameter(type, "type");
                    Intrinsics.checkNotNullParameter(userName, "username");
                    Intrinsics.checkNotNullParameter(password, "password");
                    // The stream address is host/type/username/password/id.extension. For example,
                    // host H, type movie, user u, password p, id 42 and extension mkv give
                    // H/movie/u/p/42.mkv.
                    android.content.Intent withUrl = intent.putExtra("streamUrlOrPath", hostUrl + "/" + type + "/" + userName + "/" + password + "/" + streamId + "." + containerExtension);
                    context.startActivity(withUrl.putExtra("name", streamInfo.getStreamName()));
                }
                break;
            }
            case 3: {
                ProfilesActivity activity = (ProfilesActivity) target;
                User user = (User) arg;
                UserViewModel viewModel = (UserViewModel) activity.profilesViewModel.getValue();
                Intrinsics.checkNotNullParameter(user, "user");
                // A new LiveData is made on each invocation to carry this one login check's result
                // from the coroutine back to the activity.
                MutableLiveData<Boolean> liveData = new MutableLiveData<>();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserLoginCheck(viewModel, user, liveData, null));
                // Observing after the launch still receives the result, because LiveData hands its
                // latest value to a newly active observer. The observer is bound to the activity's
                // lifecycle and is built with the constructor that skips the null check.
                liveData.observe(activity, new FunctionObserver(new ProfileSwitchCallback(2, user, activity), 12, false));
                break;
            }
            case 4: {
                FavoriteLiveTvsFragment fragment = (FavoriteLiveTvsFragment) target;
                AppViewModel viewModel = (AppViewModel) fragment.viewModel.getValue();
                LiveTv channel = (LiveTv) arg;
                // Cases 4 to 6 only start a load in the view model's scope. The load is keyed by
                // stream id for live TV and movies and by series id for series, and nothing is
                // returned or observed here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLiveTvWatchedStatus(viewModel, channel.getStream_id(), null));
                break;
            }
            case 5: {
                MovieFavoritesFragment fragment = (MovieFavoritesFragment) target;
                AppViewModel viewModel = (AppViewModel) fragment.viewModel.getValue();
                Movie movie = (Movie) arg;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMovieWatchedStatus(viewModel, movie.getStream_id(), null));
                break;
            }
            case 6: {
                FavoriteSeriesFragment fragment = (FavoriteSeriesFragment) target;
                AppViewModel viewModel = (AppViewModel) fragment.viewModel.getValue();
                Series series = (Series) arg;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFlagJob(viewModel, series.getSeries_id(), null));
                break;
            }
            case 7: {
                LiveTvFragment fragment = (LiveTvFragment) target;
                LiveTvCategory category = (LiveTvCategory) arg;
                // Cases 7, 9 and 11 open the list activity for that content type with the category
                // under the category extra. requireContext throws if the fragment is not attached.
                fragment.requireContext().startActivity(new android.content.Intent(fragment.requireContext(), (Class<?>) LiveTvsActivity.class).putExtra("category", category));
                break;
            }
            case 8: {
                MoviesFragment fragment = (MoviesFragment) target;
                Movie item = (Movie) arg;
                // Cases 8 and 10 open single items through ViewFinder instead of building an
                // intent here.
                ViewFinder.openMovie(fragment.requireContext(), item);
                break;
            }
            case 9: {
                MoviesFragment fragment = (MoviesFragment) target;
                MovieCategory category = (MovieCategory) arg;
                fragment.requireContext().startActivity(new android.content.Intent(fragment.requireContext(), (Class<?>) MoviesActivity.class).putExtra("category", category));
                break;
            }
            case 10: {
                SeriesFragment fragment = (SeriesFragment) target;
                Series item = (Series) arg;
                ViewFinder.openSeries(fragment.requireContext(), item);
                break;
            }
            case 11: {
                SeriesFragment fragment = (SeriesFragment) target;
                SeriesCategory category = (SeriesCategory) arg;
                fragment.requireContext().startActivity(new android.content.Intent(fragment.requireContext(), (Class<?>) SeriesActivity.class).putExtra("category", category));
                break;
            }
            default: {
                // Any kind outside 0 to 11 lands here, so the target must be a BuilderHolder whose
                // builder holds the database.
                UserDao databaseBuilder = ((BuilderHolder) target).builder;
                User user = (User) arg;
                // Runs ConnectionAction for the user through Room's blocking helper, as a
                // non-read-only call inside a transaction. The calling thread waits until it
                // finishes.
                DBUtil.performBlocking(databaseBuilder.db, false, true, new ConnectionAction(databaseBuilder, user, 1));
                break;
            }
        }
        return unit;
    }
}
