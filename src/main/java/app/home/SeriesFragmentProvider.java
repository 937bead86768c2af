package app.home;

import android.app.Application;
import android.content.Context;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.SeriesFragment;

import app.database2.SubtitleFactory;
import app.database.tasks.CategoryRepository;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.ViewModelFactory2;
import app.dispatch.AppState;

/**
 * One provider for three jobs, chosen by the caseId fixed at construction. Cases 0 and 1 return a
 * factory. Any other value returns X9.v_2.a.
 */
public final class SeriesFragmentProvider implements la.a_2 {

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
                l0.q_2 host = fragment;
                Application application = host.Q().getApplication();
                ma.j_2.e(application, "getApplication(...)");
                // The database is opened with the application context, so it is not tied to this
                // fragment's activity.
                SubtitleFactory factory = AppDatabase.CALLBACK;
                Context applicationContext = host.R().getApplicationContext();
                ma.j_2.e(applicationContext, "getApplicationContext(...)");
                AppDatabase database = factory.getDatabase(applicationContext);
                CategoryRepository repository = new CategoryRepository(database);
                return new IptvViewModelFactory(application, repository);
            case 1:
                instance = this.fragment;
                Application application2 = instance.Q().getApplication();
                ma.j_2.e(application2, "getApplication(...)");
                return new ViewModelFactory2(application2, 2);
            // Runs only when the host is a MainActivity. Otherwise nothing happens. debugMode is
            // set only after popToRootDestinationAlt.
            default:
                instance = this.fragment;
                j.i_2 host2 = instance.g();
                if (host2 != null && (host2 instanceof MainActivity)) {
                    ((MainActivity) host2).popToRootDestinationAlt();
                    AppState.debugMode = true;
                }
                break;
        }
        return X9.v_2.a;
    }
}
