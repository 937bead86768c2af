package app.home;

import android.app.Application;
import android.content.Context;

import app.compat.ComponentHost;
import app.database.DatabaseCompanion;
import app.database2.DatabaseBuilder;
import app.dispatch.AppState;
import app.fragment.FragmentHost;
import app.functions.Function0;
import app.internal.Intrinsics;
import app.lang.Unit;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.ViewModelFactory2;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment;

/**
 * The mode picks what invoke supplies. 0 runs a navigation action, 1 builds a factory backed by
 * the app database, and any other value builds a ViewModelFactory2.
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
                ComponentHost host = liveTvFragment.getActivity();
                // Only a MainActivity host reacts. With any other host, useTmdb is left unchanged,
                // and Unit is still returned.
                if (host != null && (host instanceof MainActivity)) {
                    ((MainActivity) host).popToRootDestinationAlt();
                    AppState.useTmdb = true;
                }
                return Unit.INSTANCE;
            case 1:
                FragmentHost liveTvFragment2 = this.fragment;
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is not attached when this runs.
                Application application = liveTvFragment2.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                DatabaseCompanion companion = AppDatabase.Companion;
                // The database receives the application context rather than the fragment's
                // activity.
                Context applicationContext = liveTvFragment2.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppDatabase database = companion.getInstance(applicationContext);
                DatabaseBuilder databaseBuilder = new DatabaseBuilder(database);
                return new IptvViewModelFactory(application, databaseBuilder);
            default:
                LiveTvFragment liveTvFragment3 = this.fragment;
                Application application2 = liveTvFragment3.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                return new ViewModelFactory2(application2, 2);
        }
    }
}
