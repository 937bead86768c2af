/*
 * Gives SearchActivity its view binding, its two view-model factories and its voice-search start,
 * all through one invoke. The binding branch inflates the search layout and throws a
 * NullPointerException naming the first required child that is missing. The factory branches wrap
 * the Application, and one of them adds a database-backed CategoryRepository. The voice branch
 * sends a speech-recognition intent through the activity's voiceLauncher and shows a toast when no
 * app can handle it.
 */
package app.ui.callbacks;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.database.tasks.CategoryRepository;
import app.database.AppDatabaseProvider;
import app.ui.binding.SearchTabsBinding;
import app.util.ViewFinder;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.ApplicationViewModelFactory;

import com.google.android.material.tabs.TabLayout;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.SearchActivity;

import java.util.Locale;

import kotlin.Unit;

/**
 * One provider shared by several SearchActivity hooks. The id given at construction selects what
 * invoke returns: 0 gives the view binding, 1 and 2 give view-model factories, and any other id
 * starts voice input and returns Unit.INSTANCE.
 */
public final class SearchSetupProvider implements Function0 {
    /**
     * Chooses the branch taken by invoke and is fixed at construction.
     */
    public final int kind;
    public final SearchActivity f$0;

    public SearchSetupProvider(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.f$0 = searchActivity;
    }

    @Override
    public final Object invoke() {
        SearchActivity searchActivity = this.f$0;
        switch (this.kind) {
            case 0:
                // The layout is inflated with no parent and without attaching, so the binding's
                // root is detached until the activity places it.
                View viewInflate = searchActivity.getLayoutInflater().inflate(2131558446, null, false);
                // Before each lookup, i2 is set to the id being looked up, so the final exception
                // names the first view that was not found.
                int i2 = 2131361971;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361971);
                if (appCompatImageView != null) {
                    i2 = 2131361974;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361974);
                    if (appCompatImageView2 != null) {
                        i2 = 2131362014;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362014);
                        if (appCompatImageView3 != null) {
                            i2 = 2131362317;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362317);
                            if (frameLayout != null) {
                                i2 = 2131362339;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362339);
                                if (linearLayout != null) {
                                    i2 = 2131362416;
                                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(viewInflate, 2131362416);
                                    if (appCompatEditText != null) {
                                        // The inflated root itself is used as the
                                        // ConstraintLayout, so a root of another type would throw
                                        // ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                        i2 = 2131362754;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362754);
                                        if (linearLayout2 != null) {
                                            i2 = 2131362792;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362792);
                                            if (recyclerView != null) {
                                                i2 = 2131362817;
                                                // This view is only checked for presence and is not
                                                // stored in the binding.
                                                if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362817)) != null) {
                                                    i2 = 2131362902;
                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, 2131362902);
                                                    if (tabLayout != null) {
                                                        i2 = 2131363057;
                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, 2131363057);
                                                        if (viewPager2 != null) {
                                                            // This line is reached only when all ten checked
                                                            // lookups succeed. The binding holds the root and
                                                            // nine of those views.
                                                            return new SearchTabsBinding(constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, frameLayout, linearLayout, appCompatEditText, linearLayout2, recyclerView, tabLayout, viewPager2);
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
                // Every failed lookup ends here. getResourceName turns i2 into the missing view's
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            case 1:
                Application application = searchActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // Builds ApplicationViewModelFactory from the Application with selector 1.
                return new ApplicationViewModelFactory(application, 1);
            case 2:
                Application application2 = searchActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                AppDatabaseProvider databaseProvider = AppDatabase.provider;
                // A second getApplication call supplies the context for getDatabase, and it is
                // null-checked separately.
                Application application3 = searchActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application3, "getApplication(...)");
                // The repository wraps the database obtained through AppDatabase.provider from the
                // Application. The factory also receives the Application itself.
                return new IptvViewModelFactory(application2, new CategoryRepository(databaseProvider.getDatabase(application3)));
            default:
                // getClass only forces a null check on the activity.
                searchActivity.getClass();
                // Uses the standard speech-recognition action with a free-form language model, the
                // device's default Locale as the language extra, and a prompt taken from a string
                // resource.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", searchActivity.getString(2132017773));
                try {
                    // launch throws ActivityNotFoundException when no installed app handles speech
                    // recognition, and that case is caught below.
                    searchActivity.voiceLauncher.launch(intent);
                } catch (ActivityNotFoundException unused) {
                    // The failure is otherwise ignored, and the toast is skipped when the activity
                    // is already finishing.
                    if (!searchActivity.isFinishing()) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(searchActivity.getApplicationContext(), searchActivity.getString(2132017772), 0).show();
                    }
                }
                // Both the launched path and the failed path return Unit.
                return Unit.INSTANCE;
        }
    }
}
