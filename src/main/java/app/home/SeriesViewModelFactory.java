/*
 * Same two-way factory choice as MediaViewModelFactory, but typed on Fragment so that any fragment
 * can supply itself; invoke is called by the view model lazy on first use.
 */
package app.home;

import androidx.fragment.app.Fragment;
import android.app.Application;
import android.content.Context;

import app.viewmodel.IptvViewModelFactory;
import app.database.tasks.CategoryRepository;
import app.database.AppDatabaseProvider;

import com.lanmelia.iptv.player.database.AppDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory producer for the series and live TV search results fragments' view models. Kind 0
 * gives ApplicationViewModelFactory. Every other kind gives IptvViewModelFactory over a CategoryRepository.
 */
public final class SeriesViewModelFactory implements Function0 {

    /**
     * Only requireActivity and requireContext are called on it, and both throw if the fragment is
     * not attached when invoke runs.
     */
    public final Fragment owner;

    public final int kind;

    public SeriesViewModelFactory(Fragment fragment, int kind) {

        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Application application = owner.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new app.viewmodel.ApplicationViewModelFactory(application, 1);
            }
            default: {
                Fragment host = owner;
                Application application2 = host.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                AppDatabaseProvider companion = AppDatabase.provider;
                // The application context, not the fragment's, is what opens the database, so the
                // repository receives nothing bound to the activity's lifetime.
                Context context = host.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppDatabase database = companion.getDatabase(context);
                CategoryRepository repository = new CategoryRepository(database);
                return new IptvViewModelFactory(application2, repository);
            }

        }
    }
}
