/*
 * Hosts a tab pager of local media lists whose tabs are chosen by two boolean intent extras, both
 * defaulting to true. onCreate copies the extras into filterViewModel, builds a TabPagerAdapter
 * from them, and filters a string array into matching tab titles for TabLayoutMediator. It then
 * observes actionViewModel's actions and the application view model's updates, and wires four
 * buttons to click listeners. The companion pendingCallback holds a handler bound to the newest
 * instance, and that instance clears it in onDestroy.
 */
package com.lanmelia.iptv.player.views.activities

import app.dispatch.ArgumentDispatchLambda
import app.dispatch.FunctionObserver
import app.dispatch.PrefsHelper
import app.dispatch.TabTitleStrategy
import media.bundle.InsetsPadder
import app.viewmodel.LocalMediaActionViewModel
import app.viewmodel.ToggleStateViewModel
import app.ui.callbacks.LocalMediaBindingFactory
import app.ui.callbacks.LocalMediaClickListener
import app.ui.callbacks.LocalMediaToggleHandler
import com.google.android.material.tabs.TabLayoutMediator
import app.util.ViewFinder
import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.app.MyApplication
import androidx.activity.enableEdgeToEdge
import app.ui.adapters.TabPagerAdapter
import app.ads.BannerAdActivity
import app.ui.binding.ImageTabsBinding

class LocalMediaActivity : BannerAdActivity() {

    /**
     * Built on first access, which happens at setContentView in onCreate.
     */
    val binding: ImageTabsBinding by lazy { ImageTabsBinding.inflate(layoutInflater) }

    /**
     * Public field; actionViewModel resolves through it, using a factory from
     * LocalMediaBindingFactory rather than the default one.
     */
    @JvmField
    val actionViewModelProvider: ViewModelLazy<LocalMediaActionViewModel> = ViewModelLazy(LocalMediaActionViewModel::class, { viewModelStore }, { LocalMediaBindingFactory(this, 1).invoke() as ViewModelProvider.Factory }, { defaultViewModelCreationExtras })

    private val actionViewModel: LocalMediaActionViewModel by actionViewModelProvider

    private val filterViewModelProvider: ViewModelLazy<ToggleStateViewModel> = ViewModelLazy(ToggleStateViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    val filterViewModel: ToggleStateViewModel by filterViewModelProvider

    companion object {
        @JvmField
        var pendingCallback: LocalMediaToggleHandler? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so views inflated afterwards use this style; the fallback
        // covers both missing prefs and a missing key.
        theme.applyStyle(PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132083389) ?: 2132083389, true)
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root_messages)!!, InsetsPadder(6))
        // Both flags default to true, so an intent without extras shows both tabs.
        filterViewModel.mediaVideo = intent.getBooleanExtra("key_is_video", true)
        filterViewModel.mediaAudio = intent.getBooleanExtra("key_is_audio", true)
        val adapter = TabPagerAdapter(supportFragmentManager, lifecycle, filterViewModel.mediaVideo, filterViewModel.mediaAudio)
        binding.viewPager.adapter = adapter
        // Titles follow the flags in order: with only audio requested, the list is just
        // allTabTitles[1], at position 0.
        val allTabTitles = resources.getStringArray(2130903044)
        val selectedTabTitles = mutableListOf<String>()
        if (filterViewModel.mediaVideo) selectedTabTitles.add(allTabTitles[0])
        if (filterViewModel.mediaAudio) selectedTabTitles.add(allTabTitles[1])
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleStrategy(selectedTabTitles, 1, this)).attach()
        // Give every tab a fixed width
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabView = tabStrip.getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewFinder.dpToPx(this, 120)
            tabView.requestLayout()
        }
        // Observed with this activity as lifecycle owner, so delivery stops once it is destroyed;
        // the dispatcher is given the adapter.
        actionViewModel.actions.observe(this, FunctionObserver(ArgumentDispatchLambda(this, 2, adapter), 5, false))
        (application as MyApplication).getMainViewModel().updates.observe(this, FunctionObserver(LocalMediaToggleHandler(this, 1), 5, false))
        binding.nextButton.setOnClickListener(LocalMediaClickListener(this, 1))
        binding.backButton.setOnClickListener(LocalMediaClickListener(this, 2))
        binding.prevButton.setOnClickListener(LocalMediaClickListener(this, 3))
        binding.menuButton.setOnClickListener(LocalMediaClickListener(this, 0))
        // Kept in the companion until this instance is destroyed or the next onCreate replaces it.
        pendingCallback = LocalMediaToggleHandler(this, 0)
    }

    override fun onDestroy() {
        // Identity check: if a newer instance already replaced the handler, destroying this one
        // leaves that handler in place.
        if (pendingCallback?.activity === this) pendingCallback = null
        super.onDestroy()
    }
}
