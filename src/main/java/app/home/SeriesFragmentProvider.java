/*
 * Supplies objects that SeriesFragment requests lazily: two view model factories and one
 * navigation action, with caseId selecting which. Case 0 builds an IptvViewModelFactory from the
 * application and a CategoryRepository over the shared AppDatabase. Case 1 builds an
 * ApplicationViewModelFactory, and the default case sends MainActivity back to its root
 * destination.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import android.app.Application;
import android.content.Context;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.SeriesFragment;

import app.database.AppDatabaseProvider;
import app.database.tasks.CategoryRepository;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.ApplicationViewModelFactory;
import app.dispatch.AppState;

/**
 * One provider for three jobs, chosen by the caseId fixed at construction. Cases 0 and 1 return a
 * factory. Any other value returns Unit.INSTANCE.
 */
public final class SeriesFragmentProvider implements Function0 {

    public final int caseId;
    public final SeriesFragment fragment;

    public SeriesFragmentProvider(SeriesFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SeriesFragment instance;
        switch (this.caseId) {
            case 0:
                Fragment host = fragment;
                // requireActivity() and requireContext() throw IllegalStateException when the
                // fragment is not attached, so this case may only run while it is attached.
                Application application = host.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                AppDatabaseProvider factory = AppDatabase.provider;
                Context applicationContext = host.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The database is fetched with the application context rather than the activity.
                AppDatabase database = factory.getDatabase(applicationContext);
                CategoryRepository repository = new CategoryRepository(database);
                return new IptvViewModelFactory(application, repository);
            case 1:
                instance = this.fragment;
                Application application2 = instance.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                // Only the application is needed here; no database or repository is built.
                return new ApplicationViewModelFactory(application2, 2);
            default:
                instance = this.fragment;
                FragmentActivity host2 = instance.getActivity();
                // Any host that is not a MainActivity, including a null one after detach, makes
                // this a no-op that still returns Unit.
                if (host2 != null && (host2 instanceof MainActivity)) {
                    ((MainActivity) host2).popToRootDestinationAlt();
                    // Set only after the pop, and only when the host is a MainActivity.
                    AppState.debugMode = true;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
