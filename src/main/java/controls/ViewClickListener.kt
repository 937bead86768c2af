/*
 * Runs one of several player-control actions on each click, picked by the fixed kind given at
 * construction. Every action reads or changes state held on the shared ControllerHost. Kind 0
 * resizes the root view, 1 opens a popup list of menu items, 2 fades the overlay, 3 plays or
 * pauses through the bridge, and 4 and all other values hand the click on to other listeners.
 */
package controls

import adapters.CastAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bridge.PlayerBridge
import java.util.ArrayList

// Click listener for the player controls; kind picks the action: fullscreen, menu popup, overlay fade, play/pause, back, menu
class ViewClickListener(
		val host: ControllerHost,
		val kind: Int
) : View.OnClickListener {

		override fun onClick(v: View) {
    when (kind) {
    0 -> {
        // The flag is flipped first, so the branch below applies the new mode: true fills the
        // parent in both directions, false keeps full width but wraps the height.
        host.fullscreen = !host.fullscreen
        val root = host.rootView
        if (host.fullscreen) {
            val layoutParams = root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The modified params are assigned back to the view rather than only mutated, so that
            // the view is laid out again with the new size.
            root.layoutParams = layoutParams
        } else {
            val layoutParams = root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            root.layoutParams = layoutParams
        }
    }
    1 -> {
        val menu = host.castMenu
        val anchor = host.anchor
        val context = menu.D as Context
        // The popup is built with the Context taken from the host's cast menu. Its list shows the
        // menu's items in vertical, non-reversed order.
        val inflater = context.getSystemService("layout_inflater") as LayoutInflater
        val menuView = inflater.inflate(2131558470, null)
        val recycler = menuView.findViewById<RecyclerView>(2131362757)
        recycler.layoutManager = LinearLayoutManager(context, 1, false)
        val items = menu.E as ArrayList<*>
        recycler.adapter = CastAdapter(context, items)
        recycler.setHasFixedSize(true)
        val window = PopupWindow(menuView, -2, -2)
        window.contentView = menuView
        window.isFocusable = true
        window.width = -2
        window.height = -2
        // Both offsets are the same dimension times twelve, negated, so the popup moves left and
        // up from its usual spot below the anchor by equal amounts.
        window.showAsDropDown(
            anchor,
            -context.resources.getDimensionPixelSize(2131166027) * 12,
            -context.resources.getDimensionPixelSize(2131166027) * 12
        )
        items.size
    }
					2 -> {
        // A visible overlay goes to alpha 0 and a hidden one to alpha 1.
        host.overlay.setAlpha(if (host.overlay.visible) 0f else 1f)
    }
    // Sends the command opposite to the current playing flag; this branch does not change
    // host.playing itself.
    3 -> if (host.playing) {
        val bridge = host.player as PlayerBridge
        bridge.callFunction(bridge.target, "pauseVideo")
    } else {
        val bridge = host.player as PlayerBridge
        bridge.callFunction(bridge.target, "playVideo")
    }
    // Kind 4 forwards the click to the back listener with backView; any other value, negatives
    // included, goes to the menu listener with the anchor.
    4 -> host.backListener.onClick(host.backView)
					else -> host.menuListener.onClick(host.anchor)
				}
		}
}
