/*
 * Runs a tabbed search screen. onCreate applies the saved theme, builds the view binding and links
 * a ViewPager2 to a TabLayout. It then opens the page that matches the ContentType passed in the
 * launching intent and attaches the input listeners. Recent searches are read from the database on
 * the IO dispatcher and reach recentObserver as LiveData tied to this activity's lifecycle.
 * Queries arrive from the keyboard action, typed text, the search icon or the voice button.
 * performSearch swaps the visible panels and writes the query into
 * LocalMediaViewModel.searchQuery.
 */
package com.lanmelia.iptv.player.views.activities;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FlowLiveDataConversions;
import app.dispatch.FunctionObserver;
import app.dispatch.PrefsHelper;

import app.db.queries.QueryCallable;
import dao.RecentSearchDao;

import app.ui.adapters.TabPagerAdapter;

import app.viewmodel.AppViewModel;
import app.viewmodel.LocalMediaViewModel;

import media.bundle.InsetsPadder;

import kotlin.NoWhenBranchMatchedException;

import app.ui.callbacks.MediaTextWatcher;
import app.ui.callbacks.ModelGetter;
import app.ui.callbacks.SearchClickListener;
import app.ui.callbacks.SearchEditorActionListener;
import app.ui.callbacks.SearchRecentCallback;
import app.ui.callbacks.SearchSetupProvider;
import app.ui.callbacks.SearchSpeechCallback;
import callbacks.SearchTypeMappings;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.IntentCompat;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlinx.coroutines.flow.FlowKt;
import app.util.ViewFinder;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;


import kotlin.LazyKt;
import com.google.android.material.tabs.TabLayout;
import com.lanmelia.iptv.player.database.AppDatabase;

import androidx.activity.EdgeToEdge;




import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Reflection;

import app.viewmodel.ContentType;

import kotlinx.coroutines.Dispatchers;

import app.ui.binding.SearchTabsBinding;


public final class SearchActivity extends AppCompatActivity {
    public static final int defaultTab;
    
    public boolean initialized;
    /**
     * Kotlin Lazy built from SearchSetupProvider(this, 0). The first getBinding call, the
     * setContentView line in onCreate, creates the binding; later calls reuse the same instance.
     */
    public final Lazy binding;
    /**
     * Registered in the constructor because registerForActivityResult must run before the activity
     * reaches STARTED. Results are handed to SearchSpeechCallback.
     */
    public final ActivityResultLauncher voiceLauncher;
    /**
     * ViewModelLazy takes a class, a store producer, a factory producer and an extras producer in
     * that order. Here the ModelGetter instances supply the store and extras and the
     * SearchSetupProvider supplies the factory. The view model is created on the first getValue.
     */
    public final ViewModelLazy searchViewModel;
    /**
     * Built the same way for AppViewModel. onCreate uses it only to reach the repository's
     * database for the recent-search DAO.
     */
    public final ViewModelLazy recentViewModel;
    /** The recent searches last delivered from the database, newest first. */
    public final ArrayList recentSearches = new ArrayList();
    /**
     * Wrapped in a FunctionObserver in onCreate. It receives every list the recent-search LiveData
     * emits while this activity is active.
     */
    public final SearchRecentCallback recentObserver;
    public final ArrayList fragments;

    static {
        defaultTab = 0;
    }

    public SearchActivity() {
        binding = LazyKt.lazy(new SearchSetupProvider(this, 0));
        fragments = new ArrayList<>();
    
        SearchSetupProvider searchSetupProvider1 = new SearchSetupProvider(this, 1);
        searchViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LocalMediaViewModel.class), new ModelGetter(this, 19), searchSetupProvider1, new ModelGetter(this, 20));
        SearchSetupProvider searchSetupProvider2 = new SearchSetupProvider(this, 2);
        recentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppViewModel.class), new ModelGetter(this, 21), searchSetupProvider2, new ModelGetter(this, 22));
        recentObserver = new SearchRecentCallback(this, 2);
    
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        SearchSpeechCallback searchSpeechCallback = new SearchSpeechCallback(this);
        voiceLauncher = registerForActivityResult(contract, searchSpeechCallback);
    }

    public final SearchTabsBinding getBinding() {
        return (SearchTabsBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
    
        SharedPreferences defaultPrefs = PrefsHelper.defaultPrefs;
        // When the shared prefs are not loaded, or the key is absent, the same fixed style id is
        // used. The style is applied before super.onCreate and setContentView so the inflated
        // views pick it up.
        int themeResId = defaultPrefs == null ? 2132083389 : defaultPrefs.getInt("prefs_theme", 2132083389);
        getTheme().applyStyle(themeResId, true);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().rootLayout);


        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(21));

        ContentType contentType;
        // On API 33 and later the extra is read through IntentCompat.getSerializableExtra. Older versions keep it only if
        // it is a ContentType, so a missing or different extra gives null.
        if (Build.VERSION.SDK_INT >= 33) {
            contentType = (ContentType) IntentCompat.getSerializableExtra(getIntent(), "key_search_type", ContentType.class);
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("key_search_type");
            contentType = serializableExtra instanceof ContentType ? (ContentType) serializableExtra : null;
        }


        RecentSearchDao recentSearchDao = ((AppViewModel) recentViewModel.getValue()).repository.database.recentSearchDao();

        // flowOn runs the DAO flow on the IO dispatcher. asLiveData collects it only while there
        // is an active observer and delivers each list on the main thread.
        LiveData recentSearches = FlowLiveDataConversions.asLiveData(FlowKt.flowOn(recentSearchDao.getAll(), Dispatchers.getIO()));
        recentSearches.observe(this, new FunctionObserver(recentObserver));


        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();

        // The pager adapter is tied to this activity's FragmentManager and Lifecycle, so its page
        // fragments follow the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager, lifecycle, 2);

        getBinding().viewPager.setAdapter(tabPagerAdapter);


        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager2 = getBinding().viewPager;

        SearchSpeechCallback tabConfigurationStrategy = new SearchSpeechCallback(this);

        // setAdapter must come before attach, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter. Once attached, it creates one
        // tab per adapter item and SearchSpeechCallback configures each tab.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, tabConfigurationStrategy);
        tabLayoutMediator.attach();

        // Open the tab that matches the requested search type.
        int currentItem;

        if (contentType == null) {
            currentItem = -1;
        } else {
            // The enum ordinal is mapped to a case number. For example, a type mapped to 2 opens
            // page index 1. A null type gives -1 and leaves the pager on its initial page. Any
            // mapped value other than -1, 1, 2 or 3 throws NoWhenBranchMatchedException.
            currentItem = SearchTypeMappings.contentTypeSwitchMap[contentType.ordinal()];
        }

        if (currentItem != -1) {
            if (currentItem == 1) {
                getBinding().viewPager.setCurrentItem(0);
            } else if (currentItem == 2) {
                getBinding().viewPager.setCurrentItem(1);
            } else if (currentItem == 3) {
                getBinding().viewPager.setCurrentItem(2);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        // The keyboard's editor action, text changes and the search icon are separate entry points
        // that share this activity through their constructor argument.
        getBinding().searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 2));


        getBinding().searchInput.addTextChangedListener(new MediaTextWatcher(this, 1));

        getBinding().searchIcon.setOnClickListener(new SearchClickListener(this, 1));

        AppCompatImageView btnVoiceInput = getBinding().btnVoiceInput;
        // The voice button is wired through PrefsHelper.setDebounceClick instead of a plain click
        // listener.
        PrefsHelper.setDebounceClick(btnVoiceInput, new SearchSetupProvider(this, 3));

        getBinding().backButton.setOnClickListener(new SearchClickListener(this, 0));
    }


    /**
     * Shows the search panel and hides the results, then publishes
     * the query to the view model. The panels switch before the query is set.
     */
    public final void performSearch(String string) {
        getBinding().resultsPanel.setVisibility(View.GONE);
        getBinding().searchPanel.setVisibility(View.VISIBLE);

        // Calling getValue creates the LocalMediaViewModel on first use. Setting searchQuery
        // replaces the previous query rather than queuing a new one.
        LocalMediaViewModel searchViewModel = (LocalMediaViewModel) this.searchViewModel.getValue();
        searchViewModel.searchQuery.setValue(string);

        // The keyboard is hidden only after the panels have switched and the query has been
        // published.
        ViewFinder.hideKeyboard(this);
    }


}
