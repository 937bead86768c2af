package app.ui.callbacks;

import android.app.Application;
import android.view.View;

import app.database.DatabaseProvider;
import app.database.tasks.CategoryRepository;
import app.viewmodel.IptvViewModelFactory;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.net.CookieManager;

/**
 * Supplier for TvPlayerActivity: kind 0 stamps the overlay timer, 1 hides the premium overlay, and
 * any other kind builds the IPTV view-model factory.
 */
public final class TvPlayerInitializer implements la.a_2 {

    public final int kind;

    public final TvPlayerActivity activity;

    public TvPlayerInitializer(TvPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        X9.v_2 unit = X9.v_2.a;
        TvPlayerActivity tvPlayerActivity = this.activity;
        switch (this.kind) {
            case 0:
                CookieManager cookieManager = TvPlayerActivity.ytCookieManager;
                // Milliseconds since epoch. LiveTvProgrammesCallback compares the seconds elapsed
                // since this value with the overlay interval.
                com.bumptech.glide.d_2.d = System.currentTimeMillis();
                tvPlayerActivity.premiumCheckPending = true;
                return unit;
            case 1:
                View view = tvPlayerActivity.premiumOverlay;
                if (view != null) {
                    // GONE, so the overlay also stops taking layout space.
                    view.setVisibility(8);
                }
                return unit;
            default:
                CookieManager cookieManager2 = TvPlayerActivity.ytCookieManager;
                Application application = tvPlayerActivity.getApplication();
                ma.j_2.e(application, "getApplication(...)");
                DatabaseProvider databaseProvider = AppDatabase.provider;
                Application application2 = tvPlayerActivity.getApplication();
                ma.j_2.e(application2, "getApplication(...)");
                // The repository reads the app database instance obtained for the application.
                CategoryRepository categoryRepository = new CategoryRepository(databaseProvider.getInstance(application2));
                return new IptvViewModelFactory(application, categoryRepository);
        }
    }
}
