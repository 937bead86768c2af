package app.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the home carousel (the recent-movies pager, which keeps three pages on each
 * side laid out): the centred page shows at full height and its neighbours shrink towards 85 %
 * as they move one page away. It keeps no state.
 */
public final class HomePageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        page.setScaleY(0.85f + (1f - distance) * 0.15f);
    }
}
