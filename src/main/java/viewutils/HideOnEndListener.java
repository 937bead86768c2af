package viewutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animation end listener (kind 1: a faded-out view is set GONE once the fade ends).
 */
public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;

    public HideOnEndListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            view.setVisibility(View.GONE);
        }
    }
}
