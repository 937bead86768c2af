/*
 * Lazy steps for the TV player activity, picked by kind. Kind 0 stamps the time of the premium
 * overlay check and marks a check as pending, and kind 1 hides the premium overlay; both return
 * Unit. Any other kind builds and returns the view-model factory over the app's database.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ads.AdState;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.view.View;

import app.database.AppDatabaseProvider;
import app.database.tasks.CategoryRepository;
import app.viewmodel.IptvViewModelFactory;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.net.CookieManager;

public final class TvPlayerInitializer implements Function0 {

    public final int kind;

    public final TvPlayerActivity activity;

    public TvPlayerInitializer(TvPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TvPlayerActivity tvPlayerActivity = this.activity;
        switch (this.kind) {
            case 0:
                CookieManager cookieManager = TvPlayerActivity.cookieManager;
                // This stamp starts the interval that LiveTvProgrammesCallback kind 0 measures
                // before it shows the overlay again.
                AdState.liveTvOverlayShownAt = System.currentTimeMillis();
                tvPlayerActivity.premiumCheckPending = true;
                return unit;
            case 1:
                View view = tvPlayerActivity.premiumOverlay;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            default:
                CookieManager cookieManager2 = TvPlayerActivity.cookieManager;
                Application application = tvPlayerActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                AppDatabaseProvider databaseProvider = AppDatabase.provider;
                Application application2 = tvPlayerActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                // Both the factory and the repository's database are tied to the application
                // rather than the activity; a null application fails the checks above.
                CategoryRepository categoryRepository = new CategoryRepository(databaseProvider.getDatabase(application2));
                return new IptvViewModelFactory(application, categoryRepository);
        }
    }
}
