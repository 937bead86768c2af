package com.lanmelia.iptv.player.views.activities;

import app.dispatch.FunctionObserver;
import app.dispatch.PrefsHelper;

import app.db.queries.QueryCallable;
import dao.RecentSearchDao;

import app.ui.adapters.TabPagerAdapter;

import app.viewmodel.AppViewModel;
import app.viewmodel.LocalMediaViewModel;

import media.bundle.InsetsPadder;

import Ba.D_2;

import app.ui.callbacks.MediaTextWatcher;
import app.ui.callbacks.ModelGetter;
import app.ui.callbacks.SearchClickListener;
import app.ui.callbacks.SearchEditorActionListener;
import app.ui.callbacks.SearchRecentCallback;
import app.ui.callbacks.SearchSetupProvider;
import app.ui.callbacks.SearchSpeechCallback;
import callbacks.SearchTypeMappings;

import T.C_2;
import T.L_2;

import X9.k;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.H_2;
import androidx.lifecycle.N_2;
import androidx.lifecycle.h0_2;
import androidx.viewpager2.widget.ViewPager2;

import c4.o_2;

import com.bumptech.glide.d_2;
import com.google.android.material.tabs.TabLayout;
import com.lanmelia.iptv.player.database.AppDatabase;

import e.m_2;

import e2.J_2;

import g.g_2;

import h.a_2;

import j.i_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.WeakHashMap;

import ma.t_2;

import model.ContentType;

import wa.I_2;

import app.ui.binding.SearchTabsBinding;

import app.flow.V_2;

/**
 * Search screen with tabs. The tab shown first follows the ContentType passed under
 * "key_search_type".
 */
public final class SearchActivity extends i_2 {
    public static final int defaultTab;
    
    public boolean initialized;
    public final k binding;
    public final g_2 voiceLauncher;
    public final o_2 searchViewModel;
    public final o_2 recentViewModel;
    public final SearchRecentCallback recentObserver;
    public final ArrayList fragments;

    static {
        defaultTab = 0;
    }

    public SearchActivity() {
        binding = d_2.z(new SearchSetupProvider(this, 0));
        fragments = new ArrayList<>();
    
        SearchSetupProvider searchSetupProvider1 = new SearchSetupProvider(this, 1);
        searchViewModel = new o_2(t_2.a(LocalMediaViewModel.class), new ModelGetter(this, 19), searchSetupProvider1, new ModelGetter(this, 20));
        SearchSetupProvider searchSetupProvider2 = new SearchSetupProvider(this, 2);
        recentViewModel = new o_2(t_2.a(AppViewModel.class), new ModelGetter(this, 21), searchSetupProvider2, new ModelGetter(this, 22));
        recentObserver = new SearchRecentCallback(this, 2);
    
        a_2 contract = new a_2(1);
        SearchSpeechCallback searchSpeechCallback = new SearchSpeechCallback(this);
        voiceLauncher = a0(searchSpeechCallback, contract);
    }

    public final SearchTabsBinding getBinding() {
        return (SearchTabsBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
    
        SharedPreferences defaultPrefs = PrefsHelper.defaultPrefs;
        // The theme is applied before super.onCreate so every view inflated afterwards uses it.
        // When preferences are not loaded yet, the same default id is used as when the key is
        // absent.
        int themeResId = defaultPrefs == null ? 2132083389 : defaultPrefs.getInt("prefs_theme", 2132083389);
        getTheme().applyStyle(themeResId, true);
        super.onCreate(bundle);
        m_2.a(this);
        setContentView(getBinding().rootLayout);


        WeakHashMap viewPropertyMap = L_2.a;
        C_2.l(findViewById(2131362494), new InsetsPadder(21));

        ContentType contentType;
        // On API 33 and later the extra is read through C5.c_2.n. Older versions keep it only if
        // it is a ContentType, so a missing or different extra gives null.
        if (Build.VERSION.SDK_INT >= 33) {
            contentType = (ContentType) C5.c_2.n(getIntent());
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("key_search_type");
            contentType = serializableExtra instanceof ContentType ? (ContentType) serializableExtra : null;
        }


        RecentSearchDao recentSearchDao = ((AppViewModel) recentViewModel.getValue()).repository.database.recentSearchDao();
        String[] tables = {"recent_search"};
        QueryCallable queryCallable = new QueryCallable(21);

        // The query is registered against the "recent_search" table. It is observed with this
        // activity as owner, so updates stop with its lifecycle.
        N_2 recentSearches = h0_2.a(V_2.n(d_2.i((AppDatabase) (J_2) recentSearchDao.database, tables, queryCallable), I_2.c));
        recentSearches.e(this, new FunctionObserver(recentObserver));


        l0.J_2 fragmentManager = i0();
        H_2 lifecycle = this.C;

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager, lifecycle, 2);

        getBinding().viewPager.setAdapter(tabPagerAdapter);


        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager2 = getBinding().viewPager;

        SearchSpeechCallback tabConfigurationStrategy = new SearchSpeechCallback(this);

        L5.m_2 tabLayoutMediator = new L5.m_2(tabLayout, viewPager2, tabConfigurationStrategy);
        tabLayoutMediator.a();

        // Open the tab that matches the requested search type.
        int currentItem;

        // A null type gives -1, which leaves the pager on whatever page it opens with.
        if (contentType == null) {
            currentItem = -1;
        } else {
            // The mapped values 1, 2 and 3 open pages 0, 1 and 2; for example, a mapped value of 2
            // opens page 1. Any other mapped value except -1 throws.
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
                throw new D_2(5, false);
            }
        }

        getBinding().searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 2));


        getBinding().searchInput.addTextChangedListener(new MediaTextWatcher(this, 1));

        getBinding().searchIcon.setOnClickListener(new SearchClickListener(this, 1));

        AppCompatImageView btnVoiceInput = getBinding().btnVoiceInput;
        PrefsHelper.setDebounceClick(btnVoiceInput, new SearchSetupProvider(this, 3));

        getBinding().backButton.setOnClickListener(new SearchClickListener(this, 0));
    }


    /**
     * Shows the search panel and hides the results (8 is GONE and 0 is VISIBLE), then publishes
     * the query to the view model. The panels switch before the query is set.
     */
    public final void performSearch(String string) {
        getBinding().resultsPanel.setVisibility(8);
        getBinding().searchPanel.setVisibility(0);

        LocalMediaViewModel searchViewModel = (LocalMediaViewModel) this.searchViewModel.getValue();
        searchViewModel.searchQuery.k(string);

        N4.a_2.q(this);
    }


}
