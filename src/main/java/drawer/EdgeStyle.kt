package drawer

import androidx.drawerlayout.widget.DrawerLayout

/**
 * How the content card of a CardDrawerLayout looks while the drawer of one edge is open: the
 * card's scale, corner radius and elevation at full open, and the scrim and drawer elevation used
 * meanwhile. A new style starts from the default scrim and the layout's drawer elevation,
 * unscaled and square.
 */
class EdgeStyle(drawer: DrawerLayout) {
    @JvmField
    var scale: Float = 1f

    @JvmField
    var radius: Float = 0f

    @JvmField
    var elevation: Float = 0f

    @JvmField
    var scrimColor: Int = 0x99000000.toInt()

    @JvmField
    var drawerElevation: Float = drawer.drawerElevation
}
