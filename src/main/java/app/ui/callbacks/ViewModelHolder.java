package app.ui.callbacks;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Adds nothing to z2.h_2.
 */
public final class ViewModelHolder extends ViewPager2.OnPageChangeCallback {
}
