/*
 * Gives subclasses batch and single-row SQL inserts built on two hooks: the statement text from
 * getTableName and the argument binding from bindArguments. A companion object holds static UI and
 * utility helpers: reading theme values and motion easings, loading an adaptive banner ad into a
 * container, showing custom-layout dialogs, and small formatting, hashing, parcel, proxy,
 * edge-effect and cast-status helpers. The banner helpers share companion state. loadBannerAd
 * creates bannerAdView once and reuses it on later calls, moving the same view into each new
 * container instead of requesting a new ad. Every dialog helper follows the same order: inflate,
 * check the required children, create and size the window, show it, then fill its texts and set
 * its click listeners.
 */
package app.common.ui

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import app.ads.BannerAdLoadListener
import app.ui.binding.SortDialogBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dispatch.CheckedChangeDispatcher
import app.dispatch.ClickDispatcher2
import app.dispatch.DismissClickListener
import app.dispatch.DismissOnlyClickListener
import app.dispatch.DialogActionListener
import app.dispatch.PrefsHelper
import app.dispatch.SortOptionClickListener
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.core.graphics.PathParser
import media.ErrorKind
import app.model.SortScope
import app.sorting.SortOrder
import platform.DelegationTask
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.TaskCompletionSource
import app.db.queries.PermissionRequester
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getTotalChangedRows
import kotlin.jvm.internal.Ref
import com.google.android.material.resources.MaterialAttributes
import app.util.ViewFinder
import android.util.Log
import com.google.android.gms.common.api.CommonStatusCodes
import androidx.appcompat.app.AlertDialog
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses supply getTableName, bindArguments and the three connection-control methods.
 * Subclasses that need a client also override buildClient, because neither client method has a
 * working default.
 */
abstract class AppHelpers {

    abstract fun release()

    abstract fun setAutoReconnect(autoReconnect: Boolean)

    abstract fun setLoggingEnabled(value: Boolean)

    /**
     * The insert methods call this once for each non-null element, before stepping. It must bind
     * every placeholder in the statement that getTableName returns, because a reset statement is
     * stepped again with whatever this call bound.
     */
    abstract fun bindArguments(stmt: SQLiteStatement, ctx: Any?)

    /**
     * Passes every argument unchanged to buildClient, so a subclass that overrides only
     * buildClient serves both entry points. The GoogleApiClient callback objects are handed over
     * as the more general callback types that buildClient declares.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        options: ClientSettings?,
        apiOptions: Any?,
        callbacks: GoogleApiClient.ConnectionCallbacks?,
        failedListener: GoogleApiClient.OnConnectionFailedListener?
    ): Api.Client {
        return buildClient(context, looper, options, apiOptions, callbacks, failedListener)
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        options: ClientSettings?,
        apiOptions: Any?,
        callbacks: ConnectionCallbacks?,
        failedListener: OnConnectionFailedListener?
    ): Api.Client {
        // Neither method has a working default. Unless a subclass overrides buildClient, both
        // createClient and buildClient end in this exception.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * A null collection returns before any statement is prepared. Null elements are skipped
     * without stepping. An empty collection prepares the statement and closes it without running
     * it.
     */
    fun insert(connection: SQLiteConnection, sourceCollection: Iterable<*>?) {
        if (sourceCollection == null) {
            return
        }
        // One prepared statement serves the whole batch. Only its bindings change between rows, so
        // the SQL is compiled once rather than once per element.
        val statement = connection.prepare(getTableName())
        try {
            sourceCollection.forEach { value ->
                if (value != null) {
                    bindArguments(statement, value)
                    statement.step()
                    // Resetting returns the statement to its start so it can be stepped again with
                    // the next element's bindings. bindArguments overwrites the old values for
                    // each row.
                    statement.reset()
                }
            }
        } catch (throwable: Throwable) {
            // If binding or stepping throws, the statement is closed first and the same throwable
            // is rethrown, so a failed row does not leak the prepared statement. On success the
            // statement is closed below instead.
            statement.close()
            throw throwable
        }
        statement.close()
    }

    /**
     * Behaves like the Iterable overload but relies on use, which closes the statement on both the
     * normal and the exceptional path. Null entries are skipped and an empty array steps nothing.
     */
    fun insert(connection: SQLiteConnection, values: Array<out Any?>) {
        connection.prepare(getTableName()).use { stmt ->
            values.iterator().forEach { element ->
                if (element != null) {
                    bindArguments(stmt, element)
                    stmt.step()
                    stmt.reset()
                }
            }
        }
    }

    /**
     * A null item returns -1 without preparing anything. Otherwise the item is bound and stepped
     * once, and -1 is also returned when the step changed no rows, so callers can tell "nothing
     * inserted" apart from a real row id.
     */
    fun insertAndReturnId(connection: SQLiteConnection, item: Any?): Long {
        if (item === null) {
            return -1L
        }
        // use closes the insert statement before the row id is read. The id query below then runs
        // as a separate statement on the same connection.
        connection.prepare(getTableName()).use { stmt ->
            bindArguments(stmt, item)
            stmt.step()
        }
        var resultId = -1L
        // getTotalChangedRows on this connection decides whether the step wrote a row. When it
        // reports zero, the id query is skipped and resultId stays -1.
        if (getTotalChangedRows(connection) != 0) {
            // last_insert_rowid belongs to the connection, so it has to run on the same connection
            // right after the insert to return that insert's row id.
            connection.prepare("SELECT last_insert_rowid()").use { idStatement ->
                idStatement.step()
                resultId = idStatement.getLong(0)
            }
        }
        return resultId
    }

    /**
     * The returned string is passed straight to prepare. It must therefore be a complete SQL
     * statement whose placeholders bindArguments fills, not only a table name.
     */
    abstract fun getTableName(): String


    companion object {

        /**
         * The one banner shared by every screen that calls loadBannerAd. It is created on the
         * first call and afterwards only moved between containers.
         */
        var bannerAdView: AdView? = null
        /**
         * Set to false when a new banner is created. When it is true at the end of loadBannerAd,
         * that call hides the shimmer placeholder at once.
         */
        var bannerAdLoaded: Boolean = false
        var secondaryAdView: AdView? = null

        var adFlag: Boolean = false


        /**
         * Returns the attribute's data only when it resolves to a plain decimal integer. A null
         * context, an unresolved attribute or any other value type gives the fallback. For
         * example, an attribute set to 300 returns 300, while one set to a color value returns
         * fallback.
         */
        fun getThemeInt(context: Context?, attributeId: Int, fallback: Int): Int {
            val typedValue = if (context == null) null else MaterialAttributes.resolve(context, attributeId)
            if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
                return typedValue.data
            }
            return fallback
        }

        /**
         * Resolves a motion easing theme attribute into an interpolator. An unset attribute gives
         * the fallback. A cubic-bezier(...) or path(...) string is parsed into a PathInterpolator.
         * Any other string value is treated as a resolved interpolator resource and loaded by its
         * resource id.
         */
        fun getMotionEasing(
            context: Context,
            attr: Int,
            fallbackInterpolator: Interpolator?
        ): TimeInterpolator? {
            val typedValue = TypedValue()
            // resolveAttribute is called with resolveRefs set to true, so a reference to an
            // interpolator XML file arrives here as a string value that carries the file's
            // resourceId. Because of that, only non-string values are rejected below.
            if (!context.theme.resolveAttribute(attr, typedValue, true)) {
                return fallbackInterpolator
            }
            if (typedValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for "
                            + "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }
            val easingName = typedValue.string.toString()
            // Only the two function forms are parsed by hand. Every other string skips this block
            // and is loaded through AnimationUtils at the end.
            if (isFunctionCall(easingName, "cubic-bezier") || isFunctionCall(
                    easingName,
                    "path"
                )
            ) {
                if (isFunctionCall(easingName, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", so the substring is the text between
                    // the parentheses. For example, "cubic-bezier(0.2,0,0,1)" yields "0.2,0,0,1",
                    // which splits into four parts. dropLastWhile removes a trailing empty part
                    // left by a final comma.
                    val controlPoints: Array<String> =
                        easingName.substring(13, easingName.length - 1).split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Exactly four numbers are required: x1, y1, x2 and y2 of the two control
                    // points. "cubic-bezier(0.2,0,1)" fails here with a count of 3.
                    if (controlPoints.size != 4) {
                        throw IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control points if using"
                                    + " bezier curve format; instead got: "
                                    + controlPoints.size
                        )
                    }
                    val x1 =
                        parseControlPoint(controlPoints, 0)
                    val y1 =
                        parseControlPoint(controlPoints, 1)
                    val x2 =
                        parseControlPoint(controlPoints, 2)
                    val y2 =
                        parseControlPoint(controlPoints, 3)
                    // The curve implicitly starts at (0,0) and ends at (1,1). Only the two middle
                    // control points come from the theme.
                    return PathInterpolator(x1, y1, x2, y2)
                }
                if (isFunctionCall(easingName, "path")) {
                    // 5 is the length of "path(", so pathString is the SVG path data between the
                    // parentheses.
                    val pathString = easingName.substring(5, easingName.length - 1)
                    val path = Path()
                    val nodes = PathParser.createNodesFromPathData(pathString)
                    // Only failures in nodesToPath are wrapped with the path text. Errors raised
                    // while createNodesFromPathData parses the string propagate unchanged.
                    try {
                        PathParser.nodesToPath(nodes, path)
                    } catch (e: RuntimeException) {
                        throw RuntimeException("Error in parsing $pathString", e)
                    }
                    // The platform's PathInterpolator requires the path to start at (0,0) and end
                    // at (1,1). Its constructor throws otherwise.
                    return PathInterpolator(path)
                }
                throw IllegalArgumentException("Invalid motion easing type: $easingName")
            }
            // Reached for a string that is neither function form. The attribute's resourceId
            // points at the interpolator resource to inflate.
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
        }

        /**
         * Changes the view's existing layout params in place. The view must already have params,
         * or this throws a NullPointerException. requestLayout makes the new width take effect on
         * the next layout pass.
         */
        fun setViewWidth(view: View, value: Int) {
            view.layoutParams.width = value
            view.requestLayout()
        }

        /**
         * A premium flag in the default prefs, or enabled set to false, hides the whole ad area.
         * Otherwise the first call creates, sizes and loads the shared banner. Every call then
         * moves that banner into this container with listeners tied to this screen, and hides the
         * placeholder if the ad has already loaded.
         */
        @JvmStatic
        fun loadBannerAd(
            parent: RelativeLayout,
            adContainer: FrameLayout,
            placeholder: ShimmerFrameLayout,
            adUnitId: String,
            enabled: Boolean,
            onAdLoaded: (Boolean) -> Unit
        ) {
            val prefs: SharedPreferences? = PrefsHelper.defaultPrefs
            // Missing preferences or a missing key both count as not premium, so ads are shown.
            val isPremium: Boolean = prefs?.getBoolean("prefs_is_premium", false) ?: false

            // Hiding parent removes the placeholder and container from layout, and stopping the
            // shimmer ends its running animation.
            if (isPremium || !enabled) {
                parent.visibility = View.GONE
                placeholder.stopShimmer()
                return
            }

            // A banner left over from an earlier screen skips this block, so the ad is requested
            // only once for the lifetime of the process.
            if (bannerAdView == null) {
                parent.visibility = View.VISIBLE
                bannerAdLoaded = false
                // The banner is built on the application context because it lives in a static
                // field. A view built on an activity context would keep that activity in memory
                // after the activity ends.
                bannerAdView = AdView(adContainer.context.applicationContext).apply {
                    this.setAdUnitId(adUnitId)
                }

                val adRequest = AdRequest.Builder().build()
                // Passing false gives the anchored adaptive size, whose width in dp comes from the
                // container or the screen.
                val adSize: AdSize = computeAdSize(adContainer, false)

                // The cast requires the container's direct parent to be a RelativeLayout. Any
                // other parent throws a ClassCastException here.
                val params = adContainer.layoutParams as RelativeLayout.LayoutParams
                val displayMetrics = DisplayMetrics()
                val windowManager = adContainer.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val density = displayMetrics.density
                // AdSize is measured in dp, so both sides are multiplied by the display density.
                // For example, 360 by 56 dp at density 2.75 gives a container of 990 by 154
                // pixels.
                val adHeightPixels = (adSize.height * density).toInt()
                val adWidthPixels = (density * adSize.width).toInt()

                params.height = adHeightPixels
                params.width = adWidthPixels
                adContainer.layoutParams = params

                // The size is set before loadAd because the SDK needs both the ad unit id and the
                // size in place before a request is made.
                bannerAdView!!.setAdSize(adSize)
                bannerAdView!!.loadAd(adRequest)

                Log.i("BannerAdManager", "Banner ad requested")
            }

            // Whether the banner was just created or came from an earlier screen, it is moved
            // here. A view can have only one parent, so it is detached from its old parent first,
            // or addView would throw an IllegalStateException.
            if (bannerAdView != null) {
                // Clears whatever the container held before, including a previous banner instance,
                // so only the shared banner remains.
                adContainer.removeAllViews()
                val adParent = bannerAdView!!.parent as? ViewGroup
                adParent?.removeView(bannerAdView)
                adContainer.addView(bannerAdView)
                // The listener goes with the banner to the screen that shows it, so it holds no
                // views of a screen that is gone.
                bannerAdView!!.setAdListener(BannerAdLoadListener(placeholder, parent, onAdLoaded, 0))
                // Keeps the banner tied to this container's window lifetime. When the container is
                // attached again and the banner is free, it is put back.
                adContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        bannerAdView?.let { if (it.parent == null) adContainer.addView(it) }
                    }

                    // On detach, the banner leaves this container only if it is still here. If
                    // another screen has already taken it, this container does not pull it away.
                    override fun onViewDetachedFromWindow(v: View) {
                        bannerAdView?.let {
                            if (it.parent === adContainer) {
                                adContainer.removeView(it)
                                // An empty listener replaces the one that held this screen's
                                // placeholder, parent and callback, so the detached screen is no
                                // longer referenced by the shared banner.
                                it.setAdListener(object : AdListener() {})
                            }
                        }
                    }
                })
            }
            // For an ad that loaded on an earlier screen, the new listener would not be called
            // again for that load, so the placeholder is hidden directly.
            if (bannerAdLoaded) {
                placeholder.visibility = View.GONE
                placeholder.stopShimmer()
            }
        }

        /**
         * Inflates the layout without a root and checks each required child in a fixed order.
         * missingId always holds the id being checked, so the final NullPointerException names the
         * first missing view. The window gets a transparent background so the layout's own shape
         * shows, and a width of 88 percent of the screen.
         */
        @SuppressLint("InflateParams")
        @JvmStatic
        fun showMessageDialog(activity: Context, title: String, message: String, onOk: () -> Unit) {
            val view = LayoutInflater.from(activity).inflate(2131558508, null, false)
            // Each check below first stores the id it is about to look up. Only when all checks
            // pass does the method return before the throw at the end.
            var missingId = 2131361980
            val okButton = ViewFinder.findChildViewById(view, 2131361980) as TextView?
            if (okButton != null) {
                missingId = 2131361996
                val cancelButton = ViewFinder.findChildViewById(view, 2131361996) as TextView?
                if (cancelButton != null) {
                    missingId = 2131362526
                    if (ViewFinder.findChildViewById(view, 2131362526) as LinearLayout? != null) {
                        missingId = 2131363004
                        val messageView = ViewFinder.findChildViewById(view, 2131363004) as TextView?
                        if (messageView != null) {
                            missingId = 2131363028
                            val titleView = ViewFinder.findChildViewById(view, 2131363028) as TextView?
                            if (titleView != null) {
                                // The cast requires the layout's root to be a ConstraintLayout,
                                // which setView then uses as the whole dialog content.
                                val rootLayout = view as ConstraintLayout
                                val builder = AlertDialog.Builder(activity)
                                builder.setView(rootLayout)

                                val alertDialog = builder.create()
                                // Touching outside the dialog does not close it. Only the buttons
                                // or the back key can close it.
                                alertDialog.setCanceledOnTouchOutside(false)

                                alertDialog.window?.apply {
                                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    // The width is a fraction of the full screen width in pixels.
                                    // For example, a 1080 pixel wide screen gives int(950.4),
                                    // which is 950 pixels. The height wraps the content.
                                    val width = (activity.resources.displayMetrics.widthPixels * 0.88).toInt()
                                    setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                }
                                // The texts are filled after show. The views are already part of
                                // this dialog's content, so setting them afterwards still updates
                                // what is shown.
                                alertDialog.show()

                                titleView.text = title
                                messageView.text = message

                                // Cancel only gets the dialog. OK also gets onOk, so the caller's
                                // action is tied to the OK button alone.
                                cancelButton.setOnClickListener(DismissOnlyClickListener(alertDialog, 8))
                                okButton.setOnClickListener(DismissClickListener(onOk, alertDialog, 2))
                                return
                            }
                        }
                    }
                }
            }
            // Reached only if one of the lookups above returned null. getResourceName turns the
            // recorded id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Follows the same inflate, check and show order as showMessageDialog. The title and
         * message views are checked but never filled, so their text comes from the layout. The OK
         * button gets a ClickDispatcher2 built from the context and the dialog.
         */
        @SuppressLint("InflateParams")
        @JvmStatic
        fun showInfoDialog(activity: Context) {
            val view = LayoutInflater.from(activity).inflate(2131558516, null, false)
            var missingId = 2131361999
            val okButton = ViewFinder.findChildViewById(view, 2131361999) as TextView?
            if (okButton != null) {
                missingId = 2131363004
                if (ViewFinder.findChildViewById(view, 2131363004) as TextView? != null) {
                    missingId = 2131363028
                    if (ViewFinder.findChildViewById(view, 2131363028) as TextView? != null) {
                        val rootLayout = view as ConstraintLayout
                        val builder = AlertDialog.Builder(activity)
                        builder.setView(rootLayout)

                        val alertDialog = builder.create()
                        alertDialog.setCanceledOnTouchOutside(false)

                        alertDialog.window?.apply {
                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            val width = (activity.resources.displayMetrics.widthPixels * 0.88).toInt()
                            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        alertDialog.show()

                        okButton.setOnClickListener(ClickDispatcher2(activity, 0, alertDialog))
                        return
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Shows the sort dialog for one content type. isItem chooses between the sort of items and
         * the sort of categories, and thereby the preference key. The saved order is pre-checked.
         * currentOrderRef is a single mutable box that the checkbox dispatchers and the save
         * listener share, so the choice the user makes reaches the save button. The callback and
         * the context go to the save listener.
         */
        @SuppressLint("InflateParams")
        @JvmStatic
        fun showSortDialog(context: Activity, isItem: Boolean, contentType: SortScope, callback: (SortOrder) -> Unit) {
            val builder = AlertDialog.Builder(context)

            val inflater = context.layoutInflater

            // The view is inflated from the activity's own inflater, which carries the activity
            // theme.
            val view = inflater.inflate(2131558523, null, false)
            var missingId = 2131361972
            val btnCancel = ViewFinder.findChildViewById(view, 2131361972) as AppCompatButton?
            if (btnCancel != null) {
                missingId = 2131362007
                val btnSave = ViewFinder.findChildViewById(view, 2131362007) as AppCompatButton?
                if (btnSave != null) {
                    missingId = 2131362051
                    val cbSortByDateReverse = ViewFinder.findChildViewById(view, 2131362051) as AppCompatCheckBox?
                    if (cbSortByDateReverse != null) {
                        missingId = 2131362053
                        val cbSortByName = ViewFinder.findChildViewById(view, 2131362053) as AppCompatCheckBox?
                        if (cbSortByName != null) {
                            missingId = 2131362054
                            val cbSortByRatingReverse = ViewFinder.findChildViewById(view, 2131362054) as AppCompatCheckBox?
                            if (cbSortByRatingReverse != null) {
                                missingId = 2131362073
                                val cbSortByLatestAdded = ViewFinder.findChildViewById(view, 2131362073) as AppCompatCheckBox?
                                if (cbSortByLatestAdded != null) {
                                    missingId = 2131362074
                                    val cbSortByOldestAdded = ViewFinder.findChildViewById(view, 2131362074) as AppCompatCheckBox?
                                    if (cbSortByOldestAdded != null) {
                                        missingId = 2131362681
                                        if (ViewFinder.findChildViewById(view, 2131362681) as LinearLayout? != null) {
                                            missingId = 2131362755
                                            val lyFlag = ViewFinder.findChildViewById(view, 2131362755) as LinearLayout?
                                            if (lyFlag != null) {
                                                missingId = 2131363028
                                                if (ViewFinder.findChildViewById(view, 2131363028) as TextView? != null) {
                                                    val rootLayout = view as ConstraintLayout
                                                    val dialogBinding = SortDialogBinding(
                                                        rootLayout,
                                                        btnCancel,
                                                        btnSave,
                                                        cbSortByDateReverse,
                                                        cbSortByName,
                                                        cbSortByRatingReverse,
                                                        cbSortByLatestAdded,
                                                        cbSortByOldestAdded,
                                                        lyFlag
                                                    )

                                                    builder.setView(rootLayout)
                                                    val alertDialog = builder.create()
                                                    alertDialog.setCanceledOnTouchOutside(false)

                                                    // This dialog is 80 percent of the screen width,
                                                    // narrower than the 88 percent used by the message
                                                    // dialogs.
                                                    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                    val displayMetrics = context.resources.displayMetrics
                                                    val width = (displayMetrics.widthPixels * 0.8).toInt()
                                                    alertDialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                    alertDialog.show()

                                                    // Ref.ObjectRef is a plain mutable holder. Capturing
                                                    // the same instance in every listener lets them all
                                                    // read and replace the current order.
                                                    val currentOrderRef = Ref.ObjectRef<Any?>()

                                                    // The lyFlag row appears only for the item-level
                                                    // sort. For categories it is removed from layout
                                                    // entirely.
                                                    if (!isItem) {
                                                        lyFlag.visibility = View.GONE
                                                    }

                                                    // Sort preference key per content type (movies, series, tv) and scope
                                                    val prefsKey: String = when (contentType.ordinal) {
                                                        // Each of the three known ordinals maps to two keys,
                                                        // one for items and one for categories. For example,
                                                        // ordinal 1 with isItem false reads
                                                        // "prefs_series_categories_sort". Any other ordinal
                                                        // throws.
                                                        0 -> if (isItem) "prefs_movies_sort" else "prefs_movies_categories_sort"
                                                        1 -> if (isItem) "prefs_series_sort" else "prefs_series_categories_sort"
                                                        2 -> if (isItem) "prefs_tvs_sort" else "prefs_tvs_categories_sort"
                                                        else -> throw NoWhenBranchMatchedException()
                                                    }

                                                    val savedKey = PrefsHelper.defaultPrefs?.getString(prefsKey, null)
                                                    // A missing preference or missing prefs falls back
                                                    // to SortOrder.DEFAULT. A stored name that matches
                                                    // no SortOrder constant makes valueOf throw an
                                                    // IllegalArgumentException.
                                                    currentOrderRef.element = savedKey?.let { SortOrder.valueOf(it) } ?: SortOrder.DEFAULT

                                                    // The checkboxes are checked before any listener is
                                                    // attached, so setting the initial state does not
                                                    // trigger a dispatcher or change currentOrderRef.
                                                    // Ordinals 0 to 4 each select one box, and any other
                                                    // ordinal throws.
                                                    when ((currentOrderRef.element as SortOrder).ordinal) {
                                                        0 -> cbSortByName.isChecked = true
                                                        1 -> cbSortByDateReverse.isChecked = true
                                                        2 -> cbSortByRatingReverse.isChecked = true
                                                        3 -> cbSortByLatestAdded.isChecked = true
                                                        4 -> cbSortByOldestAdded.isChecked = true
                                                        else -> throw NoWhenBranchMatchedException()
                                                    }

                                                    // Each dispatcher gets the shared order holder, its
                                                    // own index and the binding with all boxes. The
                                                    // index matches the ordinal used for pre-checking
                                                    // above.
                                                    cbSortByName.setOnCheckedChangeListener(CheckedChangeDispatcher(currentOrderRef, 0, dialogBinding))
                                                    cbSortByDateReverse.setOnCheckedChangeListener(CheckedChangeDispatcher(currentOrderRef, 1, dialogBinding))
                                                    cbSortByRatingReverse.setOnCheckedChangeListener(CheckedChangeDispatcher(currentOrderRef, 2, dialogBinding))
                                                    cbSortByLatestAdded.setOnCheckedChangeListener(CheckedChangeDispatcher(currentOrderRef, 3, dialogBinding))
                                                    cbSortByOldestAdded.setOnCheckedChangeListener(CheckedChangeDispatcher(currentOrderRef, 4, dialogBinding))

                                                    // Cancel only dismisses. Nothing is saved, and the
                                                    // callback is not called.
                                                    btnCancel.setOnClickListener(DismissOnlyClickListener(alertDialog, 3))

                                                    // The save listener receives everything needed to
                                                    // store and report the choice: the binding, the
                                                    // scope flags, the shared current order, the
                                                    // caller's callback, the dialog and the activity.
                                                    btnSave.setOnClickListener(
                                                        SortOptionClickListener(
                                                            dialogBinding,
                                                            isItem,
                                                            contentType,
                                                            currentOrderRef,
                                                            callback,
                                                            alertDialog,
                                                            context
                                                        )
                                                    )
                                                    return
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
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Scrambles the bits of a hash code: multiply, rotate left by 15, multiply again. The
         * products are computed in Long and cut back with toInt, which keeps the same low 32 bits
         * that wrapping Int multiplication would.
         */
        fun mixHashCode(hashCode: Int): Int {
            val rotated30 = Integer.rotateLeft((hashCode * -862048943L).toInt(), 15)
            return (rotated30 * 461845907L).toInt()
        }

        /**
         * Reads an int presence flag first. Zero gives null without reading further, and any other
         * value lets the creator read the object. The writer must have written the same flag, 0 or
         * non-zero, before the object.
         */
        fun <P : Parcelable> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<P>): P? = if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        /**
         * A transform, if given, wins for every part, including null. Without one, null and
         * CharSequence are appended as text, with null appending "null". A Char is appended as the
         * character rather than its numeric code. Everything else is appended through toString, so
         * 5 appends "5".
         */
        fun appendWithTransform(builder: StringBuilder, part: Any?, transform: ((Any?) -> CharSequence?)?) {
            if (transform != null) {
                builder.append(transform(part))
            } else if (part == null || part is CharSequence) {
                builder.append(part as? CharSequence?)
            } else if (part is Char) {
                builder.append(part as Char)
            } else {
                builder.append(part.toString())
            }
        }

        /**
         * kotlinx.serialization's buildSerialDescriptor (R8 had inlined its body here): a
         * descriptor with the given serial name and kind, filled by builderAction.
         */
        @OptIn(InternalSerializationApi::class)
        fun buildDescriptor(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (ClassSerialDescriptorBuilder) -> Unit
        ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builderAction)

        /**
         * A null handler returns null without creating a proxy. Otherwise the proxy implements
         * only typeToken and routes each call to handler.
         */
        fun createProxy(typeToken: Class<*>, handler: InvocationHandler?): Any? {
            if (handler === null) {
                return null
            }
            // Uses the class loader of this class. typeToken must be an interface visible from
            // that loader, or newProxyInstance throws an IllegalArgumentException.
            val proxyInstance = Proxy.newProxyInstance(AppHelpers::class.java.classLoader, arrayOf(typeToken), handler)
            // The proxy implements typeToken, so cast always succeeds. It only gives the result
            // the requested type.
            return typeToken.cast(proxyInstance)
        }

        /**
         * Follows the same inflate, check and show order as showMessageDialog, at 88 percent
         * width. The title and message texts come from the layout. The action button gets a
         * DialogActionListener with the dialog and the activity, and the dismiss button only
         * closes the dialog.
         */
        @SuppressLint("InflateParams")
        @JvmStatic
        fun showConfirmDialog(context: Activity) {
            val view = context.layoutInflater.inflate(2131558510, null, false)
            var missingId = 2131361996
            val dismissButton = ViewFinder.findChildViewById(view, 2131361996) as TextView?
            if (dismissButton != null) {
                missingId = 2131362016
                val actionButton = ViewFinder.findChildViewById(view, 2131362016) as TextView?
                if (actionButton != null) {
                    missingId = 2131362526
                    if (ViewFinder.findChildViewById(view, 2131362526) as LinearLayout? != null) {
                        missingId = 2131363004
                        if (ViewFinder.findChildViewById(view, 2131363004) as TextView? != null) {
                            missingId = 2131363028
                            if (ViewFinder.findChildViewById(view, 2131363028) as TextView? != null) {
                                val rootLayout = view as ConstraintLayout
                                val builder = AlertDialog.Builder(context)
                                builder.setView(rootLayout)

                                val alertDialog = builder.create()
                                alertDialog.setCanceledOnTouchOutside(false)

                                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                val width = (context.resources.displayMetrics.widthPixels * 0.88).toInt()
                                alertDialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                alertDialog.show()

                                actionButton.setOnClickListener(DialogActionListener(alertDialog, context, 3))
                                dismissButton.setOnClickListener(DismissOnlyClickListener(alertDialog, 10))
                                return
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Room's migration path search (RoomDatabase.MigrationContainer.findMigrationPath, which R8
        // had inlined here): the migrations leading from fromIndex to endExclusive, an empty list
        // when they are equal, null when no path exists.
        fun collectIndexRange(source: RoomDatabase.MigrationContainer, fromIndex: Int, endExclusive: Int): List<Any?>? =
            source.findMigrationPath(fromIndex, endExclusive)

        /** Hides a bottom sheet (no-op without one); it must be hideable for that. */
        @JvmStatic
        fun hideBottomSheet(behavior: BottomSheetBehavior<*>?) {
            if (behavior != null) {
                // Hideability is switched on before the state change, because BottomSheetBehavior
                // rejects STATE_HIDDEN on a sheet that is not hideable. It is left on after the
                // call.
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        /**
         * Picks an adaptive banner size whose width in dp fits the container. A null container
         * throws at once, through the non-null assertion.
         */
        @JvmStatic
        fun computeAdSize(container: FrameLayout?, isInline: Boolean): AdSize {
            val currentView = container!!
            val displayMetrics = DisplayMetrics()
            val windowManager = currentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val density = displayMetrics.density
            // A container that has not been laid out yet reports width 0, so the full screen width
            // in pixels is used instead.
            val width = if (currentView.width == 0) displayMetrics.widthPixels else currentView.width
            // Converts pixels to dp for the AdSize factories. For example, an unmeasured container
            // on a 1080 pixel screen at density 3.0 gives 360 dp.
            val adWidth = (width.toFloat() / density).toInt()

            // Inline banners take the inline adaptive size (its maximum height comes from the
            // SDK), others the anchored adaptive size for the current orientation.
            return if (isInline) {
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(currentView.context.applicationContext, adWidth)
            } else {
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(currentView.context.applicationContext, adWidth)
            }
        }

        /**
         * EdgeEffect.getDistance exists only from API 31. On older versions this reports 0,
         * meaning no stretch to undo.
         */
        fun getPullDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) edgeEffect.distance else 0.0f
        }

        /**
         * From API 31, the platform returns how much of the pull it consumed. Before that, onPull
         * is applied and the whole delta is reported as consumed, so callers treat older versions
         * as always absorbing the pull.
         */
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onPullDistance(deltaDistance, displacement)
            } else {
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        /**
         * toFloat throws a NumberFormatException for text that is not a number. The range check
         * then applies to all four points, the y values included. For example,
         * "cubic-bezier(0.3,1.5,0.5,1)" is rejected because of 1.5.
         */
        private fun parseControlPoint(controlPoints: Array<String>, index: Int): Float {
            val value = controlPoints[index].toFloat()
            if (value < 0f || value > 1f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
            }
            return value
        }

        /**
         * Known codes get a full sentence from the first table. Every other code falls through to
         * ranges that give a constant name or a labelled number. For example, 2015 is not in the
         * first table, lands in the 2000 to 2049 range and returns
         * "TCP_PROBER_FAIL_TO_VERIFY_DEVICE". 2160 returns "Cast session status code 2160".
         */
        fun getCastStatusMessage(statusCode: Int): String {
            return when (statusCode) {
                0 -> "Success."
                // --- Common Error Codes ---
                7 -> "Network I/O error."
                8 -> "An internal error has occurred."
                13 -> "An unknown, unexpected error has occurred."
                14 -> "A blocking call was interrupted while waiting and did not run to completion."
                15 -> "An operation has timed out."
                // --- Cast Framework Status Codes ---
                2000 -> "Authentication failure."
                2001 -> "An invalid request was made."
                2002 -> "An in-progress request has been canceled, most likely because another action has preempted it."
                2003 -> "The request was disallowed and could not be completed."
                2004 -> "A requested application could not be found."
                2005 -> "A requested application is not currently running."
                2006 -> "A message could not be sent because it is too large."
                2007 -> "A message could not be sent because there is not enough room in the send buffer at this time."
                // --- Media Control Channel Status Codes ---
                2100 -> "The in-progress request failed."
                2103 -> "The request's progress is no longer being tracked because another request of the same type has been made before the first request completed."
                // --- Cast Remote Display Status Codes ---
                2200 -> "The Cast Remote Display service could not be created."
                2201 -> "The Cast Remote Display service was disconnected."
                else -> if (statusCode >= -999 && statusCode <= 999) {
                    // Codes from -999 to 999 not handled above go to
                    // CommonStatusCodes.getStatusCodeString, so general Play services codes still
                    // get a name.
                    when (statusCode) {
                        0 -> "SUCCESS"
                        7 -> "NETWORK_ERROR"
                        15 -> "TIMEOUT"
                        14 -> "INTERRUPTED"
                        else -> CommonStatusCodes.getStatusCodeString(statusCode)
                    }
                } else if (statusCode >= 2000 && statusCode <= 2049) {
                    // Inside the common cast range, codes without a listed name fall back to a
                    // numbered label. For example, 2010 returns "Common cast status code 2010".
                    when (statusCode) {
                        2000 -> "AUTHENTICATION_FAILED"
                        2001 -> "INVALID_REQUEST"
                        2002 -> "CANCELED"
                        2003 -> "NOT_ALLOWED"
                        2004 -> "APPLICATION_NOT_FOUND"
                        2005 -> "APPLICATION_NOT_RUNNING"
                        2006 -> "MESSAGE_TOO_LARGE"
                        2007 -> "MESSAGE_SEND_BUFFER_TOO_FULL"
                        2015 -> "TCP_PROBER_FAIL_TO_VERIFY_DEVICE"
                        else -> String.format(Locale.ROOT, "Common cast status code %d", statusCode)
                    }
                } else if (statusCode >= 2050 && statusCode <= 2059) {
                    // Locale.ROOT keeps the number in plain ASCII digits whatever the device
                    // locale is. The same holds for every format call below.
                    String.format(Locale.ROOT, "Cast controller status code %d", statusCode)
                } else if (statusCode >= 2100 && statusCode <= 2109) {
                    String.format(Locale.ROOT, "Media control channel status code %d", statusCode)
                } else if (statusCode >= 2150 && statusCode <= 2169) {
                    String.format(Locale.ROOT, "Cast session status code %d", statusCode)
                } else if (statusCode >= 2200 && statusCode <= 2219) {
                    String.format(Locale.ROOT, "Cast remote display status code %d", statusCode)
                } else if (statusCode >= 2250 && statusCode <= 2299) {
                    String.format(Locale.ROOT, "Cast socket status code %d", statusCode)
                } else if (statusCode >= 2300 && statusCode <= 2309) {
                    String.format(Locale.ROOT, "Cast service status code %d", statusCode)
                } else if (statusCode >= 2310 && statusCode <= 2319) {
                    String.format(Locale.ROOT, "Endpoint switch status code %d", statusCode)
                } else if (statusCode >= 2350 && statusCode <= 2359) {
                    String.format(Locale.ROOT, "Cast multizone device status code %d", statusCode)
                } else if (statusCode >= 2400 && statusCode <= 2419) {
                    String.format(Locale.ROOT, "Cast relay casting status code %d", statusCode)
                } else if (statusCode >= 2450 && statusCode <= 2469) {
                    String.format(Locale.ROOT, "Cast nearby casting status code %d", statusCode)
                } else if (statusCode >= 2470 && statusCode <= 2479) {
                    String.format(Locale.ROOT, "Cast application status code %d", statusCode)
                } else if (statusCode >= 2490 && statusCode <= 2499) {
                    String.format(Locale.ROOT, "Cast media loading status code %d", statusCode)
                } else {
                    // Codes in the gaps between the listed ranges, such as 2070 or 2320, end up
                    // here, as do codes above 2499 and codes below -999.
                    String.format(Locale.ROOT, "Unknown cast status code %d", statusCode)
                }
            }
        }

        /**
         * The name must be followed directly by an opening parenthesis and the string must end
         * with a closing one. So "path(M0 0L1 1)" matches, while "path (M0 0L1 1)" and
         * "cubic-bezier(0,0,1,1) " with a trailing space do not.
         */
        fun isFunctionCall(easingName: String, s: String): Boolean = easingName.startsWith(s + "(") && easingName.endsWith(")")

        // Moves toValue back (positive step) or forward (negative step) onto the step grid starting at fromValue.
        fun alignToStep(fromValue: Int, toValue: Int, step: Int): Int {
            return when {
                step > 0 -> {
                    if (fromValue < toValue) {
                        // Kotlin's % keeps the sign of the dividend, so negative remainders are
                        // shifted up by step to get a true modulo. For example, -7 % 3 is -1,
                        // which becomes 2.
                        val toRemainder = toValue % step
                        val stepOffset = if (toRemainder < 0) toRemainder + step else toRemainder
                        val fromRemainder = fromValue % step
                        val valueOffset = if (fromRemainder < 0) fromRemainder + step else fromRemainder
                        // diff is how far toValue lies past the last grid point. For example, with
                        // step 3, fromValue 1 and toValue 9: 9 mod 3 is 0 and 1 mod 3 is 1, (0 -
                        // 1) % 3 is -1, which becomes 2, so the result is 9 - 2 = 7, which is 1 +
                        // 2 * 3.
                        val diffRemainder = (stepOffset - valueOffset) % step
                        val diff = if (diffRemainder < 0) diffRemainder + step else diffRemainder
                        toValue - diff
                    } else {
                        // With a positive step, a toValue that is not above fromValue is returned
                        // unchanged.
                        toValue
                    }
                }
                step < 0 -> {
                    if (fromValue > toValue) {
                        // For a negative step, the same arithmetic runs on the step's absolute
                        // value, with the roles of the two remainders swapped. The result is then
                        // pushed up toward fromValue.
                        val absStep = -step
                        val fromRemainder = fromValue % absStep
                        val stepOffset = if (fromRemainder < 0) fromRemainder + absStep else fromRemainder
                        val toRemainder = toValue % absStep
                        val valueOffset = if (toRemainder < 0) toRemainder + absStep else toRemainder
                        val diffRemainder = (stepOffset - valueOffset) % absStep
                        val diff = if (diffRemainder < 0) diffRemainder + absStep else diffRemainder
                        // For example, with step -3, fromValue 10 and toValue 2: 10 mod 3 is 1 and
                        // 2 mod 3 is 2, (1 - 2) % 3 is -1, which becomes 2, so the result is 2 + 2
                        // = 4, which is 10 - 2 * 3.
                        toValue + diff
                    } else {
                        toValue
                    }
                }
                else -> throw IllegalArgumentException("Step is zero.")
            }
        }

        /**
         * Returns at once once the flag in the messaging preferences is set. Otherwise it reads
         * whether notification delegation is enabled from the app's manifest meta-data and, on API
         * 29 and above, runs DelegationTask with that value and a fresh completion source.
         */
        fun initNotificationDelegation(context: Context) {
            val prefs: SharedPreferences =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            if (prefs.getBoolean("proxy_notification_initialized", false)) {
                return
            }
            // Delegation counts as enabled unless the manifest meta-data holds the key. A missing
            // package manager, missing application info, missing meta-data or a failed package
            // lookup all give true.
            val isEnabled = try {
                val ctx: Context = context.applicationContext
                val packageManager = ctx.packageManager
                if (packageManager != null) {
                    val appInfo = packageManager.getApplicationInfo(
                        ctx.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (appInfo != null) {
                        val meta = appInfo.metaData
                        // containsKey is checked first so that an absent key gives true instead of
                        // the false default of Bundle.getBoolean.
                        if (meta != null && meta.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            appInfo.metaData
                                .getBoolean("firebase_messaging_notification_delegation_enabled")
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
            // DelegationTask gets the context, the enabled value and the completion source. Below
            // API 29 nothing is run, and the completed task from Tasks.forResult is not used.
            if (Build.VERSION.SDK_INT >= 29) {
                val task = TaskCompletionSource<Void?>()
                DelegationTask(context, isEnabled, task).run()
            } else {
                Tasks.forResult(null)
            }
        }

        /**
         * An inputType of 0 is InputType.TYPE_NULL, which means the field takes no keyboard input.
         * Any other type counts as having one.
         */
        fun hasInputType(text: EditText): Boolean {
            return text.inputType != 0
        }

        /**
         * The result comes entirely from the configuration's isMigrationRequired, with the first
         * int as the from-version and the second as the to-version.
         */
        fun isItemVisible(
            database: DatabaseConfiguration,
            completionDate: Int,
            referenceDate: Int
        ): Boolean = database.isMigrationRequired(completionDate, referenceDate)

        /**
         * Replaces each "%s" in order with an argument turned into a string leniently. Other %
         * sequences are left as they are. Arguments with no placeholder are appended in brackets,
         * and placeholders with no argument stay literal. For example, "a %s b" with 1, 2, 3 gives
         * "a 1 b [2, 3]", and "%s and %s" with "x" gives "x and %s".
         */
        fun formatMessage(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // Every argument is converted once, up front, so a failing toString is handled by
            // lenientToString before any text is built. The conversion overwrites the array's
            // slots in place.
            for (index in values.indices) {
                values[index] = lenientToString(values[index])
            }
            // The capacity is the template length plus 16 characters for each argument, so a
            // typical result fits without the builder growing.
            val builder = StringBuilder(template.length + (args.size * 16))
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // The search starts after the previous placeholder, so an argument whose own text
                // contains "%s" is never replaced again.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }

                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                // Moves past the two characters of "%s", so the next template chunk starts right
                // after the replaced placeholder.
                templateStart = placeholderStart + 2
                i++
            }
            // Appends the rest of the template after the last used placeholder, or the whole
            // template when there were no arguments or no placeholders.
            builder.append(template, templateStart, template.length)
            var i2 = i
            // i counts the placeholders that were filled. Any arguments left over are listed as "
            // [x, y]" so none of them is silently dropped.
            if (i2 < args.size) {
                builder.append(" [")
                builder.append(values[i2])
                while (true) {
                    i2++
                    if (i2 >= args.size) {
                        break
                    }
                    builder.append(", ")
                    builder.append(values[i2])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * null gives "null". A toString that throws an Exception is logged at WARNING and replaced
         * by text of the form "<class@identityhash threw exceptionclass>". Errors other than
         * Exceptions are not caught.
         */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            return try {
                o.toString()
            } catch (e: Exception) {
                // The class name and identity hash rebuild the default Object.toString form
                // without calling the overridden toString that just failed.
                val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                StringBuilder("<").append(objectToString).append(" threw ")
                    .append(e.javaClass.name).append(">")
                    .toString()
            }
        }

        /**
         * Follows the same inflate, check and show order as showMessageDialog, at 88 percent
         * width. The title and message are chosen by errorKind. The action button gets a
         * ClickDispatcher2 built from the requester and the dialog.
         */
        @SuppressLint("InflateParams")
        @JvmStatic
        fun showErrorDialog(activity: Activity, errorKind: ErrorKind, requester: PermissionRequester) {
            val view = activity.layoutInflater.inflate(2131558518, null, false)
            var missingId = 2131361972
            val dismissButton = ViewFinder.findChildViewById(view, 2131361972) as TextView?
            if (dismissButton != null) {
                missingId = 2131361982
                val actionButton = ViewFinder.findChildViewById(view, 2131361982) as TextView?
                if (actionButton != null) {
                    missingId = 2131362526
                    if (ViewFinder.findChildViewById(view, 2131362526) as LinearLayout? != null) {
                        missingId = 2131363004
                        val messageView = ViewFinder.findChildViewById(view, 2131363004) as TextView?
                        if (messageView != null) {
                            missingId = 2131363028
                            val titleView = ViewFinder.findChildViewById(view, 2131363028) as TextView?
                            if (titleView != null) {
                                val rootLayout = view as ConstraintLayout
                                val builder = AlertDialog.Builder(activity)
                                builder.setView(rootLayout)

                                val alertDialog = builder.create()
                                alertDialog.setCanceledOnTouchOutside(false)

                                alertDialog.window?.apply {
                                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    val width = (activity.resources.displayMetrics.widthPixels * 0.88).toInt()
                                    setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                }
                                alertDialog.show()

                                // Each of the four ordinals picks its own title and message string
                                // resources. Ordinals 2 and 3 share a title and differ only in the
                                // message. Any other ordinal throws after the dialog is already
                                // showing.
                                when (errorKind.ordinal) {
                                    0 -> {
                                        titleView.text = activity.getString(2132017693)
                                        messageView.text = activity.getString(2132017789)
                                    }
                                    1 -> {
                                        titleView.text = activity.getString(2132017778)
                                        messageView.text = activity.getString(2132017777)
                                    }
                                    2 -> {
                                        titleView.text = activity.getString(2132017691)
                                        messageView.text = activity.getString(2132017800)
                                    }
                                    3 -> {
                                        titleView.text = activity.getString(2132017691)
                                        messageView.text = activity.getString(2132017799)
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }

                                // Dismiss only closes the dialog. Any follow-up belongs to the
                                // action button's listener, which gets the requester.
                                dismissButton.setOnClickListener(DismissOnlyClickListener(alertDialog, 11))
                                actionButton.setOnClickListener(ClickDispatcher2(requester, 2, alertDialog))
                                return
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Same layout checks and button roles as showErrorDialog, but the texts come from the
         * layout. The window takes half the screen width, so 1080 pixels gives 540.
         */
        @SuppressLint("InflateParams")
        @JvmStatic
        fun showNarrowDialog(activity: Activity) {
            val view = activity.layoutInflater.inflate(2131558519, null, false)
            var missingId = 2131361972
            val dismissButton = ViewFinder.findChildViewById(view, 2131361972) as TextView?
            if (dismissButton != null) {
                missingId = 2131361982
                val actionButton = ViewFinder.findChildViewById(view, 2131361982) as TextView?
                if (actionButton != null) {
                    missingId = 2131362526
                    if (ViewFinder.findChildViewById(view, 2131362526) as LinearLayout? != null) {
                        missingId = 2131363004
                        if (ViewFinder.findChildViewById(view, 2131363004) as TextView? != null) {
                            missingId = 2131363028
                            if (ViewFinder.findChildViewById(view, 2131363028) as TextView? != null) {
                                val rootLayout = view as ConstraintLayout
                                val builder = AlertDialog.Builder(activity)
                                builder.setView(rootLayout)

                                val alertDialog = builder.create()
                                alertDialog.setCanceledOnTouchOutside(false)

                                alertDialog.window?.apply {
                                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    val width = (activity.resources.displayMetrics.widthPixels * 0.5).toInt()
                                    setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                }
                                alertDialog.show()

                                dismissButton.setOnClickListener(DismissOnlyClickListener(alertDialog, 1))
                                // The action listener gets the activity and the dialog, in that
                                // order. That is the reverse of the argument order used in
                                // showConfirmDialog.
                                actionButton.setOnClickListener(DialogActionListener(activity, alertDialog))
                                return
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

}
