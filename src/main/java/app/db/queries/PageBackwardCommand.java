package app.db.queries;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The page-backward accessibility action of the ViewPager2 a BindingHolder (variant 7) serves:
 * moves to the previous item, smoothly, while user input is enabled.
 */
public final class PageBackwardCommand implements AccessibilityViewCommand {
    public final BindingHolder holder;

    public PageBackwardCommand(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        ViewPager2 viewPager2 = (ViewPager2) holder.pager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
        }
        return true;
    }
}
