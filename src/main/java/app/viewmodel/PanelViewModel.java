package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import app.dispatch.FetchEvent;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;
import remote.ApiHolder;

/**
 * State of the Xtream panel API (categories, streams, account and details info) for the portal
 * screens. Coroutines launched in scope share job as their parent.
 */
public final class PanelViewModel extends ViewModel {

    public Response seriesStreamsResponse;
    public Response accountInfoResponse;
    public Job refreshJob;
    public Response liveCategoriesResponse;
    public Response liveStreamsResponse;
    public Response vodCategoriesResponse;
    public Response vodStreamsResponse;
    public Response seriesCategoriesResponse;

    public final ApiHolder repository;
    public final CompletableJob job;
    public final CoroutineScope scope;
    public final MutableLiveData vodInfoLoading;
    public final MutableLiveData seriesInfoLoading;
    public final MutableLiveData vodInfo;
    public final MutableLiveData seriesInfo;
    public final MutableLiveData liveCategories;
    public final MutableLiveData liveStreams;
    public final MutableLiveData vodCategories;
    public final MutableLiveData vodStreams;
    public final MutableLiveData seriesCategories;
    public final MutableLiveData seriesStreams;
    public final MutableLiveData accountInfo;
    public final MutableLiveData errorMessage;
    public final MutableLiveData searchResults;
    public final MutableLiveData epgData;
    public final MutableLiveData recentItems;
    public final MutableLiveData favoriteItems;
    public final MutableLiveData fetchEvent;
    /** The same holder as fetchEvent. */
    public final MutableLiveData navigationEvent;
    /**
     * Progress of the four sections of refreshAllContent (movies, series, live TV, EPG): 0, 50,
     * then 100, or 111 for a failed response.
     */
    public final MutableLiveData moviesProgress = new MutableLiveData();
    public final MutableLiveData seriesProgress = new MutableLiveData();
    public final MutableLiveData liveTvProgress = new MutableLiveData();
    public final MutableLiveData epgProgress = new MutableLiveData();

    /**
     * The home screen's names of the same holders: categories / streams are the movie (VOD) lists,
     * liveTvCategories / liveTvStreams the live lists, epgResponse the guide, singleStr and singlest
     * are the home screen's own one-shot holders, which nothing posts to.
     */
    public final MutableLiveData categories;
    public final MutableLiveData streams;
    public final MutableLiveData liveTvCategories;
    public final MutableLiveData liveTvStreams;
    public final MutableLiveData epgResponse;
    public final MutableLiveData singleStr;
    public final MutableLiveData singlest;
    /**
     * One-shot requests the home screen reacts to: sync the panel again (singlecat), reload the
     * cached content (singlemovies), show the series (singleseries) or live (singleLiveTvs) tab.
     */
    public final MutableLiveData singlecat = new MutableLiveData();
    public final MutableLiveData singlemovies = new MutableLiveData();
    public final MutableLiveData singleseries = new MutableLiveData();
    public final MutableLiveData singleLiveTvs = new MutableLiveData();

    /** Over the shared panel service (what a default view model factory builds). */
    public PanelViewModel() {
        this(new ApiHolder(api.RepositoryProvider.create()));
    }

    public PanelViewModel(ApiHolder repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // One parent job, so cancelling it in onCleared() stops every coroutine started in scope.
        this.job = JobKt.Job((Job) null);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        MainCoroutineDispatcher mainThreadDispatcher = Dispatchers.getMain();
        mainThreadDispatcher.getClass();
        // The scope is built from the main dispatcher and job, so its coroutines start on the main
        // thread unless they switch.
        this.scope = CoroutineScopeKt.CoroutineScope(mainThreadDispatcher.plus(this.job));
        this.vodInfoLoading = new MutableLiveData();
        this.seriesInfoLoading = new MutableLiveData();
        this.vodInfo = new MutableLiveData();
        this.seriesInfo = new MutableLiveData();
        this.liveCategories = new MutableLiveData();
        this.liveStreams = new MutableLiveData();
        this.vodCategories = new MutableLiveData();
        this.vodStreams = new MutableLiveData();
        this.seriesCategories = new MutableLiveData();
        this.seriesStreams = new MutableLiveData();
        this.accountInfo = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.searchResults = new MutableLiveData();
        this.epgData = new MutableLiveData();
        this.recentItems = new MutableLiveData();
        this.favoriteItems = new MutableLiveData();
        this.fetchEvent = new MutableLiveData();
        this.navigationEvent = this.fetchEvent;
        this.categories = this.vodCategories;
        this.streams = this.vodStreams;
        this.liveTvCategories = this.liveCategories;
        this.liveTvStreams = this.liveStreams;
        this.epgResponse = this.epgData;
        this.singleStr = new MutableLiveData();
        this.singlest = new MutableLiveData();
        this.detailsData = this.vodInfo;
        this.statusData = this.vodInfoLoading;
        this.isSeriesLoading = this.seriesInfoLoading;
    }

    /**
     * The details screens' names: the movie's info (vodInfo) and its loading flag (vodInfoLoading),
     * the series' loading flag (seriesInfoLoading), and the movie details load in flight.
     */
    public final MutableLiveData detailsData;
    public final MutableLiveData statusData;
    public final MutableLiveData isSeriesLoading;
    public Job loadJob;

    /** Loads the series' seasons and episodes (get_series_info) into seriesInfo, in scope. */
    public final Job loadSeriesInfo(String username, String password, int seriesId) {
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesInfoLoader(this, username, password, seriesId, null));
    }

    // Runs the blocking call off the main thread and yields its response, or null on failure.
    public static final Object executeCall(PanelViewModel panelViewModel, Call apiCall, Continuation continuation) {
        // Default is used rather than the main dispatcher, so execute never blocks the main
        // thread.
        return BuildersKt.withContext(Dispatchers.getDefault(), new CallExecutor(apiCall, null), continuation);
    }

    @Override
    public final void onCleared() {
        // Both the shared job and the separately held refreshJob are cancelled. refreshJob may be
        // null.
        this.job.cancel(null);
        Job jobHandle = this.refreshJob;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
    }

    /**
     * Fetches every catalogue section and the guide of the account, one request after another
     * (refreshAllContent), in scope; a running fetch is cancelled first.
     */
    public final void fetchAllData(String username, String password) {
        Job previous = this.refreshJob;
        if (previous != null) {
            previous.cancel(null);
        }
        this.refreshJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAllContent(this, username, password, null));
    }

    public final void postEvent(FetchEvent fetchEvent) {
        this.fetchEvent.postValue(fetchEvent);
    }

    /** Logs the panel user in: fetches the account's whole catalogue and guide (fetchAllData). */
    public final void login(String username, String password) {
        fetchAllData(username, password);
    }
}
