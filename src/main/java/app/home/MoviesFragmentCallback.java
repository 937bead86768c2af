package app.home;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.coroutines.FlowUtil;

import com.lanmelia.iptv.player.database.AppDatabase;

import com.lanmelia.iptv.player.views.fragments.MoviesFragment;

import app.db.queries.QueryCallable;
import app.dispatch.ArgumentDispatchLambda;
import app.dispatch.FunctionObserver;
import app.dispatch.PrefsHelper;
import app.sorting.SortOrder;
import app.ui.adapters.MovieCategoryAdapter;
import app.ui.binding.ProgressRecyclerBinding;
import dao.MovieDao;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import app.viewmodel.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of the movies tab. Mode 0 receives the sorted categories with their movies. Mode 3
 * receives the order picked in the category sort dialog (StateObserver kind 12) and stores it in
 * the catalogue view model's moviesSortPref, which re-sorts sortedMoviesCategories. The view model is the one the tab already holds in its
 * activity's store.
 */
public final class MoviesFragmentCallback implements Function1 {
    public final MoviesFragment fragment;
    public final int mode;
    private LiveData watchedMovies;

    public MoviesFragmentCallback(MoviesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        if (mode == 0) {
            // The cached categories with their movies, as SeriesFragmentCallback 0 and
            // LiveTvResultHandler 0 take theirs: unless locked, the watched movies go ahead of
            // them as the "Recently watched" row (ArgumentDispatchLambda 11).
            List list = (List) item;
            SharedPreferences prefs = PrefsHelper.defaultPrefs;
            boolean recentLocked = prefs != null && prefs.getBoolean("prefs_recent_watched_movies_lock", false);
            if (watchedMovies != null) {
                watchedMovies.removeObservers(fragment.getViewLifecycleOwner());
                watchedMovies = null;
            }
            if (!recentLocked) {
                MovieDao movieDao = fragment.categoryViewModel.getValue().repository.database.movieDao();
                LiveData watched = FlowLiveDataConversions.asLiveData(FlowKt.flowOn(FlowUtil.createFlow((AppDatabase) movieDao.db, false, new String[]{"movie"}, new QueryCallable(14)), Dispatchers.getIO()));
                watchedMovies = watched;
                watched.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(4, new ArgumentDispatchLambda(fragment, 11, list)));
                return Unit.INSTANCE;
            }
            ProgressRecyclerBinding binding = (ProgressRecyclerBinding) fragment.binding;
            if (binding != null) {
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                if (adapter instanceof MovieCategoryAdapter) {
                    ((MovieCategoryAdapter) adapter).submitList(list);
                }
                binding.linearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                binding.progressbar.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
        SortOrder sortOrder = (SortOrder) item;
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        AppViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(AppViewModel.class);
        viewModel.moviesSortPref.setValue(sortOrder);
        return Unit.INSTANCE;
    }
}
