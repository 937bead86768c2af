/*
 * Handles the events of the series tab of SeriesFragment through one Function1, and the caseId
 * fixed at construction chooses the branch. Case 0 receives the categories with their series. When
 * the recent-watched lock preference is off, it watches the series table through a Room flow and
 * hands each result, together with the categories, to the fragment. When the lock is on, it pushes
 * the categories straight into the existing adapter and updates the empty-state and progress
 * views. Case 1 stores a chosen sort order, and the last two cases open a category or a series; on
 * newer Android versions they first close a player or picture-in-picture activity.
 */
package app.home;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import androidx.room.coroutines.FlowUtil;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.jvm.functions.Function1;
import app.dispatch.FunctionObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.SeriesActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;
import com.lanmelia.iptv.player.views.fragments.SeriesFragment;

import java.lang.ref.Reference;
import java.util.List;

import app.db.queries.QueryCallable;
import dao.SeriesDao;
import app.dispatch.ArgumentDispatchLambda;
import app.dispatch.ContentLaunchAction;
import app.dispatch.PrefsHelper;
import app.dispatch.ViewTaskRunnable;
import app.runtime.PipActivityHolder;
import app.sorting.SortOrder;
import app.ui.adapters.SeriesCategoryAdapter;
import app.ui.binding.LinearProgressRecyclerListBinding;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;

public final class SeriesFragmentCallback implements Function1 {

    public final int caseId;
    public final SeriesFragment fragment;
    /**
     * This instance's current series LiveData and its observer, kept so the next case-0 call can
     * detach the old observer before attaching a new one. Both start null.
     */
    private LiveData seriesLiveData;
    private FunctionObserver seriesObserver;

    public SeriesFragmentCallback(SeriesFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        Activity currentActivity;
        switch (this.caseId) {
            case 0:
                List list = (List) item;
                Intrinsics.checkNotNullParameter(list, "categoriesWithSeries");
                Intrinsics.checkNotNullParameter("CategoriesWithSeriesFromCache:\n" + list, "msg");
                SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                // The lock counts as off when the preferences are not yet available or the key is
                // absent, so the Room path is the default.
                boolean prefLock = sharedPreferences != null ? sharedPreferences.getBoolean("prefs_recent_watched_series_lock", false) : false;
                if (!prefLock) {
                    SeriesDao queryHolder = ((AppViewModel) fragment.categoryViewModel.getValue()).repository.database.seriesDao();
                    String[] tableNames = {"series"};
                    QueryCallable callable = new QueryCallable(28);
                    // Room runs the query again and emits whenever the series table changes. The
                    // flow runs on the IO dispatcher, and the LiveData delivers results on the
                    // main thread.
                    LiveData liveData = FlowLiveDataConversions.asLiveData(FlowKt.flowOn(FlowUtil.createFlow((AppDatabase) queryHolder.db, false, tableNames, callable), Dispatchers.getIO()));
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    // The lambda captures the categories from this call, so every later emission
                    // of the series query is paired with that same list.
                    ArgumentDispatchLambda dispatch = new ArgumentDispatchLambda(fragment, 14, list);
                    // This keeps at most one series observer per callback instance: a new
                    // categories list replaces the previous observer instead of adding another.
                    if (seriesLiveData != null && seriesObserver != null) {
                        seriesLiveData.removeObserver(seriesObserver);
                    }
                    FunctionObserver observer = new FunctionObserver(4, dispatch);
                    seriesLiveData = liveData;
                    seriesObserver = observer;
                    liveData.observe(owner, observer);
                    // Returns before the adapter and visibility code below, which runs only when
                    // the lock is on.
                    return Unit.INSTANCE;
                }
                LinearProgressRecyclerListBinding binding = (LinearProgressRecyclerListBinding) this.fragment.binding;
                RecyclerView listView = binding != null ? binding.recyclerView : null;
                RecyclerView.Adapter adapter1 = listView != null ? listView.getAdapter() : null;
                // If the recycler view or its adapter is missing, or the adapter is of another
                // type, the new list is not shown at all, though the empty-state and progress
                // views still change.
                if (adapter1 instanceof SeriesCategoryAdapter) {
                    SeriesCategoryAdapter categoryAdapter = (SeriesCategoryAdapter) adapter1;
                    categoryAdapter.categories = list;
                    // The whole list is swapped, so notifyDataSetChanged redraws every row.
                    categoryAdapter.notifyDataSetChanged();
                }
                boolean state = list.isEmpty();
                LinearProgressRecyclerListBinding binding1 = (LinearProgressRecyclerListBinding) this.fragment.binding;
                View linearLayout = binding1 != null ? binding1.linearLayout : null;
                if (linearLayout != null) {
                    linearLayout.setVisibility(state ? View.VISIBLE : View.GONE);
                }
                LinearProgressRecyclerListBinding binding2 = (LinearProgressRecyclerListBinding) this.fragment.binding;
                View progressBar = binding2 != null ? binding2.progressbar : null;
                if (progressBar != null) {
                    // Hidden in every case, even for an empty list.
                    progressBar.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 1:
                SortOrder sortOrder = (SortOrder) item;
                // The chosen order is stored in seriesCategorySortPref on the view model.
                Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
                ((AppViewModel) this.fragment.categoryViewModel.getValue()).seriesCategorySortPref.setValue(sortOrder);
                return Unit.INSTANCE;
            case 2:
                SeriesCategory category = (SeriesCategory) item;
                Intrinsics.checkNotNullParameter(category, "category");
                // SDK_INT greater than 34 means API level 35 or newer. Older versions start
                // SeriesActivity directly, with the category as the "category" extra.
                if (Build.VERSION.SDK_INT > 34) {
                    ContentLaunchAction dispatch = new ContentLaunchAction(this.fragment, category, 11);
                    // The holder's Reference may be null or its referent cleared; either way
                    // currentActivity is null and the launch runs at once.
                    Reference reference = PipActivityHolder.pipActivity;
                    if (reference != null) {
                        currentActivity = (Activity) reference.get();
                    } else {
                        currentActivity = null;
                    }
                    // Finish an open player or picture-in-picture activity before launching.
                    if (currentActivity != null && (currentActivity.isInPictureInPictureMode() || (currentActivity instanceof PlayerActivity) || (currentActivity instanceof TvPlayerActivity))) {
                        currentActivity.finish();
                        // Passing 0 and 0 turns off the closing animation, and clearing the holder
                        // stops the finished activity from being found again.
                        currentActivity.overridePendingTransition(0, 0);
                        PipActivityHolder.pipActivity = null;
                        // The launch action is posted to the main looper to run 300 ms later,
                        // after finish() has been requested, instead of running now.
                        new Handler(Looper.getMainLooper()).postDelayed(new ViewTaskRunnable(2, dispatch), 300L);
                    } else {
                        // No player or picture-in-picture activity is open, so the category action
                        // (value 11) runs immediately.
                        dispatch.invoke();
                    }
                } else {
                    fragment.requireContext().startActivity(new Intent(fragment.requireContext(), SeriesActivity.class).putExtra("category", category));
                }
                return Unit.INSTANCE;
            default:
                Series series = (Series) item;
                Intrinsics.checkNotNullParameter(series, "series");
                if (Build.VERSION.SDK_INT > 34) {
                    // Same flow as the category branch, except the action carries the series with
                    // value 10 and older versions go through ViewFinder.openSeries.
                    ContentLaunchAction dispatch2 = new ContentLaunchAction(this.fragment, series, 10);
                    Reference reference2 = PipActivityHolder.pipActivity;
                    if (reference2 != null) {
                        currentActivity = (Activity) reference2.get();
                    } else {
                        currentActivity = null;
                    }
                    // Finish an open player or picture-in-picture activity before launching.
                    if (currentActivity != null && (currentActivity.isInPictureInPictureMode() || (currentActivity instanceof PlayerActivity) || (currentActivity instanceof TvPlayerActivity))) {
                        currentActivity.finish();
                        currentActivity.overridePendingTransition(0, 0);
                        PipActivityHolder.pipActivity = null;
                        new Handler(Looper.getMainLooper()).postDelayed(new ViewTaskRunnable(2, dispatch2), 300L);
                    } else {
                        dispatch2.invoke();
                    }
                } else {
                    ViewFinder.openSeries(this.fragment.requireContext(), series);
                }
                return Unit.INSTANCE;
        }
    }
}
