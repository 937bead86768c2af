/*
 * Serves the settings screen in three modes. Mode 0 launches a CheckCacheStateJob in the
 * AppViewModel's coroutine scope, gives it a fresh MutableLiveData and observes that LiveData,
 * passing each value to SettingsValueCallback mode 2. Mode 1 inflates the settings layout,
 * including a nested titled-list sheet, and returns a SettingsBinding. Any other mode builds an
 * IptvViewModelFactory backed by a CategoryRepository over the app database. In mode 0 the job and
 * the observer are linked only through the LiveData created on that call, so each invocation has
 * its own result channel.
 */
package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.FunctionObserver;
import app.viewmodel.AppViewModel;
import app.viewmodel.CheckCacheStateJob;
import app.viewmodel.IptvViewModelFactory;
import app.ui.binding.TitledRecyclerBinding;
import app.database.tasks.CategoryRepository;
import app.database.AppDatabaseProvider;
import app.ui.binding.SettingsBinding;

import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.SettingsActivity;

/**
 * Any mode other than 0 or 1 falls into the default branch and returns a new view-model factory.
 */
public final class SettingsFactory implements Function0 {
    public final int mode;
    public final SettingsActivity target;

    public SettingsFactory(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.target = settingsActivity;
    }

    @Override
    public final Object invoke() {
        SettingsActivity settingsActivity = this.target;
        switch (this.mode) {
            case 0:
                {
                    // Resolves the activity's lazily created AppViewModel, creating it if this is
                    // its first use.
                    AppViewModel viewModel = (AppViewModel) settingsActivity.viewModel.getValue();
                    MutableLiveData liveData = new MutableLiveData();
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared; CoroutineStart.DEFAULT schedules it right away on the scope's
                    // dispatcher.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckCacheStateJob(viewModel, liveData, null));
                    SettingsValueCallback settingsValueCallback = new SettingsValueCallback(settingsActivity, 2);
                    // The activity is the lifecycle owner, so values reach the callback only while
                    // it is at least started, and the observer is removed when it is destroyed.
                    liveData.observe(settingsActivity, new FunctionObserver(settingsValueCallback, 15, false));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Inflates the sheet layout and binds its child views
                    View viewInflate = settingsActivity.getLayoutInflater().inflate(2131558450, null, false);
                    // missingId is set before each lookup so that, when a lookup returns null, the
                    // throw reports that view. For example, if the third checkbox is missing,
                    // missingId still holds the id assigned just before its lookup.
                    int missingId = 2131361925;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131361925);
                    // A labelled block. A break from inside it skips to the final throw with
                    // missingId naming an absent view of the outer layout. Failures inside the
                    // included sheet throw earlier, through the sheet view.
                    missingView: {
                        if (linearLayout != null) {
                            missingId = 2131361971;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361971);
                            if (appCompatImageView != null) {
                                missingId = 2131361975;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361975);
                                if (textView != null) {
                                    missingId = 2131362050;
                                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, 2131362050);
                                    if (appCompatCheckBox != null) {
                                        missingId = 2131362052;
                                        AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, 2131362052);
                                        if (appCompatCheckBox2 != null) {
                                            missingId = 2131362053;
                                            AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, 2131362053);
                                            if (appCompatCheckBox3 != null) {
                                                missingId = 2131362055;
                                                AppCompatCheckBox appCompatCheckBox4 = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, 2131362055);
                                                if (appCompatCheckBox4 != null) {
                                                    missingId = 2131362072;
                                                    AppCompatCheckBox appCompatCheckBox5 = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, 2131362072);
                                                    if (appCompatCheckBox5 != null) {
                                                        missingId = 2131362091;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362091);
                                                        if (relativeLayout != null) {
                                                            missingId = 2131362172;
                                                            // These two images and the guideline are required,
                                                            // but they are not kept in the binding.
                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362172)) != null) {
                                                                missingId = 2131362173;
                                                                if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362173)) != null) {
                                                                    missingId = 2131362358;
                                                                    if (((Guideline) ViewBindings.findChildViewById(viewInflate, 2131362358)) != null) {
                                                                        // The inflated root is cast to ConstraintLayout and
                                                                        // becomes the SettingsBinding root.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                        missingId = 2131362839;
                                                                        // Everything from here to the sheet binding is found
                                                                        // inside this included view, not the root.
                                                                        View includedView = ViewBindings.findChildViewById(viewInflate, 2131362839);
                                                                        if (includedView != null) {
                                                                            missingId = 2131362285;
                                                                            // Required but not kept; only its presence is
                                                                            // checked.
                                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(includedView, 2131362285)) != null) {
                                                                                missingId = 2131362789;
                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(includedView, 2131362789);
                                                                                if (recyclerView != null) {
                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) includedView;
                                                                                    missingId = 2131363028;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(includedView, 2131363028);
                                                                                    if (textView2 != null) {
                                                                                        // The included sheet becomes a
                                                                                        // TitledRecyclerBinding; its root ConstraintLayout
                                                                                        // is passed in two argument positions, followed by
                                                                                        // 7.
                                                                                        TitledRecyclerBinding movieCategoryDao = new TitledRecyclerBinding(constraintLayout2, recyclerView, constraintLayout2, textView2, 7);
                                                                                        // rootMissingId tracks the two outer-layout ids
                                                                                        // checked after the sheet. It is copied into
                                                                                        // missingId on a failure, so the final throw names
                                                                                        // the right view.
                                                                                        int rootMissingId = 2131362954;
                                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362954)) != null) {
                                                                                            rootMissingId = 2131362979;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362979);
                                                                                            if (textView3 != null) {
                                                                                                // If this lookup returns null, missingId still holds
                                                                                                // the value set before the sheet's title lookup.
                                                                                                // That is the same id checked here, so the message
                                                                                                // names this view.
                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131363028)) != null) {
                                                                                                    missingId = 2131363032;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363032);
                                                                                                    if (textView4 != null) {
                                                                                                        // The thirteen arguments follow the SettingsBinding
                                                                                                        // constructor's order, so any change to that
                                                                                                        // constructor must be mirrored here.
                                                                                                        return new SettingsBinding(constraintLayout, linearLayout, appCompatImageView, textView,
                                                                                                                appCompatCheckBox, appCompatCheckBox2, appCompatCheckBox3, appCompatCheckBox4,
                                                                                                                appCompatCheckBox5, relativeLayout, movieCategoryDao,
                                                                                                                textView3, textView4);
                                                                                                    }
                                                                                                }
                                                                                                // Reached when either of the two root text views
                                                                                                // just above is missing; missingId already names the
                                                                                                // one that failed.
                                                                                                break missingView;
                                                                                            }
                                                                                        }
                                                                                        // Reached when the outer ConstraintLayout or
                                                                                        // textView3 is missing; rootMissingId holds the
                                                                                        // failing id and is copied over for the shared
                                                                                        // throw.
                                                                                        missingId = rootMissingId;
                                                                                        break missingView;
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Reached when a view inside the included sheet is
                                                                            // missing; its id is resolved through the sheet
                                                                            // view's resources.
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(includedView.getResources().getResourceName(missingId)));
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
                                }
                            }
                        }
                    }
                    // Reached through a break or when a lookup in the outer chain fails; missingId
                    // names the absent view.
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                }
            default:
                {
                    // Both getApplication calls return the activity's same Application; one goes
                    // to the factory and the other opens the database.
                    Application application = settingsActivity.getApplication();
                    // AppDatabase.provider is a static field, so every caller uses the same
                    // provider.
                    AppDatabaseProvider appDatabase2 = AppDatabase.provider;
                    Application application2 = settingsActivity.getApplication();
                    AppDatabase appDatabase = appDatabase2.getDatabase(application2);
                    // The repository wraps the database returned for this application.
                    CategoryRepository categoryRepository = new CategoryRepository(appDatabase);
                    // Each call builds a new factory from the application and this repository.
                    return new IptvViewModelFactory(application, categoryRepository);
                }
        }
    }
}
