/*
 * Handles a tap on a home-screen action by popping MainActivity back to its root destination.
 */
package app.home

import android.view.View
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.fragments.HomeFragment

class HomeActionClickListener(val fragment: HomeFragment, val actionIndex: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every actionIndex, including values outside 0 to 2, leads to the same call.
        when (actionIndex) {
            // The cast throws if the fragment is detached or hosted by another activity.
            0 -> (fragment.activity as MainActivity).popToRootDestination()
            1 -> (fragment.activity as MainActivity).popToRootDestination()
            2 -> (fragment.activity as MainActivity).popToRootDestination()
            else -> (fragment.activity as MainActivity).popToRootDestination()
        }
    }
}
