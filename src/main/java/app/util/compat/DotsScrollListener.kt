// R8 merged several library classes into this one (dotsindicator's page listener, ConstraintLayout
// state, media3's stsz sample size box, Firebase's GMS metadata, an insets listener); their
// branches reach those libraries' internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.compat

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.container.Mp4Box
import androidx.media3.extractor.mp4.BoxParser
import com.google.android.gms.common.wrappers.Wrappers
import com.tbuonomo.viewpagerdotsindicator.DotsGradientDrawable
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Serves several unrelated roles, chosen by constructor: a page-scroll handler for a dots
 * indicator, a reader of a ConstraintLayout State element, an MP4 sample-size table, a cached
 * lookup of Google Play services data, and a window-insets listener. All roles share the target
 * object and the two Int fields, whose meaning depends on the role. Calling a method built for
 * another role fails with ClassCastException.
 */
class DotsScrollListener : OnApplyWindowInsetsListener, BoxParser.SampleSizeBox {

    /**
     * Held as Any. Each method casts it to what its role needs: a DotsIndicator, Context,
     * ParsableByteArray, View or list.
     */
    val bottomNavHeight: Any
    /**
     * Holds the last dot index in the scroll role, the fixed sample size or -1 in the sample role,
     * the cached version code (0 until read) in the Play services role, and the base height in the
     * insets role.
     */
    var previousPosition: Int = 0
    /**
     * Holds the last next-dot index in the scroll role, the sample count in the sample role, the
     * cached permission state (0 until checked) in the Play services role, and the base top
     * padding in the insets role.
     */
    var previousNextPosition: Int = 0

    constructor(position: Int, nextPosition: Int, target: Any) {
        this.previousPosition = position
        this.previousNextPosition = nextPosition
        this.bottomNavHeight = target
    }

    /**
     * In the Play services role, both fields start at 0, which marks each value as not yet cached.
     */
    constructor(context: Context) {
        this.previousNextPosition = 0
        this.bottomNavHeight = context
    }

    /**
     * Setting both fields to -1 tells onPageScrolled there is no earlier position, so its first
     * call resets no dots.
     */
    constructor(dotsIndicator: DotsIndicator) {
        this.bottomNavHeight = dotsIndicator
        previousPosition = -1
        previousNextPosition = -1
    }

    /**
     * Styleable index 0 supplies an id kept in previousPosition. Index 1 supplies a constraints
     * resource id kept in previousNextPosition.
     */
    constructor(context: Context, parser: XmlResourceParser) {
        this.bottomNavHeight = ArrayList<Any>()
        this.previousNextPosition = -1
        val array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.State)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val index = array.getIndex(i)
            if (index == 0) {
                previousPosition = array.getResourceId(index, previousPosition)
            } else if (index == 1) {
                val resourceId = array.getResourceId(index, previousNextPosition)
                previousNextPosition = resourceId
                val resourceTypeName = context.resources.getResourceTypeName(resourceId)
                context.resources.getResourceName(resourceId)
                // Only a constraints resource of type layout is inflated and cloned into a new
                // ConstraintSet.
                if ("layout" == resourceTypeName) {
                    ConstraintSet().clone(
                        LayoutInflater.from(context).inflate(resourceId, null) as ConstraintLayout
                    )
                }
            }
        }
        // A TypedArray must be recycled once reading is done.
        array.recycle()
    }

    constructor(bytes: ByteArray, position: Int, nextPosition: Int) {
        this.bottomNavHeight = bytes
        this.previousPosition = position
        this.previousNextPosition = nextPosition
    }

    /**
     * Skipping 12 bytes passes the full box header: size, type, version and flags. The next reads
     * are the fixed sample size and then the sample count.
     */
    constructor(parent: Mp4Box.LeafBox, format: Format) {
        this.bottomNavHeight = parent.data
        (bottomNavHeight as ParsableByteArray).skipBytes(12)
        var requestedSampleCount = bottomNavHeight.readUnsignedIntToInt()
        if ("audio/raw" == format.sampleMimeType) {
            val i = Util.getByteDepth(format.pcmEncoding) * format.channelCount
            // For raw PCM, a fixed size must be a whole multiple of the frame size. For example,
            // 16-bit stereo gives i = 2 * 2 = 4, so a stored 0 or 6 is replaced by 4.
            if (requestedSampleCount == 0 || requestedSampleCount % i != 0) {
                Log.w("BoxParsers", "Audio sample size mismatch. stsd sample size: $i, stsz sample size: $requestedSampleCount")
                requestedSampleCount = i
            }
        }
        // A size of 0 means each sample has its own size, which is stored as -1 for
        // readNextSampleSize.
        previousPosition = if (requestedSampleCount == 0) -1 else requestedSampleCount
        previousNextPosition = bottomNavHeight.readUnsignedIntToInt()
    }

    /**
     * Stores the view's base height and base top padding, to which the top inset is later added.
     */
    constructor(view: View, baseHeight: Int, basePaddingTop: Int) {
        this.previousPosition = baseHeight
        this.bottomNavHeight = view
        this.previousNextPosition = basePaddingTop
    }

    /**
     * Reads the Play services version code once and caches it. If the package is missing, the
     * value stays 0 and the next call retries. The lock keeps concurrent callers from looking it
     * up twice.
     */
    @Synchronized
    fun getGmsVersionCode(): Int {
        if (previousPosition == 0) {
            val context = bottomNavHeight as Context
            var gmsPackageInfo: PackageInfo? = null
            try {
                gmsPackageInfo = Wrappers.packageManager(context).getPackageInfo("com.google.android.gms", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                "Failed to find package ${e.toString()}"
            }
            if (gmsPackageInfo != null) {
                previousPosition = gmsPackageInfo.versionCode
            }
        }
        return previousPosition
    }

    @Synchronized
    fun getPushPermissionState(): Int {
        val cachedNext = previousNextPosition
        // A nonzero value is the cached answer.
        if (cachedNext != 0) return cachedNext
        val context = bottomNavHeight as Context
        val pm = context.packageManager
        val cachedPermission = Wrappers.packageManager(context)
            .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms")
        // -1 is PackageManager.PERMISSION_DENIED. In that case 0 is returned without caching, so
        // the check runs again on the next call.
        if (cachedPermission == -1) {
            return 0
        }
        val intent = Intent("com.google.iid.TOKEN_REQUEST")
        intent.setPackage("com.google.android.gms")
        val receivers = pm.queryBroadcastReceivers(intent, 0)
        if (receivers == null || receivers.isEmpty()) {
            previousNextPosition = 2
            return 2
        }
        previousNextPosition = 2
        return 2
    }

    override fun getFixedSampleSize(): Int = previousPosition

    override fun getSampleCount(): Int = previousNextPosition

    /**
     * With a fixed size, each call returns that size. With -1, each call reads the next 4-byte
     * unsigned entry, so calls must follow sample order.
     */
    override fun readNextSampleSize(): Int {
        val current = previousPosition
        return if (current == -1) (bottomNavHeight as ParsableByteArray).readUnsignedIntToInt() else current
    }

    /**
     * Widens the current dot and the next one in proportion to the scroll fraction, blends their
     * colors, then resets the dots the scroll has left.
     */
    fun onPageScrolled(position: Int, positionOffset: Float) {
        var offset = position + positionOffset
        val indicator = bottomNavHeight as DotsIndicator
        val maxPos = (indicator.dots.size - 1).toFloat()
        // On the last page, the offset equals maxPos. Moving it just below keeps a next dot in
        // range: with 5 dots at position 4, the offset becomes 3.9999, index 3 and nextIndex 4.
        if (offset == maxPos) offset -= 1e-4f
        val index = offset.toInt()
        val nextIndex = index + 1
        if (nextIndex <= maxPos && index >= 0) {
            val remaining = offset % 1
            val currentDot = indicator.dots[index]
            val spacing = indicator.dotsWidthFactor
            with(indicator) {
                // The width shrinks from dotsSize * dotsWidthFactor at remaining 0 to dotsSize at
                // 1. With size 10, factor 2.5 and remaining 0.4, it is 0.6 * 1.5 * 10 + 10 = 19.
                currentDot.setWidth(((1f - remaining) * (spacing - 1f) * indicator.dotsSize + indicator.dotsSize).toInt())
            }
            val dotList = indicator.dots
            if (nextIndex in 0 until dotList.size) {
                val nextDot = dotList[nextIndex]
                with(indicator) {
                    // The mirror formula grows the next dot. For the same numbers it gives 0.4 *
                    // 1.5 * 10 + 10 = 16.
                    nextDot.setWidth(((spacing - 1f) * indicator.dotsSize * remaining + indicator.dotsSize).toInt())
                }
                val currentBg = currentDot.background as DotsGradientDrawable
                val nextBg = nextDot.background as DotsGradientDrawable
                // Colors are blended only when the selected and unselected colors differ.
                if (indicator.selectedDotColor != indicator.dotsColor) {
                    val colorEvaluator = indicator.argbEvaluator
                    val colorFrom = colorEvaluator.evaluate(remaining, indicator.selectedDotColor, indicator.dotsColor) as Int
                    val colorTo = colorEvaluator.evaluate(remaining, indicator.dotsColor, indicator.selectedDotColor) as Int
                    nextBg.setColor(colorTo)
                    // In progress mode, dots at or before the pager's current item stay fully
                    // selected.
                    if (indicator.progressMode) {
                        val viewPager = indicator.pager!!
                        if (index <= viewPager.currentItem) {
                            currentBg.setColor(indicator.selectedDotColor)
                        } else {
                            currentBg.setColor(colorFrom)
                        }
                    } else {
                        currentBg.setColor(colorFrom)
                    }
                }
            }
            indicator.invalidate()
            val lastPosition = previousPosition
            if (lastPosition != -1) {
                // A forward jump resets every dot from the previous index up to the one before the
                // current index, so skipped pages do not stay widened.
                if (index > lastPosition) {
                    for (i in lastPosition until index) {
                        updateDot(i)
                    }
                }
                val lastNextPosition = previousNextPosition
                // A backward move resets the previous next dot and the dots above the new pair.
                if (nextIndex < lastNextPosition) {
                    updateDot(lastNextPosition)
                    for (i in index + 2..previousNextPosition) {
                        updateDot(i)
                    }
                }
            }
            // The pair is saved only when the range check passed, so an out-of-range offset leaves
            // the earlier pair unchanged.
            previousPosition = index
            previousNextPosition = nextIndex
        }
    }

    /**
     * Restores one dot to its base width and lets the indicator recolor it. The position must be a
     * valid index into dots.
     */
    fun updateDot(position: Int) {
        val indicator = bottomNavHeight as DotsIndicator
        val dot = indicator.dots[position]
        with(indicator) { dot.setWidth(indicator.dotsSize.toInt()) }
        indicator.refreshDotColor(position)
    }

    override fun onApplyWindowInsets(view: View, ws: WindowInsetsCompat): WindowInsetsCompat {
        val insets = ws.getInsets(7)
        val parent = bottomNavHeight as View
        // A negative base height leaves the height untouched. The top padding is always adjusted.
        if (previousPosition >= 0) {
            parent.layoutParams.height = previousPosition + insets.top
            // Reassigning layoutParams makes the view request a new layout with the changed
            // height.
            parent.layoutParams = parent.layoutParams
        }
        parent.setPadding(
            parent.paddingLeft,
            previousNextPosition + insets.top,
            parent.paddingRight,
            parent.paddingBottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        return ws
    }
}
