/*
 * Runnable that hides the home screen's footer layout when it was built with state 2; with any
 * other state, run does nothing. Both variant branches behave the same.
 */
package app.home;

import android.view.View;
import contract.BindingContract;
import app.ui.binding.HomeScreenBinding;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HideOverlayRunnable implements Runnable {
    public final int variant;
    public final int state;
    public final HomeFragment fragment;

    public HideOverlayRunnable(int state, HomeFragment fragment, int variant) {
        this.variant = variant;
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                if (this.state == 2) {
                    BindingContract binding = this.fragment.binding;
                    // The binding is read when run fires, not when the runnable is built; if it is
                    // null by then, this check throws instead of hiding anything.
                    Intrinsics.checkNotNull(binding);
                    ((HomeScreenBinding) binding).footerLayout.setVisibility(View.GONE);
                }
                return;
            default:
                if (this.state == 2) {
                    BindingContract binding2 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((HomeScreenBinding) binding2).footerLayout.setVisibility(View.GONE);
                }
                return;
        }
    }
}
