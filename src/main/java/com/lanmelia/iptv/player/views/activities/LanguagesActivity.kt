/*
 * A language picker. It restores the saved choice into the view model, lists the languages with
 * that choice marked, and gates an interstitial on premium status and ad settings. It then sends
 * the user to a screen picked by the origin string from the intent. moviesData holds the selected
 * language and moviesState is observed to drive the list; liveTvData takes ad events and
 * liveTvState is observed for them. navigateNext depends on fromActivity, which onCreate sets from
 * the intent.
 */
package com.lanmelia.iptv.player.views.activities

import android.util.Log
import app.ads.BannerAdActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.ClickAction
import app.ui.callbacks.LanguagesFactory
import app.ui.callbacks.LanguagesObserver
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import androidx.core.view.ViewCompat
import config.AppConfig
import app.ui.binding.ListScreenBinding
import androidx.activity.enableEdgeToEdge
import app.dispatch.CancelledEvent
import app.dispatch.ClosedEvent
import app.dispatch.FunctionObserver
import app.dispatch.OpenedEvent
import app.dispatch.PrefsHelper
import media.bundle.InsetsPadder
import listeners.AdCallback
import androidx.lifecycle.ViewModelLazy
import app.ui.lists.SelectionAdapter
import app.util.ViewFinder
import app.viewmodel.ListStateViewModel

class LanguagesActivity : BannerAdActivity(), AdCallback {

    val binding by lazy { ListScreenBinding.inflate(layoutInflater) }

    /** The screen's binding, as the language callbacks name it. */
    val languageBinding: ListScreenBinding
        get() = binding
    /**
     * Scoped to this activity's ViewModelStore, so the view model and its LiveData values survive
     * a configuration change.
     */
    val viewModel by ViewModelLazy(
        ListStateViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    @JvmField
    var fromActivity = "main" // Track where user came from

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132083389) ?: 2132083389,
            true
        )
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableEdgeToEdge()

        // Apply window insets
        val contentRoot = findViewById<View>(2131362494)!!
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, InsetsPadder(3))

        // Log language screen entry for first or later launch
        val isFirstLaunch = PrefsHelper.defaultPrefs?.getBoolean(
            "prefs_first_launch", true
        ) ?: true
        if (isFirstLaunch) {
            AppConfig.logEvent("Language_First_Launch", "MainActivity")
        } else {
            AppConfig.logEvent("Language_Second_Launch", "MainActivity")
        }

        supportActionBar?.hide()

        // Get from_activity from intent
        fromActivity = intent.getStringExtra("key_from_activity").toString()
        val languages = viewModel.moviesData
        // Seeds the selection only when the LiveData is empty, so after recreation the view
        // model's value is kept, not reread.
        if (languages.getValue() == null) {
            var nullcheck: String? = ""
            // getString throws ClassCastException when the key holds another type; then all prefs
            // are cleared and the selection stays "".
            try {
                nullcheck =
                    PrefsHelper.defaultPrefs?.getString("prefs_language_selected", "")
            } catch (e: ClassCastException) {
                PrefsHelper.editor?.clear()?.apply()
            }

            languages.setValue(nullcheck!!)
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        viewModel.moviesState.observe(
            this,
            FunctionObserver(
                LanguagesObserver(this, 0), 4,
                false
            )
        )
        // When a language is already chosen, the Apply button starts with its other background.
        if (languages.getValue().toString().isNotEmpty()) {
            binding.btnApply.setBackgroundResource(2131230934)
        }

        // getStringExtra gives null for a missing extra, and toString turns it into "null", which
        // is not "splash", so the back button shows.
        if (fromActivity != "splash") {
            binding.btnBack.setVisibility(View.VISIBLE)
        }

        PrefsHelper.setDebounceClick(binding.btnBack, LanguagesFactory(this, 1))
        PrefsHelper.setDebounceClick(binding.btnApply, LanguagesFactory(this, 2))

        val backDispatcher = onBackPressedDispatcher
        val observer = ClickAction(this, 1)

        // Registered with this activity as owner, so the back callback is removed when the
        // activity is destroyed.
        backDispatcher.addCallback(this, observer)

        val moviesData = viewModel.liveTvData
        val isPaid = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false

        // Handle ad loading
        if (isPaid || !AppConfig.adsEnabled) {
            moviesData.setValue(OpenedEvent.INSTANCE)
        } else if (!viewModel.isFirstLoad) {
            viewModel.isFirstLoad = true
            // postValue delivers later on the main thread, while setValue above delivers at once.
            moviesData.postValue(CancelledEvent.INSTANCE)
            if (fromActivity != "splash") {
                ViewFinder.showInterstitial(this, 1)
            } else {
                // From the splash screen the native ad variant is passed instead of the fixed 1
                // used for other origins.
                ViewFinder.showInterstitial(this, AppConfig.nativeAdVariant)
            }
        }

        // Observing after the values are set still works, because LiveData sends its latest value
        // once the observer becomes active.
        viewModel.liveTvState.observe(
            this,
            FunctionObserver(
                LanguagesObserver(this, 1), 4,
                false
            )
        )

        // Load banner ad
        loadBanner(AppConfig.bannerAdUnitId, AppConfig.bannerEnabled)
    }

    override fun onDestroy() {
        super.onDestroy()
        (binding.emptyState.shimmerView as ShimmerFrameLayout).stopShimmer()
    }

    /**
     * Pushes ClosedEvent into the same ad event LiveData that onCreate sets.
     */
    override fun onRetry() {
        viewModel.liveTvData.setValue(ClosedEvent.INSTANCE)
    }

    /**
     * With variant 2 and both view model flags set, fills the placeholder with the cached native
     * ad. It then always builds a new adapter from the list, marked with the current selection.
     */
    fun showLanguages(list: ArrayList<*>?, listener: Boolean) {
        val selectedLang = viewModel.moviesData.getValue().toString()

        if (AppConfig.nativeAdVariant==2 && viewModel.isVisible && viewModel.isEmpty) {
           ViewFinder.nativeAd?.let {
               val adView =
                   layoutInflater.inflate(2131558456, null) as NativeAdView
               ViewFinder.populateNativeAdView(
                   it as NativeAd,
                   adView
               )

               // Clears the placeholder first so that repeated calls replace the ad view instead
               // of stacking copies.
               binding.flAdPlaceholder.removeAllViews()
               binding.flAdPlaceholder.addView(adView)
               Log.d("LanguageNativeAdManager", "2nd Native Ad Populated")
           }
        }
        binding.recyclerView.adapter = SelectionAdapter(list,selectedLang,listener,LanguagesObserver(this,2),1)
    }

    /**
     * The main, profiles and add_profile origins go back to their screen and finish. Any other
     * origin, including "splash" and "null", marks languages as done and opens onboarding with
     * key_from_language set to true.
     */
    fun navigateNext() {
        when (fromActivity) {
            "main" -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

            "profiles" -> {
                startActivity(Intent(this, ProfilesActivity::class.java))
                finish()
            }

            "add_profile" -> {
                startActivity(Intent(this, AddProfileActivity::class.java))
                finish()
            }

            else -> {
                // Any other origin continues to onboarding
                PrefsHelper.editor?.putBoolean("prefs_languages_done", true)?.apply()
                val intent = Intent(this, OnboardingActivity::class.java)
                intent.putExtra("key_from_language", true)
                startActivity(intent)
                finish()
            }
        }
    }

    companion object {
        public const val DEFAULT_VALUE = 0
    }
}
