/*
 * Runs the premium purchase screen. onCreate applies the saved theme, reads two launch flags from
 * the intent, opens one billing connection and gives each button a PremiumClickListener with its
 * own code. The activity is the AdManager's AdCallback. When the connection reports ready, it
 * queries the yearly subscription, the remove-ads in-app product and the existing purchases, and
 * each answer comes back through a PlanPriceCallback. A completed purchase stores the premium
 * flag, updates the shared premium state and ends in finishAndNavigate, which uses the two intent
 * flags to choose where the user goes next.
 */
package com.lanmelia.iptv.player.views.activities

import android.util.Log
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import billing.AdCallback
import billing.AdManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.callbacks.ClickAction
import app.ui.callbacks.ComponentFactory
import app.ui.callbacks.PremiumClickListener
import com.bumptech.glide.Glide
import com.lanmelia.iptv.player.app.MyApplication
import app.dispatch.AppState
import app.dispatch.PrefsHelper
import androidx.core.view.ViewCompat
import config.AppConfig
import app.ui.binding.InfoCardBinding
import androidx.activity.enableEdgeToEdge
import media.bundle.InsetsPadder
import plans.PlanPriceCallback
import app.state.ProfileScreenState
import app.util.ViewFinder

class PremiumActivity : AppCompatActivity(), AdCallback {

    companion object {
        const val initMarker = 0
        const val startCode = 0
    }

    /**
     * Built on first access; setContentView in onCreate is that first use, so every view exists
     * before listeners are attached to it.
     */
    val binding: InfoCardBinding by lazy {
        ComponentFactory(8, this).invoke() as InfoCardBinding
    }

    @JvmField
    var billingClient: AdManager? = null
    @JvmField
    var fromStartActivity = false
    @JvmField
    var startAddProfile = false
    @JvmField
    var billingStarted = false
    @JvmField
    val yearlyPlan = "YEARLY"
    @JvmField
    val lifetimePlan = "LIFETIME"
    @JvmField
    var selectedPlan = lifetimePlan

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so inflated views use its
        // attributes; a null prefs object or missing key falls back to the same default id.
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt(
                "prefs_theme",
                2132083389
            ) ?: 2132083389, true
        )
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        val container = findViewById<View>(2131362494)!!
        ViewCompat.setOnApplyWindowInsetsListener(container, InsetsPadder(19))
        AppConfig.logEvent("Premium_Launch", "MainActivity")
        fromStartActivity = intent.getBooleanExtra("key_from_start_activity", false)
        startAddProfile = intent.getBooleanExtra("key_start_add_profile_activity", false)
        // The flag is set only here, so a single AdManager is created and connected per instance;
        // connection results come back through onBillingReady or onBillingError below.
        if (!billingStarted) {
            billingClient = AdManager(this, this).apply {
                startConnection()
            }
            billingStarted = true
        }
        // The theme id is read again to pick the header image, with the same fallback as above so
        // both choices agree.
        val themeId = PrefsHelper.defaultPrefs?.getInt(
            "prefs_theme",
            2132083389
        ) ?: 2132083389
        // Each theme has its own header image
        val placeHolderDrawable = when (themeId) {
            2132083388 -> 2131231255
            2132083390 -> 2131231256
            2132083392 -> 2131231258
            2132083387 -> 2131231254
            2132083389 -> 2131231253
            2132083391 -> 2131231257
            else -> 2131231253
        }
        Glide
            .with(this)
            .load(placeHolderDrawable)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.imageViewPremium)
        if (!AppConfig.showNoAdsPlan) binding.noAdsLayout.visibility = View.GONE
        if (!AppConfig.isBuyPlanHiddenCategory) {
            binding.hiddenCategoryLayout.visibility = View.GONE
        }
        binding.premiumChannelsLayout.visibility =
            if (AppConfig.showPremiumChannels) View.VISIBLE else View.GONE
        binding.cancelButton.setOnClickListener(PremiumClickListener(this, 0))
        // The lifetime button starts selected to match the initial selectedPlan.
        binding.lifetimeBtn.isSelected = true
        binding.lifetimeBtn.setOnClickListener(PremiumClickListener(this, 1))
        binding.monthlyBtn.setOnClickListener(PremiumClickListener(this, 2))
        binding.yearlyBtn.setOnClickListener(PremiumClickListener(this, 3))
        binding.noAdsCard.setOnClickListener(PremiumClickListener(this, 4))
        binding.premiumFeaturesCard.setOnClickListener(PremiumClickListener(this, 5))
        if (AppConfig.useContinueLabel) {
            binding.cancelButton.text = getString(2132017779)
        }
        binding.buyBtn.setOnClickListener(PremiumClickListener(this, 6))
        binding.restoreBtn.setOnClickListener(PremiumClickListener(this, 7))
        // Back presses go through ClickAction code 11 instead of the default finish.
        onBackPressedDispatcher.addCallback(this, ClickAction(this, 11))
    }

    override fun onProductPurchased(productId: String) {
        // The premium flag is persisted first so screens reading prefs_is_premium see it; with a
        // null editor nothing is stored, but the shared state update and navigation still run.
        PrefsHelper.editor?.putBoolean("prefs_is_premium", true)?.apply()
        AppConfig.logEvent("in_app_purchase", "PremiumActivity")
        (application as MyApplication).getMainViewModel().premiumState.setValue(true)
        finishAndNavigate()
    }

    override fun onBillingReady() {
        // With no billing client nothing is queried.
        billingClient?.let { billingClient ->
            billingClient.queryProduct(
                "iptv_yearly_plan",
                "subs",
                PlanPriceCallback(7, this),
            )
            billingClient.queryProduct(
                "remove_ads",
                "inapp",
                PlanPriceCallback(9, this),
            )
            billingClient.queryPurchases(PlanPriceCallback(5, this))
        }
    }

    override fun onBillingError(
        errorCodeConnection: Int,
        errorMessage: Throwable?,
    ) {
        // Error code 101 adds an extra log line; every error also logs its throwable.
        if (errorCodeConnection == 101) {
            Log.e("PremiumActivity", "BILLING_ERROR: Failed to initialize purchase.")
        }
        Log.e("PremiumActivity", "ERROR: Remove ads failed: $errorMessage")
    }

    fun finishAndNavigate() {
        // The two flags are independent: both can apply, and finish() runs in every case.
        if (startAddProfile) {
            // The view mode is set before AddProfileActivity starts so that screen opens in
            // options mode.
            AppState.viewMode = ProfileScreenState.OPTIONS
            startActivity(
                Intent(
                    this, AddProfileActivity::class.java
                )
            )
            AppConfig.logEvent("add_profile_screen", "AddProfileActivity")
        }
        if (fromStartActivity) {
            setResult(Activity.RESULT_OK, Intent())
        }
        finish()
    }
}
