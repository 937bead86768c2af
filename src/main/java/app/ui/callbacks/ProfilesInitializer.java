/*
 * Supplies lazily built objects for ProfilesActivity, with the kind fixed at construction choosing
 * what invoke returns. Kind 0 inflates a layout and binds its children into an ActionListBinding.
 * Kind 1 builds a ViewModelFactory backed by a UserRepository over the app database and a profile
 * repository. Any other kind builds an IptvViewModelFactory over a CategoryRepository. The result
 * is returned as Object, so each caller must cast it to the type its kind produces.
 */
package app.ui.callbacks;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.database.tasks.CategoryRepository;
import app.database.AppDatabaseProvider;
import app.ui.binding.ActionListBinding;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.ViewModelFactory;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.ProfilesActivity;
import config.UserRepository;
import app.ui.binding.InnerPanelBinding;
import kotlin.jvm.functions.Function0;
import app.ui.binding.ActivityBinding;
import api.ProfileRepository;
import api.RepositoryProvider;
import app.util.ViewFinder;

public final class ProfilesInitializer implements Function0 {
    public final int kind;
    public final ProfilesActivity activity;

    public ProfilesInitializer(ProfilesActivity profilesActivity, int kind) {
        this.kind = kind;
        this.activity = profilesActivity;
    }

    @Override
    public final Object invoke() {
        AppDatabaseProvider databaseProvider = AppDatabase.provider;
        ProfilesActivity profilesActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // With a null parent and attach set to false, the inflated view is not placed in
                // any parent; it becomes the root of the returned binding.
                View view = profilesActivity.getLayoutInflater().inflate(2131558445, null, false);
                // id reported when a required child view is missing
                int missingId = 2131361857;
                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(view, 2131361857);
                if (imageView != null) {
                    // The lookups run in a fixed order, and missingId is updated just before each
                    // one, so the exception below names the first required view that is absent.
                    missingId = 2131361864;
                    AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findChildViewById(view, 2131361864);
                    if (imageView2 != null) {
                        missingId = 2131361966;
                        AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(view, 2131361966);
                        if (button != null) {
                            missingId = 2131361971;
                            AppCompatImageView imageView3 = (AppCompatImageView) ViewFinder.findChildViewById(view, 2131361971);
                            if (imageView3 != null) {
                                missingId = 2131362202;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362202);
                                if (linearLayout != null) {
                                    missingId = 2131362456;
                                    View includedView = ViewFinder.findChildViewById(view, 2131362456);
                                    if (includedView != null) {
                                        // The included child view is wrapped by ActivityBinding
                                        // before the next lookup.
                                        ActivityBinding activityBinding = ActivityBinding.bind(includedView);
                                        missingId = 2131362486;
                                        View panelView = ViewFinder.findChildViewById(view, 2131362486);
                                        if (panelView != null) {
                                            // The panel must be a FrameLayout and is passed twice,
                                            // as both arguments of InnerPanelBinding.
                                            FrameLayout frameLayout = (FrameLayout) panelView;
                                            InnerPanelBinding panelBinding = new InnerPanelBinding(frameLayout, frameLayout);
                                            // The inflated root must be a ConstraintLayout; any
                                            // other root type throws ClassCastException here.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            missingId = 2131362790;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362790);
                                            if (recyclerView != null) {
                                                missingId = 2131362954;
                                                // The last two lookups only check that the views
                                                // exist; neither is stored in the binding.
                                                if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131362954) != null) {
                                                    missingId = 2131363028;
                                                    if ((TextView) ViewFinder.findChildViewById(view, 2131363028) != null) {
                                                        return new ActionListBinding(constraintLayout, imageView, imageView2, button,
                                                                imageView3, linearLayout, activityBinding, panelBinding, recyclerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null, and getResourceName turns
                // missingId into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                Context applicationContext = profilesActivity.getApplicationContext();
                // The database is opened with the application context, not the activity itself.
                AppDatabase database = databaseProvider.getDatabase(applicationContext);
                ProfileRepository profileRepository = RepositoryProvider.create();
                UserRepository userRepository = new UserRepository(database, profileRepository);
                return new ViewModelFactory(1, userRepository);
            }
            default: {
                Application application = profilesActivity.getApplication();
                // Both getApplication calls return the same Application, used once as the
                // factory's argument and once to open the database.
                Application application2 = profilesActivity.getApplication();
                AppDatabase database = databaseProvider.getDatabase(application2);
                CategoryRepository categoryRepository = new CategoryRepository(database);
                return new IptvViewModelFactory(application, categoryRepository);
            }
        }
    }
}
