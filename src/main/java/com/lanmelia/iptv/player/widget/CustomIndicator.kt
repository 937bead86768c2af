package com.lanmelia.iptv.player.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of round page dots; the dot at the current position is drawn in the selected colour and
 * the others in the unselected one. The home hero pager cycles it over five dots.
 */
class CustomIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var dotCount: Int = 5
        set(value) {
            field = value
            buildDots()
        }

    var selectedColor: Int = Color.WHITE
    var unselectedColor: Int = Color.argb(0x66, 0xFF, 0xFF, 0xFF)

    var currentPosition: Int = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        buildDots()
    }

    private fun buildDots() {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        val margin = (4 * resources.displayMetrics.density).toInt()
        repeat(dotCount) {
            val dot = View(context)
            val params = LayoutParams(size, size)
            params.setMargins(margin, 0, margin, 0)
            dot.layoutParams = params
            addView(dot)
        }
        setCurrentPosition(currentPosition.coerceIn(0, (dotCount - 1).coerceAtLeast(0)))
    }

    /** Highlights the dot at position; positions outside the dot range highlight none. */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        for (i in 0 until childCount) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(if (i == position) selectedColor else unselectedColor)
            getChildAt(i).background = shape
        }
    }
}
