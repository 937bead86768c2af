package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import remote.ApiHolder;
import app.dispatch.AppState;
import api.ProfileRepository;
import api.RepositoryProvider;
import app.viewmodel.ScreenViewModelFactory;
import app.viewmodel.ViewModelFactory;

import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.lang.reflect.Method;
import java.net.CookieManager;

/**
 * Supplier whose result depends on kind: 0 and 7 build view-model factories over the current
 * user's host, 1 and 4 return Unit.INSTANCE, 10 returns TRUE, 11 and any kind not listed return
 * reflected methods, and the rest return a new ScreenViewModelFactory(0).
 */
public final class LazyProvider implements Function0 {

    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Stays empty unless kind 0 or 7 finds a user with a non-null host URL. Those kinds also
        // write it to the shared base URL.
        String hostUrl = "";
        Method method = null;
        if (this.kind == 0) {
            ProfileRepository.provider.getClass();
            ProfileRepository repository = RepositoryProvider.create();
            User user = AppState.currentUser;
            if (user != null) {
                String userHostUrl = user.getHostUrl();
                if (userHostUrl != null) {
                    hostUrl = userHostUrl;
                }
            }
            // Overwritten on every call, so with no user or no host URL the shared base URL is
            // reset to empty instead of keeping the previous host.
            RepositoryProvider.config.baseUrl = hostUrl;
            ApiHolder apiHolder = new ApiHolder(repository);
            return new ViewModelFactory(2, new ProviderFactory(apiHolder, 0));
        }
        if (this.kind == 1) {
            return Unit.INSTANCE;
        }
        if (this.kind == 2) {
            return new ScreenViewModelFactory(0);
        }
        if (this.kind == 3) {
            return new ScreenViewModelFactory(0);
        }
        if (this.kind == 4) {
            CookieManager cookieManager = TvPlayerActivity.cookieManager;
            return Unit.INSTANCE;
        }
        if (this.kind == 5) {
            return new ScreenViewModelFactory(0);
        }
        if (this.kind == 6) {
            return new ScreenViewModelFactory(0);
        }
        if (this.kind == 7) {
            ProfileRepository.provider.getClass();
            ProfileRepository repository2 = RepositoryProvider.create();
            User user2 = AppState.currentUser;
            if (user2 != null) {
                String userHostUrl2 = user2.getHostUrl();
                if (userHostUrl2 != null) {
                    hostUrl = userHostUrl2;
                }
            }
            RepositoryProvider.config.baseUrl = hostUrl;
            ApiHolder apiHolder2 = new ApiHolder(repository2);
            // Same setup as kind 0. Only the ProviderFactory kind differs: 3 here, 0 there.
            return new ViewModelFactory(2, new ProviderFactory(apiHolder2, 3));
        }
        if (this.kind == 8) {
            return new ScreenViewModelFactory(0);
        }
        if (this.kind == 9) {
            return new ScreenViewModelFactory(0);
        }
        if (this.kind == 10) {
            return Boolean.TRUE;
        }
        if (this.kind == 11) {
            // Hidden SQLiteDatabase method, looked up reflectively; null when unavailable
            try {
                Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                declaredMethod.setAccessible(true);
                // Assigned only after setAccessible succeeds, so a failure there also yields null.
                method = declaredMethod;
            } catch (Throwable unused) {
            }
            return method;
        }
        // beginTransaction on the session class returned by getThreadSession; null when unavailable
        try {
            // Any Throwable here, from reading the value or from the lookup, leaves method null.
            // The library keeps kind 11's result in a lazy of its own; the same lookup runs here.
            Method method2 = (Method) new LazyProvider(11).invoke();
            if (method2 != null) {
                Class<?> returnType = method2.getReturnType();
                if (returnType != null) {
                    method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                }
            }
        } catch (Throwable unused) {
        }
        return method;
    }
}
