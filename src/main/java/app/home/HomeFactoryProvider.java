/*
 * Builds objects the home fragment needs, one recipe per kind, creating new repositories and API
 * services on every invoke. Kinds 0 and 1 and the default branch return view model factories. Kind
 * 2 returns an M3uViewModel taken from the fragment's own ViewModelStore, so repeated kind 2 calls
 * yield the same instance for as long as that store lives. Kinds 0 and 1 and the default branch
 * call requireActivity, so they must run while the fragment is attached, otherwise
 * IllegalStateException is thrown.
 */
package app.home;

import androidx.fragment.app.Fragment;
import app.database.tasks.CategoryRepository;
import app.database.AppDatabaseProvider;
import api.M3uApiProvider;
import api.M3uApiService;
import api.ProfileRepository;
import api.RepositoryProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import config.UserRepository;
import media.MediaRepository;
import app.ui.callbacks.ProfileViewModelInitializer;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.M3uViewModel;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ApplicationViewModelFactory;

import android.app.Application;
import android.content.Context;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Creates the view model factories (and the M3U view model) used by the home screen, selected by kind.
public final class HomeFactoryProvider implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFactoryProvider(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 wraps a UserRepository, built from the app database and a newly created
                // ProfileRepository, in ViewModelFactory kind 1.
                AppDatabaseProvider databaseFactory = AppDatabase.provider;
                Application application = this.fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                AppDatabase database = databaseFactory.getDatabase(application);
                ProfileRepository.provider.getClass();
                ProfileRepository repository = RepositoryProvider.create();
                UserRepository factory = new UserRepository(database, repository);
                return new ViewModelFactory(1, factory);
            case 1:
                Application application2 = this.fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                return new ApplicationViewModelFactory(application2, 2);
            case 2:
                M3uApiService api = M3uApiProvider.create();
                MediaRepository mediaRepository = new MediaRepository(api);
                ProfileViewModelInitializer initializer = new ProfileViewModelInitializer(mediaRepository, 1);
                ViewModelFactory factory2 = new ViewModelFactory(2, initializer);
                Fragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "owner");
                // The fragment's store and default creation extras scope M3uViewModel to this
                // fragment; factory2 is only used when the store holds no instance under the key
                // below.
                ViewModelStore store = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(store, factory2, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(M3uViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // A qualified name is needed to build the store key, so classes without one are
                // rejected.
                if (qualifiedName == null) {
                    String message = "Local and anonymous classes can not be ViewModels".toString();
                    throw new IllegalArgumentException(message);
                }
                // The key has the same form ViewModelProvider uses for get(Class), so code asking
                // the same store for M3uViewModel by class receives this instance.
                return (M3uViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            default:
                Fragment owner2 = this.fragment;
                Application application3 = owner2.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application3, "getApplication(...)");
                AppDatabaseProvider databaseFactory2 = AppDatabase.provider;
                // The default branch opens the database from the application context rather than
                // the Application, and pairs the Application with a CategoryRepository in
                // IptvViewModelFactory.
                Context applicationContext = owner2.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppDatabase database2 = databaseFactory2.getDatabase(applicationContext);
                CategoryRepository repository2 = new CategoryRepository(database2);
                return new IptvViewModelFactory(application3, repository2);
        }
    }
}
