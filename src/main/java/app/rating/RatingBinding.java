package app.rating;

import android.view.View;

/**
 * Views of the rate-us dialog, filled in by the drawer's rate action once the dialog layout is
 * inflated: its root and the submit button that RatingChangeListener enables once a rating is
 * given.
 */
public final class RatingBinding {
    public View rootView;
    public View submitView;
}
