package app.viewmodel;

import app.dispatch.FetchEvent;
import coroutine.Continuation;
import coroutines.CoroutineScopes;
import coroutines.DefaultDispatcher;
import coroutines.Job;
import coroutines.JobHandle;
import coroutines.ParentJob;
import dispatchers.MainDispatchers;
import dispatchers.ViewModelScope;
import intrinsics.Intrinsics;
import mainthread.MainThreadDispatcher;
import network.ApiCall;
import network.ApiResponse;
import remote.ApiHolder;
import scheduling.IoDispatcher;

/**
 * State for the portal screens. Coroutines launched in scope share job as their parent.
 */
public final class MainViewModel5 extends androidx.lifecycle.n0_2 {

    public ApiResponse seriesStreamsResponse;
    public ApiResponse accountInfoResponse;
    public Job refreshJob;
    public ApiResponse liveCategoriesResponse;
    public ApiResponse liveStreamsResponse;
    public ApiResponse vodCategoriesResponse;
    public ApiResponse vodStreamsResponse;
    public ApiResponse seriesCategoriesResponse;

    public final ApiHolder repository;
    public final ParentJob job;
    public final ViewModelScope scope;
    public final androidx.lifecycle.S_2 vodInfoLoading;
    public final androidx.lifecycle.S_2 seriesInfoLoading;
    public final androidx.lifecycle.S_2 vodInfo;
    public final androidx.lifecycle.S_2 seriesInfo;
    public final androidx.lifecycle.S_2 liveCategories;
    public final androidx.lifecycle.S_2 liveStreams;
    public final androidx.lifecycle.S_2 vodCategories;
    public final androidx.lifecycle.S_2 vodStreams;
    public final androidx.lifecycle.S_2 seriesCategories;
    public final androidx.lifecycle.S_2 seriesStreams;
    public final androidx.lifecycle.S_2 accountInfo;
    public final androidx.lifecycle.S_2 errorMessage;
    public final androidx.lifecycle.S_2 searchResults;
    public final androidx.lifecycle.S_2 epgData;
    public final androidx.lifecycle.S_2 recentItems;
    public final androidx.lifecycle.S_2 favoriteItems;
    public final androidx.lifecycle.S_2 fetchEvent;

    public MainViewModel5(ApiHolder repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // One parent job, so cancelling it in d() stops every coroutine started in scope.
        this.job = CoroutineScopes.createJob();
        IoDispatcher ioDispatcher = DefaultDispatcher.IO;
        MainThreadDispatcher mainThreadDispatcher = MainDispatchers.Main;
        mainThreadDispatcher.getClass();
        // The scope is built from the main dispatcher and job, so its coroutines start on the main
        // thread unless they switch.
        this.scope = CoroutineScopes.createScope(com.bumptech.glide.c_2.C(mainThreadDispatcher, this.job));
        this.vodInfoLoading = new androidx.lifecycle.S_2();
        this.seriesInfoLoading = new androidx.lifecycle.S_2();
        this.vodInfo = new androidx.lifecycle.S_2();
        this.seriesInfo = new androidx.lifecycle.S_2();
        this.liveCategories = new androidx.lifecycle.S_2();
        this.liveStreams = new androidx.lifecycle.S_2();
        this.vodCategories = new androidx.lifecycle.S_2();
        this.vodStreams = new androidx.lifecycle.S_2();
        this.seriesCategories = new androidx.lifecycle.S_2();
        this.seriesStreams = new androidx.lifecycle.S_2();
        this.accountInfo = new androidx.lifecycle.S_2();
        this.errorMessage = new androidx.lifecycle.S_2();
        this.searchResults = new androidx.lifecycle.S_2();
        this.epgData = new androidx.lifecycle.S_2();
        this.recentItems = new androidx.lifecycle.S_2();
        this.favoriteItems = new androidx.lifecycle.S_2();
        this.fetchEvent = new androidx.lifecycle.S_2();
    }

    // Runs the blocking call off the main thread and yields its response, or null on failure.
    public static final Object executeCall(MainViewModel5 mainViewModel5, ApiCall apiCall, Continuation continuation) {
        // Default is used rather than the main dispatcher, so execute never blocks the main
        // thread.
        return CoroutineScopes.withContext(continuation, DefaultDispatcher.Default, new CallExecutor(apiCall, null));
    }

    @Override
    public final void d() {
        // Both the shared job and the separately held refreshJob are cancelled. refreshJob may be
        // null.
        this.job.cancel(null);
        JobHandle jobHandle = this.refreshJob;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
    }

    public final void postEvent(FetchEvent fetchEvent) {
        this.fetchEvent.i(fetchEvent);
    }
}
