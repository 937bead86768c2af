/*
 * Handles LiveTvFragment results as a one-argument Kotlin function whose mode chooses the job.
 * Mode 0 receives the category list, mode 1 stores a new sort order, and any other mode opens a
 * tapped category. In mode 0, a preference decides whether the list is shown at once or first
 * handed to an observer of a live query on the live_tv table. Each mode-0 call drops the previous
 * query's observers, so repeated lists do not pile up queries. On newer Android versions a
 * category opens through ContentLaunchAction, after closing any player activity still tracked by
 * PipActivityHolder.
 */
package app.home;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import androidx.room.coroutines.FlowUtil;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;

import java.lang.ref.Reference;
import java.util.List;

import app.dispatch.ArgumentDispatchLambda;
import app.dispatch.ContentLaunchAction;
import app.dispatch.FunctionObserver;
import app.dispatch.PrefsHelper;
import app.dispatch.ViewTaskRunnable;
import app.viewmodel.AppViewModel;
import dao.LiveTvDao;
import app.db.queries.QueryCallable;
import app.ui.binding.LinearProgressRecyclerBinding;
import app.runtime.PipActivityHolder;
import app.sorting.SortOrder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LiveTvResultHandler implements Function1 {
    public final int mode;
    public final LiveTvFragment fragment;
    /**
     * LiveData from the last mode-0 call on this instance. It is kept so the next call can remove
     * its observers before starting a new query.
     */
    private LiveData watchedLiveTvs;

    public LiveTvResultHandler(LiveTvFragment liveTvFragment, int i) {
        this.mode = i;
        this.fragment = liveTvFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "categoriesWithLiveTvs");
                Intrinsics.checkNotNullParameter("CategoriesWithLiveTvsFromCache:\n" + list, "msg");
                // defaultPrefs may be null. The lock then counts as off, and the live_tv query
                // path is taken.
                SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                boolean recentLocked = false;
                if (sharedPreferences != null) {
                    recentLocked = sharedPreferences.getBoolean("prefs_recent_watched_tvs_lock", false);
                }
                LiveTvFragment liveTvFragment = this.fragment;
                if (watchedLiveTvs != null) {
                    // Removes every observer this view owner registered on the earlier query.
                    // Otherwise a second list would leave two queries delivering results.
                    watchedLiveTvs.removeObservers(liveTvFragment.getViewLifecycleOwner());
                    watchedLiveTvs = null;
                }
                if (!recentLocked) {
                    LiveTvDao liveTvDao = ((AppViewModel) liveTvFragment.categoryViewModel.getValue()).repository.database.liveTvDao();
                    AppDatabase appDatabase = (AppDatabase) liveTvDao.db;
                    // Room emits again whenever the live_tv table changes. flowOn runs the query
                    // on the IO dispatcher, and asLiveData delivers the results to observers on
                    // the main thread.
                    String[] strArr = {"live_tv"};
                    QueryCallable callableQuery = new QueryCallable(6);
                    LiveData liveData = FlowLiveDataConversions.asLiveData(FlowKt.flowOn(FlowUtil.createFlow(appDatabase, false, strArr, callableQuery), Dispatchers.getIO()));
                    watchedLiveTvs = liveData;
                    LifecycleOwner viewLifecycleOwner = liveTvFragment.getViewLifecycleOwner();
                    // The lambda captures this call's category list, so each query result is
                    // handled together with the list that started it.
                    ArgumentDispatchLambda dispatchLambda = new ArgumentDispatchLambda(liveTvFragment, 9, list);
                    liveData.observe(viewLifecycleOwner, new FunctionObserver(29, dispatchLambda));
                } else {
                    LinearProgressRecyclerBinding linearProgressRecyclerBinding = (LinearProgressRecyclerBinding) liveTvFragment.binding;
                    if (linearProgressRecyclerBinding != null) {
                        View recyclerView = linearProgressRecyclerBinding.recyclerView;
                        if (recyclerView != null) {
                            // Posted so the adapter update runs later on the main thread.
                            // CategoryListUpdater does the same work for mode 1 as for mode 0.
                            recyclerView.post(new CategoryListUpdater(liveTvFragment, list, 1));
                        }
                    }
                    // An empty list shows the empty-state layout, and a non-empty one hides it.
                    // The progress bar is hidden in both cases.
                    boolean isEmpty = list.isEmpty();
                    LinearProgressRecyclerBinding linearProgressRecyclerBinding2 = (LinearProgressRecyclerBinding) liveTvFragment.binding;
                    View view = linearProgressRecyclerBinding2 != null ? linearProgressRecyclerBinding2.linearLayout : null;
                    if (view != null) {
                        view.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                    }
                    LinearProgressRecyclerBinding linearProgressRecyclerBinding3 = (LinearProgressRecyclerBinding) liveTvFragment.binding;
                    View progressView = linearProgressRecyclerBinding3 != null ? linearProgressRecyclerBinding3.progressbar : null;
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                SortOrder sortOrder = (SortOrder) obj;
                Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
                ((AppViewModel) fragment.categoryViewModel.getValue()).tvCategorySortPref.setValue(sortOrder);
                return Unit.INSTANCE;
            default:
                LiveTvCategory liveTvCategory = (LiveTvCategory) obj;
                Intrinsics.checkNotNullParameter(liveTvCategory, "category");
                Fragment liveTvFragment2 = this.fragment;
                // Above API 34 the category opens through ContentLaunchAction. At 34 and below it
                // starts LiveTvsActivity with the category under the "category" extra.
                if (Build.VERSION.SDK_INT > 34) {
                    ContentLaunchAction contentLaunchAction = new ContentLaunchAction(liveTvFragment2, liveTvCategory, 7);
                    // A player still in front is closed first and the category opened after a short delay
                    Reference reference = PipActivityHolder.pipActivity;
                    if (reference != null) {
                        Activity activity = (Activity) reference.get();
                        // A tracked activity is finished only if it is in picture-in-picture or is
                        // one of the two player activities. Otherwise it is left alone and the
                        // category opens at once.
                        if (activity != null && (activity.isInPictureInPictureMode() || (activity instanceof PlayerActivity) || (activity instanceof TvPlayerActivity))) {
                            activity.finish();
                            // overridePendingTransition(0, 0) suppresses the closing animation.
                            activity.overridePendingTransition(0, 0);
                            // Cleared so a later tap does not try to finish the same activity
                            // again.
                            PipActivityHolder.pipActivity = null;
                            // The launch is posted to the main looper and runs 300 ms after the
                            // finish call.
                            new Handler(Looper.getMainLooper()).postDelayed(new ViewTaskRunnable(2, contentLaunchAction), 300L);
                        } else {
                            contentLaunchAction.invoke();
                        }
                    } else {
                        contentLaunchAction.invoke();
                    }
                } else {
                    liveTvFragment2.requireContext().startActivity(new Intent(liveTvFragment2.requireContext(), LiveTvsActivity.class).putExtra("category", liveTvCategory));
                }
                return Unit.INSTANCE;
        }
    }
}
