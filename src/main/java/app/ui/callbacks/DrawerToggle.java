package app.ui.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.widget.CardDrawerLayout;

import common.DelegateClickListener;
import app.db.queries.PasswordDao;

/**
 * Drawer listener that keeps MainActivity's toolbar navigation icon, indicator and description in
 * step with the drawer.
 */
public final class DrawerToggle implements f0.c_2 {

    /**
     * Arrow drawable whose progress runs from 0 (closed) to 1 (open).
     */
    public final l.a_2 indicatorArrow;
    public final PasswordDao toolbarDrawable;
    public final f0.g_2 drawerLayout;
    public final int openDescriptionRes;
    public final int closeDescriptionRes;
    public final MainActivity mainActivity;
    public Drawable indicatorIcon;
    public boolean indicatorEnabled;
    public boolean indicatorShown;

    public DrawerToggle(MainActivity mainActivity2, CardDrawerLayout drawerLayout2, Toolbar toolbar) {
        indicatorEnabled = true;
        indicatorShown = false;

        mainActivity = mainActivity2;
        toolbarDrawable = new PasswordDao(toolbar);
        // Toolbar navigation clicks go to DelegateClickListener kind 5 with this toggle.
        toolbar.setNavigationOnClickListener(new DelegateClickListener(5, this));
        drawerLayout = drawerLayout2;
        openDescriptionRes = R.string.navigation_drawer_open;
        closeDescriptionRes = R.string.navigation_drawer_close;
        indicatorArrow = new l.a_2(toolbarDrawable.getThemedContext());
        indicatorIcon = toolbarDrawable.getUpIndicator();
    }

    public View.OnClickListener navigationClickListener;

    /**
     * Drawer fully opened: back arrow icon, arrow at 1, and the close description while the
     * indicator is enabled.
     */
    @Override
    public final void a(View view) {
        ma.j_2.f(view, "drawerView");
        MainActivity mainActivity2 = mainActivity;
        W5.b_2 bar = mainActivity2.h0();
        ma.j_2.c(bar);
        bar.R();
        ((Toolbar) mainActivity2.getBinding().mainToolbar.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24);
        setIndicatorProgress(1.0f);
        if (indicatorEnabled) {
            toolbarDrawable.setDescription(closeDescriptionRes);
        }
    }

    /**
     * Drawer fully closed: app icon, arrow at 0, and the open description while the indicator is
     * enabled.
     */
    @Override
    public final void b(View view) {
        ma.j_2.f(view, "drawerView");
        MainActivity mainActivity2 = mainActivity;
        W5.b_2 bar = mainActivity2.h0();
        ma.j_2.c(bar);
        bar.R();
        ((Toolbar) mainActivity2.getBinding().mainToolbar.toolbar).setNavigationIcon(R.drawable.side_nav_bar_app_icon);
        setIndicatorProgress(0.0f);
        if (indicatorEnabled) {
            toolbarDrawable.setDescription(openDescriptionRes);
        }
    }

    @Override
    public final void c(View view, float f) {
        // The slide offset is clamped to 0..1, so 1.2 becomes 1.0 and -0.1 becomes 0.0.
        setIndicatorProgress(Math.min(1.0f, Math.max(0.0f, f)));
    }

    public final void setIndicatorIcon(Drawable arrowDrawable, int contentDescRes) {
        // indicatorShown is set at most once and never reset here.
        if (!indicatorShown && !toolbarDrawable.isNavigationVisible()) {
            indicatorShown = true;
        }

        toolbarDrawable.setUpIndicator(arrowDrawable, contentDescRes);
    }

    /**
     * One-shot: after the first call, indicatorEnabled is false, so later calls do nothing and a
     * and b stop setting descriptions.
     */
    public final void showInitialIndicator() {
        if (indicatorEnabled) {
            setIndicatorIcon(indicatorIcon, 0);
            indicatorEnabled = false;
        }
    }

    public final void refreshIndicator() {
        Drawable d = drawerLayout.getResources().getDrawable(R.drawable.side_nav_bar_app_icon);
        // A missing app icon falls back to the toolbar's up indicator. It is applied only after
        // showInitialIndicator has run.
        if (d == null) {
            indicatorIcon = toolbarDrawable.getUpIndicator();
        } else {
            indicatorIcon = d;
        }

        if (!indicatorEnabled) {
            setIndicatorIcon(indicatorIcon, 0);
        }
    }

    public final void setIndicatorProgress(float progress) {
        l.a_2 drawerArrow = this.indicatorArrow;
        // i_3 changes only at exactly 0 or 1, and the drawable is redrawn only when it changes.
        // Values in between keep the last state.
        if (progress == 1f) {
            if (!drawerArrow.i_3) {
                drawerArrow.i_3 = true;
                drawerArrow.invalidateSelf();
            }
        } else if (progress == 0f) {
            if (drawerArrow.i_3) {
                drawerArrow.i_3 = false;
                drawerArrow.invalidateSelf();
            }
        }
        drawerArrow.setProgress(progress);
    }

    public final void syncIndicatorWithDrawer() {
        final f0.g_2 dl = drawerLayout;
        // 8388611 is Gravity.START, the start-edge drawer.
        final View view = dl.f(8388611);
        if (view != null && f0.g_2.o(view)) {
            setIndicatorProgress(1f);
        } else {
            setIndicatorProgress(0f);
        }

        if (indicatorEnabled) {
            final View view2 = dl.f(8388611);
            final boolean isOpen = view2 != null ? f0.g_2.o(view2) : false;

            if (isOpen) {
                setIndicatorIcon(indicatorArrow, closeDescriptionRes);
            } else {
                setIndicatorIcon(indicatorArrow, openDescriptionRes);
            }
        }
    }
}
