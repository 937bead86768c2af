/*
 * Shows a tabbed screen of fragments. onCreate applies the saved theme, lays out edge to edge and
 * binds a pager to the tab strip. It then widens each tab and wires the pager callback and the
 * image click. The binding is inflated lazily, on its first use in setContentView.
 */
package com.lanmelia.iptv.player.views.activities

import app.ui.adapters.TabPagerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.ViewModelHolder
import androidx.core.view.ViewCompat
import app.ui.binding.TabPagerBinding
import androidx.activity.enableEdgeToEdge
import app.dispatch.ClickDispatcher
import app.dispatch.PrefsHelper
import media.bundle.InsetsPadder
import com.google.android.material.tabs.TabLayoutMediator
import app.util.ViewFinder
import viewmodel.TabConfigurator

class FavoriteActivity : AppCompatActivity() {

    val binding by lazy { TabPagerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate so that views inflated afterwards use
        // it; the same number serves as the fallback when prefs are missing or hold no value.
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132083389) ?: 2132083389,
            true
        )
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Apply window insets
        val contentRoot = findViewById<View>(2131362494)!!
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, InsetsPadder(2))


        val pagerAdapter = TabPagerAdapter(
            supportFragmentManager,
            lifecycle,
            0
        )

        // The adapter must be set before the mediator attaches, because attach() throws if the
        // pager has no adapter.
        binding.viewPager.adapter = pagerAdapter

        // ✅ Connect TabLayout & ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(1, this)).attach()
        // Set a fixed width on every TabView
        for (i in 0 until binding.tabLayout.tabCount) {
            // Child 0 of the TabLayout is the strip that holds the tab views, and child i is tab
            // i. The loop runs after attach(), once the mediator has created the tabs, and sets
            // each one to 90 dp converted to pixels.
            val tab = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabView = tab.getChildAt(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ViewFinder.dpToPx(this, 90)
            tabView.requestLayout()
        }
        binding.viewPager.registerOnPageChangeCallback(ViewModelHolder())
        binding.imageView.setOnClickListener(ClickDispatcher(1, this))
    }


    companion object {
        public const val DEFAULT_TAB = 0
    }
}
