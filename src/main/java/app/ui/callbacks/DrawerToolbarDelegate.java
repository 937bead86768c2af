package app.ui.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * DrawerToggle's hold on the toolbar: the toolbar stands in for the action bar's home button, so
 * the drawer indicator is the toolbar's navigation icon and its description the navigation
 * content description (the part of ActionBarDrawerToggle that works on a Toolbar).
 */
public final class DrawerToolbarDelegate {
    public final Toolbar toolbar;
    /** The navigation icon and description the toolbar had before the toggle took it over. */
    public final Drawable defaultUpIndicator;
    public final CharSequence defaultContentDescription;

    public DrawerToolbarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.defaultUpIndicator = toolbar.getNavigationIcon();
        this.defaultContentDescription = toolbar.getNavigationContentDescription();
    }

    public Context getThemedContext() {
        return toolbar.getContext();
    }

    public Drawable getUpIndicator() {
        return defaultUpIndicator;
    }

    /** The toolbar's navigation button is always shown. */
    public boolean isNavigationVisible() {
        return true;
    }

    public void setUpIndicator(Drawable upDrawable, int contentDescRes) {
        toolbar.setNavigationIcon(upDrawable);
        setDescription(contentDescRes);
    }

    /** 0 restores the toolbar's own description. */
    public void setDescription(int contentDescRes) {
        if (contentDescRes == 0) {
            toolbar.setNavigationContentDescription(defaultContentDescription);
        } else {
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
