package app.ui.callbacks;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Adds nothing to ViewPager2.OnPageChangeCallback.
 */
public final class ViewModelHolder extends ViewPager2.OnPageChangeCallback {
}
