/*
 * Gives LiveTvFragment's deferred pieces their values on demand: either a navigation call on
 * MainActivity or a view model factory. The database-backed factory wraps a CategoryRepository
 * built over the AppDatabase from AppDatabase.provider. The other factory takes only the
 * Application. Each factory call builds a new object, and nothing is cached here.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import android.app.Application;
import android.content.Context;

import app.database.tasks.CategoryRepository;
import app.database.AppDatabaseProvider;
import app.dispatch.AppState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.ApplicationViewModelFactory;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;

/**
 * The mode picks what invoke supplies. 0 runs a navigation action, 1 builds a factory backed by
 * the app database, and any other value builds a ApplicationViewModelFactory.
 */
public final class LiveTvDependencyProvider implements Function0 {
    public final int mode;
    public final LiveTvFragment fragment;

    public LiveTvDependencyProvider(LiveTvFragment liveTvFragment, int i) {
        this.mode = i;
        this.fragment = liveTvFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                LiveTvFragment liveTvFragment = this.fragment;
                // getActivity returns null when the fragment is detached. instanceof is false for
                // null, so a missing host or a host that is not MainActivity does nothing and
                // leaves the flag unset.
                FragmentActivity host = liveTvFragment.getActivity();
                if (host != null && (host instanceof MainActivity)) {
                    ((MainActivity) host).popToRootDestinationAlt();
                    // This global flag is set only after the navigation call has run.
                    AppState.useTmdb = true;
                }
                return Unit.INSTANCE;
            case 1:
                Fragment liveTvFragment2 = this.fragment;
                // requireActivity and requireContext throw if the fragment is detached, so this
                // branch must run while it is attached.
                Application application = liveTvFragment2.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                AppDatabaseProvider companion = AppDatabase.provider;
                // The application context, not the fragment's, is what getDatabase receives.
                Context applicationContext = liveTvFragment2.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppDatabase database = companion.getDatabase(applicationContext);
                CategoryRepository databaseBuilder = new CategoryRepository(database);
                return new IptvViewModelFactory(application, databaseBuilder);
            default:
                LiveTvFragment liveTvFragment3 = this.fragment;
                Application application2 = liveTvFragment3.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                return new ApplicationViewModelFactory(application2, 2);
        }
    }
}
