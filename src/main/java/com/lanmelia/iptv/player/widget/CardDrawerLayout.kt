/*
 * Shows the main content as cards that shrink, round and slide away from a drawer while it opens.
 * Non-navigation children are wrapped in CardViews inside one FrameLayout container, and
 * NavigationView children go straight to the layout. Each slide offset reaches applyDrawerOffset,
 * which styles every card from the EdgeStyle registered for that drawer's absolute edge.
 */
package com.lanmelia.iptv.player.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView

import drawer.EdgeStyle

import kotlin.math.abs

class CardDrawerLayout(
    context: Context, attributeSet: AttributeSet?
) : DrawerLayout(context, attributeSet) {

    /**
     * Keyed by absolute horizontal gravity such as Gravity.LEFT, as returned by
     * resolveAbsoluteGravity; an edge with no entry falls back to the defaults.
     */
    @JvmField
    val edgeStyles = HashMap<Int, EdgeStyle>()

    @JvmField
    val contentContainer: FrameLayout = FrameLayout(context)

    /**
     * Last drawer seen sliding, kept so a configuration change can restyle the cards.
     */
    var drawerView: View? = null

    @JvmField
    var defaultScrimColor: Int = 0x99000000.toInt()

    @JvmField
    var defaultElevation: Float = drawerElevation

    /**
     * Turns START or END into LEFT or RIGHT for the current layout direction, e.g. START becomes
     * RIGHT in right-to-left layouts.
     */
    fun resolveAbsoluteGravity(edge: Int): Int =
        Gravity.getAbsoluteGravity(
            edge, layoutDirection
        ) and Gravity.HORIZONTAL_GRAVITY_MASK

    fun applyDrawerOffset(view: View, slideOffset: Float) {
        contentContainer.let { group ->
            val startGravity = resolveAbsoluteGravity(GravityCompat.START)
            val edgeGravity = resolveAbsoluteGravity((view.layoutParams as DrawerLayout.LayoutParams).gravity)
            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as CardView).apply {
                    edgeStyles[edgeGravity]?.let {
                        // E.g. radius 24 at offset 0.5 gives 12, truncated to a whole number.
                        radius = (it.radius * slideOffset).toInt().toFloat()
                        // Calls the base setter so the remembered default scrim color is not
                        // overwritten.
                        super.setScrimColor(it.scrimColor)
                        super.setDrawerElevation(it.drawerElevation)
                        updateLayoutParams<FrameLayout.LayoutParams> {
                            // E.g. height 1000, scale 0.8, offset 0.5 gives 100, so 50 pixels top
                            // and bottom.
                            val vert = this@CardDrawerLayout.height * (1 - it.scale) * slideOffset
                            topMargin = (vert / 2).toInt()
                            bottomMargin = topMargin
                        }
                        val elevation = (it.elevation * slideOffset).let { e ->
                            if (abs(e).isFinite()) e else 1f
                        }
                        cardElevation = elevation

                        // E.g. drawer width 300 and elevation 10 at offset 0.5 moves the card 155
                        // away from the drawer, with positive x for the start edge.
                        val margin = view.width + elevation
                        x = ((if (edgeGravity == startGravity) margin else -margin) * slideOffset).let { offset ->
                            if (abs(offset).isFinite()) offset else 0f
                        }
                    } ?: run {
                        // Goes through the overrides, so these values stay the remembered
                        // defaults.
                        setScrimColor(defaultScrimColor)
                        drawerElevation = defaultElevation
                    }
                }
            }
        }
    }

    init {
        addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                this@CardDrawerLayout.drawerView = drawerView
                applyDrawerOffset(drawerView, slideOffset)
            }

            override fun onDrawerOpened(drawerView: View) = Unit
            override fun onDrawerClosed(drawerView: View) = Unit
            override fun onDrawerStateChanged(newState: Int) = Unit
        })
        // Uses the base addView so the container itself is not wrapped in a card.
        super.addView(contentContainer)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        child.layoutParams = params
        addView(child)
    }

    override fun addView(child: View) {
        // Navigation views go directly into the layout instead of the card container.
        if (child is NavigationView) {
            super.addView(child)
            return
        }

        CardView(context).apply {
            radius = 0f
            addView(child)
            cardElevation = 0f
        }.let {
            contentContainer.addView(it)
        }
    }

    override fun setScrimColor(color: Int) {
        defaultScrimColor = color
        super.setScrimColor(color)
    }

    override fun setDrawerElevation(elevation: Float) {
        defaultElevation = elevation
        super.setDrawerElevation(elevation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // force fix the drawer when the onConfigurationChanged fires
        drawerView?.let {
            // Reapplies the fully open or fully closed styling for the last drawer.
            applyDrawerOffset(it, if (isDrawerOpen(it)) 1f else 0f)
        }
    }

    override fun openDrawer(view: View) {
        super.openDrawer(view)

        // Posted to run after this call returns, then applies the fully open styling to the cards.
        post {
            applyDrawerOffset(view, 1f)
        }
    }

    companion object {
        const val DEFAULT_EDGE = 0
    }
}
