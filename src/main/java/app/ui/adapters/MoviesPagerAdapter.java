package app.ui.adapters;

import app.home.BlankFragment;
import fragments.ListFragment;
import app.home.NativeAdFragment;
import app.home.PlaceholderFragment;

import j.i_2;
import l0.q_2;
import y2.b_2;

import ma.j_2;

/**
 * Page count is 4 with includeSeries and 3 without. p must cover every position below that count.
 */
public final class MoviesPagerAdapter extends b_2 {
    public final boolean includeSeries;

    public MoviesPagerAdapter(i_2 fragmentActivity, boolean z) {
        j_2.f(fragmentActivity, "fragmentActivity");
        super(fragmentActivity.i0(), fragmentActivity.C);
        this.includeSeries = z;
    }

    @Override
    public int a() {
        return this.includeSeries ? 4 : 3;
    }

    @Override
    public final q_2 p(int i) {
        switch (i) {
            case 0:
                return new BlankFragment();
            case 1:
                return new ListFragment();
            case 2:
                // Position 2 depends on includeSeries. Position 3 is only requested when
                // includeSeries is true, because the count is 3 otherwise.
                return this.includeSeries ? new NativeAdFragment() : new PlaceholderFragment();
            case 3:
                return new PlaceholderFragment();
            default:
                // Any position outside 0 to 3 throws.
                throw new IllegalStateException(ma.i_2.c(i, "Unexpected position: "));
        }
    }
}
