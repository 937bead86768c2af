/*
 * Listens to a drawer layout and mirrors its state onto MainActivity's toolbar: opening or closing
 * swaps the navigation icon and the navigation description, and sliding moves a
 * DrawerArrowDrawable's progress. The toolbar is reached through a DrawerToolbarDelegate built in
 * the constructor, which also supplies the themed context and the starting up indicator.
 * indicatorEnabled gates the description updates and the arrow swap in syncIndicatorWithDrawer.
 * showInitialIndicator clears that flag once, and after that refreshIndicator applies the stored
 * icon directly.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.widget.CardDrawerLayout;

import common.DelegateClickListener;

/**
 * Drawer listener that keeps MainActivity's toolbar navigation icon, indicator and description in
 * step with the drawer.
 */
public final class DrawerToggle extends DrawerLayout.SimpleDrawerListener {

    public final DrawerArrowDrawable indicatorArrow;
    public final DrawerToolbarDelegate toolbarDrawable;
    public final DrawerLayout drawerLayout;
    public final int openDescriptionRes;
    public final int closeDescriptionRes;
    public final MainActivity mainActivity;
    /**
     * Icon used instead of the arrow; it starts as the delegate's up indicator and is replaced by
     * refreshIndicator.
     */
    public Drawable indicatorIcon;
    /**
     * Starts true and is set false only by showInitialIndicator. Nothing in this class sets it
     * back to true.
     */
    public boolean indicatorEnabled;
    /**
     * Becomes true the first time setIndicatorIcon runs while the delegate reports the navigation
     * as not visible, and then stays true.
     */
    public boolean indicatorShown;

    public DrawerToggle(MainActivity mainActivity2, CardDrawerLayout drawerLayout2, Toolbar toolbar) {
        indicatorEnabled = true;
        indicatorShown = false;

        mainActivity = mainActivity2;
        toolbarDrawable = new DrawerToolbarDelegate(toolbar);
        toolbar.setNavigationOnClickListener(new DelegateClickListener(5, this));
        drawerLayout = drawerLayout2;
        openDescriptionRes = R.string.navigation_drawer_open;
        closeDescriptionRes = R.string.navigation_drawer_close;
        // The arrow is built from the toolbar's themed context, so it takes its styling from the
        // toolbar's theme.
        indicatorArrow = new DrawerArrowDrawable(toolbarDrawable.getThemedContext());
        indicatorIcon = toolbarDrawable.getUpIndicator();
    }

    public View.OnClickListener navigationClickListener;

    @Override
    public final void onDrawerOpened(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        MainActivity mainActivity2 = mainActivity;
        ActionBar bar = mainActivity2.getSupportActionBar();
        Intrinsics.checkNotNull(bar);
        bar.setDisplayHomeAsUpEnabled(true);
        ((Toolbar) mainActivity2.getBinding().appBar.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24);
        setIndicatorProgress(1.0f);
        // While the drawer is open, the navigation button gets the close description.
        if (indicatorEnabled) {
            toolbarDrawable.setDescription(closeDescriptionRes);
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        MainActivity mainActivity2 = mainActivity;
        ActionBar bar = mainActivity2.getSupportActionBar();
        Intrinsics.checkNotNull(bar);
        bar.setDisplayHomeAsUpEnabled(true);
        ((Toolbar) mainActivity2.getBinding().appBar.toolbar).setNavigationIcon(R.drawable.side_nav_bar_app_icon);
        setIndicatorProgress(0.0f);
        if (indicatorEnabled) {
            toolbarDrawable.setDescription(openDescriptionRes);
        }
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        // Slide offsets are clamped to 0..1 first; for example 1.2 becomes 1.0, which also turns
        // the vertical mirror on.
        setIndicatorProgress(Math.min(1.0f, Math.max(0.0f, f)));
    }

    public final void setIndicatorIcon(Drawable arrowDrawable, int contentDescRes) {
        if (!indicatorShown && !toolbarDrawable.isNavigationVisible()) {
            indicatorShown = true;
        }

        // contentDescRes is 0 when called from showInitialIndicator or refreshIndicator.
        toolbarDrawable.setUpIndicator(arrowDrawable, contentDescRes);
    }

    public final void showInitialIndicator() {
        if (indicatorEnabled) {
            // The stored icon is applied with description 0, then the flag is cleared, so this
            // body runs at most once.
            setIndicatorIcon(indicatorIcon, 0);
            indicatorEnabled = false;
        }
    }

    public final void refreshIndicator() {
        Drawable d = drawerLayout.getResources().getDrawable(R.drawable.side_nav_bar_app_icon);
        // On null, the delegate's current up indicator is kept as the stored icon.
        if (d == null) {
            indicatorIcon = toolbarDrawable.getUpIndicator();
        } else {
            indicatorIcon = d;
        }

        // The new icon is applied right away only after showInitialIndicator has run; before that
        // it is only stored.
        if (!indicatorEnabled) {
            setIndicatorIcon(indicatorIcon, 0);
        }
    }

    public final void setIndicatorProgress(float progress) {
        DrawerArrowDrawable drawerArrow = this.indicatorArrow;
        // The vertical mirror changes only at exactly 0 or 1, and the drawable is redrawn only
        // when it changes. Values in between keep the last state.
        if (progress == 1f) {
            drawerArrow.setVerticalMirror(true);
        } else if (progress == 0f) {
            drawerArrow.setVerticalMirror(false);
        }
        drawerArrow.setProgress(progress);
    }

    public final void syncIndicatorWithDrawer() {
        final DrawerLayout dl = drawerLayout;
        // Open snaps the arrow to 1 and closed to 0, so any partial progress left by onDrawerSlide
        // is dropped.
        if (dl.isDrawerOpen(8388611)) {
            setIndicatorProgress(1f);
        } else {
            setIndicatorProgress(0f);
        }

        // While enabled, the arrow replaces the toolbar icon, with the close description if the
        // drawer is open and the open description otherwise.
        if (indicatorEnabled) {
            final boolean isOpen = dl.isDrawerOpen(8388611);

            if (isOpen) {
                setIndicatorIcon(indicatorArrow, closeDescriptionRes);
            } else {
                setIndicatorIcon(indicatorArrow, openDescriptionRes);
            }
        }
    }
}
