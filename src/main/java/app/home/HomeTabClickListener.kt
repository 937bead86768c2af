/*
 * Turns a home tab tap into three linked updates: the fragment highlights a panel, the shared
 * navViewModel gets a new contentType, and MainActivity's bottom navigation selects the matching
 * item.
 */
package app.home

import android.view.View
import app.ui.binding.HomeScreenBinding
import app.viewmodel.ContentType
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.fragments.HomeFragment

class HomeTabClickListener(val fragment: HomeFragment, val tabViews: HomeScreenBinding, val tabIndex: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Panels do not follow index order: 0 selects middlePanel for movies, 1 selects
        // bottomPanel for series, and any other index selects topPanel for live TV.
        when (tabIndex) {
            // With a null bottomNavigationView, only the panel and the content type change.
            0 -> { fragment.selectTab(tabViews.middlePanel); fragment.navViewModel.contentType = ContentType.MOVIES; (fragment.activity as MainActivity).bottomNavigationView?.setSelectedItemId(R.id.navigation_movies); }
            1 -> { fragment.selectTab(tabViews.bottomPanel); fragment.navViewModel.contentType = ContentType.SERIES; (fragment.activity as MainActivity).bottomNavigationView?.setSelectedItemId(R.id.navigation_series); }
            else -> { fragment.selectTab(tabViews.topPanel); fragment.navViewModel.contentType = ContentType.LIVE_TV; (fragment.activity as MainActivity).bottomNavigationView?.setSelectedItemId(R.id.navigation_live); }
        }
    }
}
