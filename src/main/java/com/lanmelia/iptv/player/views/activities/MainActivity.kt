/*
 * Runs the app's main screen: it inflates the layout through a view binding, applies the stored
 * theme and language, ties the bottom navigation and the side drawer to a NavController, and
 * observes home, user and app-level LiveData. Most reactions go to small callback objects such as
 * MainActivityObserver, MainActivityClickListener and LayoutVisibilityRunnable, which are built
 * with this activity and a number, and which call back into its public methods. An updating panel
 * shows four progress bars, which resetProgressViews clears, and can carry a native ad whose
 * loaded instance is cached on NativeAdManager. A banner ad held in AppHelpers follows this
 * activity's pause, resume and destroy callbacks. attachBaseContext runs before onCreate and sets
 * the locale that every string lookup here uses.
 */
package com.lanmelia.iptv.player.views.activities

import app.dispatch.IdleState
import app.dispatch.LoadingState
import app.dispatch.DrawerMenuItem
import app.dispatch.FunctionObserver
import app.dispatch.PrefsHelper
import app.dispatch.AppState
import app.dispatch.MainThreadFlag

import viewmodels.HomeViewModel
import app.viewmodel.PanelViewModel
import app.ui.callbacks.LazyProvider
import app.viewmodel.UpdatePasswordViewModel
import app.viewmodel.ViewModelFactory
import app.database.tasks.CategoryRepository
import com.lanmelia.iptv.player.database.AppDatabase
import app.viewmodel.UserViewModel

import app.ui.callbacks.BackStackLogger
import app.ui.callbacks.ClickAction
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.DrawerToggle
import app.ui.callbacks.LayoutVisibilityRunnable
import app.ui.callbacks.MainActivityClickListener
import app.ui.callbacks.MainActivityFactory
import app.ui.callbacks.MainActivityObserver
import app.ui.callbacks.MainLayoutUpdater
import app.ui.callbacks.NavigationItemListener
import app.ui.callbacks.StateObserver
import app.ui.callbacks.NavDestinationListener

import config.AppConfig
import app.common.ProfileSaveCallback

import android.util.Log

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.NativeAdManager
import app.util.ViewFinder
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.SeriesCategory
import app.common.ui.AppHelpers
import com.lanmelia.iptv.player.R
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.model.DrawerItem

import app.ui.adapters.MainContentAdapter
import databinding.ActivityMainBinding
import drawer.EdgeStyle
import media.bundle.InsetsPadder
import app.viewmodel.ContentType
import tools.AppHelper

import java.util.Locale

class MainActivity : AppCompatActivity() {
    /**
     * Inflated on first access; setContentView in onCreate is that first access, so every later
     * use shares the one view tree.
     */
    val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    // Its private getter would clash with getHomeViewModel() below on the JVM.
    @get:JvmName("homeViewModelDelegate")
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Built through the defaultViewModelProviderFactory override at the end of this class, which
     * gives it a user repository.
     */
    val userViewModel: UserViewModel by viewModels()
    /**
     * The Lazy itself is kept as a field so Java code can hold it; the view model is created on
     * the first .value, as in resetProgressViews.
     */
    @JvmField
    val progressViewModel: Lazy<PanelViewModel> = viewModels { LazyProvider(0).invoke() as ViewModelProvider.Factory }
    /** The password view model of the parental-control prompt (callers take it from this Lazy). */
    @JvmField
    val syncViewModel: Lazy<UpdatePasswordViewModel> = viewModels {
        // This factory runs only when the activity's store holds no UpdatePasswordViewModel yet,
        // and each run opens a new CategoryRepository over the app database.
        ViewModelFactory(0, CategoryRepository(AppDatabase.provider.getDatabase(applicationContext)))
    }

    /**
     * Assigned in onCreate; onRequestPermissionsResult forwards results to its requester, so
     * nothing is forwarded while it is still null.
     */
    @JvmField
    var permissionHelper: ProfileSaveCallback? = null
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, so
     * popToRootDestination and loadContent need onCreate to have run.
     */
    lateinit var navController: NavController
    @JvmField
    var drawerAdapter: MainContentAdapter? = null
    @JvmField
    var nativeAdHolder: NativeAdManager? = null
    @JvmField
    var appHelper: AppHelper? = null
    @JvmField
    var isToolbarVisible = false
    @JvmField
    var bottomNavigationView: BottomNavigationView? = null
    /**
     * Assigned in onCreate; showBackNavigation and showDrawerNavigation swap its
     * navigationClickListener to switch what the toolbar icon does.
     */
    @JvmField
    var drawerToggle: DrawerToggle? = null

    /**
     * One instance is kept so the same observer object is the one registered on
     * MainThreadFlag.liveData.
     */
    private val stateObserver = StateObserver(0, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate and setContentView so inflated views
        // pick up its attributes; the same constant is used when prefs are missing and when the
        // key is absent.
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132083389) ?: 2132083389, true
        )
        super.onCreate(savedInstanceState)
        // Content then draws behind the system bars, so the three insets listeners below pad their
        // views.
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(2131362494)!!, InsetsPadder(7)
        )
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(2131362116)!!, InsetsPadder(8)
        )
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(2131362642)!!, InsetsPadder(9)
        )

        bottomNavigationView = findViewById(2131361946)
        // The default of true makes a missing key count as a first launch; the flag is then
        // written false with apply, which writes asynchronously.
        if (PrefsHelper.defaultPrefs?.getBoolean("prefs_first_launch", true) ?: true) {
            AppConfig.logEvent("Main_First_Launch","MainActivity")
            PrefsHelper.editor?.putBoolean("prefs_first_launch", false)
                ?.apply()
        } else {
            AppConfig.logEvent("Main_Second_Launch","MainActivity")
        }
        supportActionBar?.hide()

        // Throws if the lock holds null, which stops onCreate before any observer below is
        // registered; the value itself is not used.
        MainThreadFlag.lock.get()!!
        MainThreadFlag.liveData.observe(this, stateObserver)

        // LiveData observer
        val app = application as MyApplication
        // The cast throws ClassCastException if the application object is not MyApplication.
        app.getMainViewModel().homeReady.observe(
            this,
            FunctionObserver(MainActivityObserver(this, 1), 6, false)
        )

        // Posting queues both updaters on the views' message queue, so they run after onCreate
        // returns and the views are attached.
        binding.appBar.premiumButton.post(MainLayoutUpdater(this, 2))
        binding.appBar.toolbarContainer.post(MainLayoutUpdater(this, 3))
        nativeAdHolder = NativeAdManager(this)
        val h = MainActivityFactory(this, 8)
        permissionHelper = ProfileSaveCallback(this, h)

        supportFragmentManager.addOnBackStackChangedListener(BackStackLogger(this))

        // Needs setContentView to have run first, since it looks the nav host up in the current
        // view tree.
        navController = findNavController(R.id.nav_host_fragment)
        bottomNavigationView?.let { NavigationUI.setupWithNavController(it, navController) }
        // setupWithNavController already installed its own selection listener; this call replaces
        // it, so item selection goes through NavigationItemListener, while the destination
        // listener added by the setup still keeps the checked item in step.
        bottomNavigationView?.setOnItemSelectedListener(NavigationItemListener(this))
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        getHomeViewModel().updates.observe(
            this,
            FunctionObserver(MainActivityObserver(this, 0), 6, false)
        )

        val s = AppState.currentUser
        // Only a logged-in user of type "m3u" with no refresh due gets the runnable; the
        // orientation is captured now and passed in, and a null user or any other type posts
        // nothing.
        if (s != null && s.type == "m3u" && !PrefsHelper.isRefreshDue()) {
            val orientation = resources.configuration.orientation
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).post(LayoutVisibilityRunnable(orientation, this))
        }

        appHelper = AppHelper(this)

        // Numbers 3 to 9 go to these views, while 0, 1 and 2 are set as the drawer toggle's
        // navigation listener in showBackNavigation, showDrawerNavigation and onCreate.
        binding.appBar.premiumButton.setOnClickListener(MainActivityClickListener(this, 3))
        binding.appBar.actionButton.setOnClickListener(MainActivityClickListener(this, 4))
        binding.appBar.backIcon.setOnClickListener(MainActivityClickListener(this, 5))
        binding.footer.footerButton.setOnClickListener(MainActivityClickListener(this, 6))
        binding.messageLayout.primaryButton.setOnClickListener(MainActivityClickListener(this, 7))
        binding.messageLayout.secondaryButton?.setOnClickListener(MainActivityClickListener(this, 8))
        binding.footer.footerLayout.setOnClickListener(MainActivityClickListener(this, 9))
        // The action bar hidden above belongs to the theme; from here on the toolbar is the
        // support action bar that showBackNavigation and showDrawerNavigation show with a non-null
        // assertion.
        setSupportActionBar(binding.appBar.toolbar)

        val theme = PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132083389) ?: 2132083389
        // Each of six theme values picks its own drawable, and any other value gives Unit, which
        // is passed to Glide as the model. For example, with no stored theme the fallback value
        // matches the branch at 203.
        val themeImage: Any = when (theme) {
            2132083388 -> 2131231255
            2132083390 -> 2131231256
            2132083392 -> 2131231258
            2132083387 -> 2131231254
            2132083389 -> 2131231253
            2132083391 -> 2131231257
            else -> Unit
        }

        Glide.with(this).asDrawable().load(themeImage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.drawerHeader.themeImage)

        // A separate NavigationItemListener instance handles the drawer's menu, the same class as
        // the bottom navigation uses.
        binding.navigationView.setNavigationItemSelectedListener(NavigationItemListener(this))

        val drawerToggle = DrawerToggle(
            this,
            binding.drawerLayout,
            binding.appBar.toolbar
        )
        this.drawerToggle = drawerToggle

        // The toggle must be added as a drawer listener before syncing, so that later open and
        // close events keep its indicator in step.
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncIndicatorWithDrawer()
        drawerToggle.refreshIndicator()
        drawerToggle.showInitialIndicator()

        drawerToggle.navigationClickListener = MainActivityClickListener(this, 2)

        // Each block fetches (or creates) the start drawer's settings entry before changing it
        val scaleDrawer = binding.drawerLayout
        // The style map is keyed by absolute gravity, so START is turned into LEFT or RIGHT for
        // the current layout direction before the lookup.
        val scaleGravity = scaleDrawer.resolveAbsoluteGravity(Gravity.START)
        val scaleSettings = scaleDrawer.edgeStyles
        // All three blocks resolve the same key, so they edit one shared EdgeStyle. The final
        // values are scale 0.9, scrim colour 0, drawer elevation 0, radius 35 and elevation 35.
        val scaleSetting = if (!scaleSettings.containsKey(scaleGravity)) {
            EdgeStyle(scaleDrawer).also { scaleSettings[scaleGravity] = it }
        } else {
            scaleSettings[scaleGravity]
        }
        // Throws IllegalStateException only if the key is present but maps to null.
        checkNotNull(scaleSetting)
        scaleSetting.scale = 0.9f
        scaleSetting.scrimColor = 0
        scaleSetting.drawerElevation = 0.0f

        val radiusDrawer = binding.drawerLayout
        val radiusGravity = radiusDrawer.resolveAbsoluteGravity(Gravity.START)
        val radiusSettings = radiusDrawer.edgeStyles
        val radiusSetting = if (!radiusSettings.containsKey(radiusGravity)) {
            EdgeStyle(radiusDrawer).also { radiusSettings[radiusGravity] = it }
        } else {
            radiusSettings[radiusGravity]
        }
        checkNotNull(radiusSetting)
        radiusSetting.radius = 35.0f

        val elevationDrawer = binding.drawerLayout
        val elevationGravity = elevationDrawer.resolveAbsoluteGravity(Gravity.START)
        val elevationSettings = elevationDrawer.edgeStyles
        val elevationSetting = if (!elevationSettings.containsKey(elevationGravity)) {
            EdgeStyle(elevationDrawer).also { elevationSettings[elevationGravity] = it }
        } else {
            elevationSettings[elevationGravity]
        }
        checkNotNull(elevationSetting)
        elevationSetting.scrimColor = 0
        elevationSetting.drawerElevation = 0.0f
        elevationSetting.elevation = 35.0f

        // Order here is the adapter's order. The first nine entries pass the same third argument,
        // and FORCE_REFRESH and every entry after it pass null.
        val list =
            arrayListOf(
                DrawerItem(
                    2131231424,
                    getString(2132017502),
                    2131231151, DrawerMenuItem.MANAGE_PROFILE
                ),
                DrawerItem(
                    2131231429,
                    getString(2132017790),
                    2131231151, DrawerMenuItem.THEMES
                ),

                DrawerItem(
                    2131231421,
                    getString(2132017626),
                    2131231151, DrawerMenuItem.MULTI_SCREENS
                ),
                DrawerItem(
                    2131231413,
                    getString(2132017431),
                    2131231151, DrawerMenuItem.FAVORITE
                ),
                DrawerItem(
                    2131231426,
                    getString(2132017761),
                    2131231151, DrawerMenuItem.SETTINGS
                ),
                DrawerItem(
                    2131231418,
                    getString(2132017678),
                    2131231151, DrawerMenuItem.PARENTAL_CONTROL
                ),
                DrawerItem(
                    2131231415,
                    getString(2132017480),
                    2131231151, DrawerMenuItem.LOCAL_MEDIA
                ),
                DrawerItem(
                    2131231417,
                    getString(2132017473),
                    2131231151, DrawerMenuItem.LIST_ORDER
                ),
                DrawerItem(
                    2131231416,
                    getString(2132017201),
                    2131231151, DrawerMenuItem.APP_LANGUAGE
                ),
                DrawerItem(
                    2131231425,
                    getString(2132017434),
                    null, DrawerMenuItem.FORCE_REFRESH
                )
            )

        // Inserted between FORCE_REFRESH and FEEDBACK, so enabling it shifts the later items down
        // one position. The list then has 16 entries instead of 15.
        if(AppConfig.whatsappEnabled) {
            list.add(DrawerItem(
                2131231410,
                getString(2132017293),
                null, DrawerMenuItem.WHATSAPP_CHAT
            ))
        }

        list.addAll(
            listOf(
                DrawerItem(
                    2131231414,
                    getString(2132017433),
                    null, DrawerMenuItem.FEEDBACK
                ),
                DrawerItem(
                    2131231423,
                    getString(2132017705),
                    null, DrawerMenuItem.PRIVACY_POLICY
                ),
                DrawerItem(
                    2131231427,
                    getString(2132017762), null, DrawerMenuItem.SHARE
                ),
                DrawerItem(
                    2131231428,
                    getString(2132017717),
                    null, DrawerMenuItem.RATE_US
                ),
                DrawerItem(
                    2131231419,
                    getString(2132017485), null, DrawerMenuItem.LOGOUT
                )
            )
        )
        // Clicks on drawer rows go to ClickActionHandler, built with this activity.
        drawerAdapter = MainContentAdapter(
            list,
            ClickActionHandler(0, this),
            6
        )
        binding.drawerList.adapter = drawerAdapter
        val orientation1 = resources.configuration.orientation
        // Only these two values set a layout manager: one column in portrait and a two-column grid
        // in landscape.
        when (orientation1) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.drawerList.layoutManager = LinearLayoutManager(this)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.drawerList.layoutManager = GridLayoutManager(this, 2)
            }
        }
        // The callback is tied to this activity's lifecycle, so it only takes back presses while
        // the activity is at least started, and it is removed on destroy.
        onBackPressedDispatcher.addCallback(this, ClickAction(this, 4))

        userViewModel.watchUsers().observe(
            this,
            FunctionObserver(MainActivityObserver(this, 2), 6, false)
        )
    }

    /**
     * The banner references live in AppHelpers, outside this activity, so they are destroyed and
     * cleared here, or they would keep the destroyed activity reachable.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAdHolder = null
        // Destroy the banner ad
        AppHelpers.bannerAdView?.let {
            it.destroy()
            Log.d("BannerAdManager", "Banner ad destroyed")
        }
        // Cleared even when it was already null.
        AppHelpers.bannerAdView = null
        // The exit dialog's banner holds this activity too.
        AppHelpers.secondaryAdView?.destroy()
        AppHelpers.secondaryAdView = null
    }

    override fun onPause() {
        super.onPause()
        // Pause the banner ad
        AppHelpers.bannerAdView?.let {
            it.pause()
            Log.d("BannerAdManager", "Banner ad paused")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // super runs first so fragments and the framework see the result, then the helper's
        // requester gets the same arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.let {
            it.requester.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        AppHelpers.bannerAdView?.let {
            it.resume()
            Log.d("BannerAdManager", "Banner ad resumed")
        }
    }

    /**
     * Pops at most one back-stack entry, and only when away from the start destination or when
     * there is no current destination. The refresh still fires on the start destination: setting
     * the same Unit on the main thread dispatches to active observers again, and the progress
     * panel is then cleared.
     */
    fun popToRootDestination() {
        val h = navController.currentDestination
        if (h == null || navController.graph.startDestinationId != h.id) {
            navController.popBackStack()
        }
        AppState.notificationsEnabled = true
        homeViewModel.refreshEvent.value = Unit

        resetProgressViews()
    }

    /**
     * Performs the same steps in the same order as popToRootDestination.
     */
    fun popToRootDestinationAlt() {
        val h = navController.currentDestination
        if (h == null || navController.graph.startDestinationId != h.id) {
            navController.popBackStack()
        }
        AppState.notificationsEnabled = true
        homeViewModel.refreshEvent.value = Unit
        resetProgressViews()
    }

    /**
     * An explicit getter is needed because the property's own JVM getter is renamed above.
     */
    fun getHomeViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * With showBack, the premium button is hidden and the back icon shown. Otherwise the back icon
     * is hidden and the premium button is made visible only for non-premium users, including when
     * prefs are missing; for premium users the button keeps whatever visibility it had.
     */
    fun setToolbarTitle(toolbarText: String?, showBack: Boolean) {
        binding.appBar.toolbarTitle.text = toolbarText
        if (showBack) {
            binding.appBar.premiumButton.visibility = View.GONE
            binding.appBar.backIcon.visibility = View.VISIBLE
        } else {
            if (PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) != true
            ) {
                binding.appBar.premiumButton.visibility = View.VISIBLE
            }
            binding.appBar.backIcon.visibility = View.GONE
        }
    }

    fun setPanelVisible(visible: Boolean) {
        if (visible) {
            binding.panel.panelContainer.visibility = View.VISIBLE
        } else {
            binding.panel.panelContainer.visibility = View.GONE
        }
    }

    /**
     * Premium users and a disabled flag skip the ad. Looper.myLooper()!! throws on a thread
     * without a looper, so callers need to be on a looper thread such as the main thread; the
     * runnable runs 100 ms later.
     */
    fun showDelayedAd(value: Int) {
        if (AppConfig.delayedAdEnabled && (PrefsHelper.defaultPrefs?.getBoolean(
                "prefs_is_premium",
                false
            ) != true)
        ) {
            val myLooper = Looper.myLooper()!!
            Handler(myLooper).postDelayed(
                LayoutVisibilityRunnable(this, value),
                100L
            )
        }
    }

    /**
     * A null searchType still adds the extra, with a null value.
     */
    fun openSearch(searchType: ContentType?) {
        startActivity(Intent(this, SearchActivity::class.java).putExtra("key_search_type", searchType))
    }

    fun showMessage(message: String) {
        binding.messageLayout.messageContainer.visibility = View.VISIBLE
        // AppState.notificationsEnabled is set true by popToRootDestination, so the secondary
        // button shows after any return to the root.
        if (!AppState.notificationsEnabled) {
            binding.messageLayout.secondaryButton?.visibility = View.GONE
        } else {
            binding.messageLayout.secondaryButton?.visibility = View.VISIBLE
        }
        binding.messageLayout.messageText.text = message
    }

    /**
     * Runs before onCreate, so the locale chosen here applies to every resource this activity
     * loads. Locale.setDefault changes the default for the whole process.
     */
    override fun attachBaseContext(newBase: Context) {
        var language: String? = "en"
        try {
            language = PrefsHelper.defaultPrefs?.getString("prefs_language_selected", "en") ?: "en"
        } catch (e: ClassCastException) {
            PrefsHelper.editor?.clear()?.apply()
        }

        val locale = Locale(language!!)
        Locale.setDefault(locale)

        val config = newBase.resources.configuration
        config.setLocale(locale)
        val newContext = newBase.createConfigurationContext(config)
        super.attachBaseContext(newContext)
    }

    /**
     * shouldShow false sets the idle state and hides the shimmer and the panel. With shouldShow
     * true the panel is shown, and elseIsHidden chooses between a status text with a spinner and
     * an invisible spinner.
     */
    fun updateNativeAdState(shouldShow: Boolean, elseIsHidden: Boolean) {
        if (shouldShow) {
            if (elseIsHidden) {
                binding.storing.storingText.setText(2132017230)
                binding.storing.storingProgress.visibility = View.VISIBLE
            } else {
                binding.storing.storingProgress.visibility = View.INVISIBLE
            }
            binding.storing.storingContainer.visibility = View.VISIBLE

            // isAdLoading is never set back to false in this class, so after the first load
            // attempt later calls only update the panel's views.
            if (homeViewModel.isAdLoading) return
            homeViewModel.isAdLoading =
                true //dont load again if already was being fetched

            // A non-premium user with native ads enabled goes to the loading state; otherwise the
            // state is idle and the ad frame is hidden.
            if (!(PrefsHelper.defaultPrefs?.getBoolean(
                    "prefs_is_premium",
                    false
                ) == true) && AppConfig.nativeAdEnabled
            ) {
                homeViewModel.adState.value = LoadingState.INSTANCE
                val adManager = nativeAdHolder
                if (adManager != null) {

                    val adId = AppConfig.nativeAdUnitId
                    val container = binding.storing.nativeAdLayout.shimmer
                    val callback = MainActivityObserver(this, 4)

                    // An empty unit id skips loading altogether.
                    if (adId.isNotEmpty()) {
                        // If a loaded ad is available, show it.
                        // Else, load one and show it later.
                        val niAd = adManager.adState as NativeAd?
                        if (niAd == null) {
                            // Video ads start muted, and custom mute is requested in the options
                            // below.
                            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                            val builder = AdLoader.Builder(adManager.activity, adId)

                            // The loaded ad is kept on the manager, so a later call shows it at once.
                            builder.forNativeAd { ad ->
                                adManager.adState = ad
                                callback.invoke(ad)
                            }
                            builder.withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    // On failure the shimmer stops and the callback gets null, so
                                    // the observer learns that no ad is coming.
                                    Log.e("UpdateMediaNativeAdManger", "Native Ad Failed to Load: " + error)
                                    container.stopShimmer()
                                    callback.invoke(null)
                                }
                            })
                            builder.withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .setVideoOptions(videoOptions)
                                    .setRequestCustomMuteThisAd(true)
                                    .build()
                            )

                            // Loading is asynchronous; the forNativeAd block or the listener runs
                            // later, possibly after the activity has moved on.
                            builder.build().loadAd(AdRequest.Builder().build())
                        } else {
                            // A cached ad is handed over at once, with no new request.
                            callback.invoke(niAd)
                            Log.d("UpdateMediaNativeAdManger", "Populate Already Loaded ad")
                        }
                    }
                }
                else {
                    binding.storing.nativeAdLayout.shimmer.stopShimmer()
                }
            } else {
                homeViewModel.adState.value = IdleState.INSTANCE
                binding.storing.nativeAdLayout.shimmer.stopShimmer()
                binding.storing.adFrame.visibility = View.GONE
            }
        } else {
            homeViewModel.adState.value = IdleState.INSTANCE
            binding.storing.nativeAdLayout.shimmer.stopShimmer()
            binding.storing.nativeAdLayout.shimmer.visibility = View.GONE
            binding.storing.storingContainer.visibility = View.GONE
        }
    }

    /**
     * With no current user nothing happens. Otherwise logIn is cleared on the shared user object
     * before the update, and the observer reacts to the LiveData returned by updateUser.
     */
    fun logout() {
        val currentUser = AppState.currentUser
        if (currentUser != null) {
            currentUser.logIn = false
            userViewModel.updateUser(currentUser)
                .observe(this, FunctionObserver(MainActivityObserver(this, 3), 6, false))
        }
    }

    fun showBackNavigation() {
        // Throws if no support action bar is set, which onCreate sets up through
        // setSupportActionBar.
        val b = supportActionBar!!
        b.show()
        binding.appBar.toolbar.setNavigationIcon(2131230925)
        // Listener number 0 now handles the navigation icon, in place of the drawer's listener.
        drawerToggle?.let { it.navigationClickListener = MainActivityClickListener(this, 0) }

    }

    fun scheduleDrawerSetup() {
        val myLooper = Looper.myLooper()!!
        // Runs MainLayoutUpdater number 1 after 100 ms on the calling thread's looper, which must
        // exist.
        Handler(myLooper).postDelayed(MainLayoutUpdater(this, 1), 100L)
    }

    fun showDrawerNavigation() {
        val b = supportActionBar!!
        b.show()
        binding.appBar.toolbar.setNavigationIcon(2131231270)
        // Repeats onCreate's toggle setup and installs listener number 1 for the navigation icon.
        drawerToggle?.let {
            binding.drawerLayout.addDrawerListener(it)
            it.syncIndicatorWithDrawer()
            it.refreshIndicator()
            it.showInitialIndicator()
            it.navigationClickListener = MainActivityClickListener(this, 1)
        }
    }

    fun resetProgressViews() {
        // The first .value creates the panel view model. Setting values directly needs the main
        // thread.
        progressViewModel.value.moviesProgress.value = 0
        progressViewModel.value.seriesProgress.value = 0
        progressViewModel.value.liveTvProgress.value = 0
        progressViewModel.value.epgProgress.value = 0

        // The animated setProgress overload is used, so each bar slides back to zero.
        binding.storing.firstProgress.setProgress(0, true)
        binding.storing.secondProgress.setProgress(0, true)
        binding.storing.thirdProgress.setProgress(0, true)
        binding.storing.fourthProgress.setProgress(0, true)

        // All four status lines get the same string, and the spinner is removed.
        binding.storing.firstStatus.setText(2132017687)
        binding.storing.secondStatus.setText(2132017687)
        binding.storing.thirdStatus.setText(2132017687)
        binding.storing.fourthStatus.setText(2132017687)

        binding.storing.storingText.setText(2132017808)
        binding.storing.storingProgress.visibility = View.GONE
    }

    /** Set while the multi-screen interstitial is being shown; the screen opens afterwards. */
    @JvmField
    var adRequested = false

    /** The view model that holds the updating panel's native ad state. */
    val nativeAdViewModel: HomeViewModel
        get() = homeViewModel

    /** The manager that loads the updating panel's native ad (null once destroyed). */
    val adLoader: NativeAdManager?
        get() = nativeAdHolder

    /** Java callers' accessors of the @JvmField members above. */
    fun getDrawerAdapter(): MainContentAdapter? = drawerAdapter

    fun getPermissionHelper(): ProfileSaveCallback? = permissionHelper

    fun getSyncViewModel(): Lazy<UpdatePasswordViewModel> = syncViewModel

    fun setAdRequested(value: Boolean) {
        adRequested = value
    }

    /** The drawer of this screen. */
    fun getDrawerHelper(): androidx.drawerlayout.widget.DrawerLayout = binding.drawerLayout

    /** Loads the content again from the start destination (as a forced refresh does). */
    fun loadContent() {
        // Equivalent to a forced refresh: it pops at most once, re-fires refreshEvent and clears
        // progress.
        popToRootDestination()
    }

    /** A movie opens its details; a movie category opens the movies of that category. */
    fun navigateMovieInfo(item: Any?) {
        // Any other type, including null, is ignored. A MovieCategory, for example, starts
        // MoviesActivity with it under the "category" extra.
        when (item) {
            is Movie -> ViewFinder.openMovie(this, item)
            is MovieCategory -> startActivity(Intent(this, MoviesActivity::class.java).putExtra("category", item))
        }
    }

    /** A series opens its details; a series category opens the series of that category. */
    fun navigateSeriesInfo(item: Any?) {
        when (item) {
            is Series -> ViewFinder.openSeries(this, item)
            is SeriesCategory -> startActivity(Intent(this, SeriesActivity::class.java).putExtra("category", item))
        }
    }

    /** Opens the series list of a category (or the details of a series). */
    fun navigateSeriesStreams(item: Any?) {
        // Uses the same series and category dispatch as navigateSeriesInfo.
        navigateSeriesInfo(item)
    }

    /** A live category opens its channels; a channel opens in the live player. */
    fun navigateCategoryStreams(item: Any?) {
        // A LiveTv goes to TvPlayerActivity under "live_tv"; other values, including null, do
        // nothing.
        when (item) {
            is LiveTvCategory -> startActivity(Intent(this, LiveTvsActivity::class.java).putExtra("category", item))
            is LiveTv -> startActivity(Intent(this, TvPlayerActivity::class.java).putExtra("live_tv", item))
        }
    }

    /**
     * The tabs share AppViewModel and UserViewModel through this activity's store
     * (activityViewModels / the activity's default factory); both need their repository, so they
     * are built as the see-all lists and userViewModel build them. Any other view model is built by
     * the usual default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Each read of this property builds a new wrapper around the superclass's factory.
            val fallback = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : androidx.lifecycle.ViewModel> create(
                    modelClass: Class<T>,
                    extras: androidx.lifecycle.viewmodel.CreationExtras
                ): T =
                    if (modelClass == app.viewmodel.AppViewModel::class.java) {
                        // Every AppViewModel creation gets a fresh CategoryRepository over the app
                        // database.
                        app.viewmodel.IptvViewModelFactory(
                            application,
                            CategoryRepository(AppDatabase.provider.getDatabase(application))
                        ).create(modelClass) as T
                    } else if (modelClass == UserViewModel::class.java) {
                        // UserViewModel is built with a user repository over the database and a
                        // repository provider instance.
                        ViewModelFactory(2, app.ui.callbacks.ComponentFactory(0, config.UserRepository(AppDatabase.provider.getDatabase(application), api.RepositoryProvider.create())))
                            .create(modelClass)
                    } else {
                        // Every other class goes to the default factory together with the extras,
                        // so it keeps the default factory's construction path.
                        fallback.create(modelClass, extras)
                    }
            }
        }

    /**
     * const vals compile to static final fields that Java code can read directly.
     */
    companion object {
        const val startCode = 0
        const val defaultZero = 0
    }
}
