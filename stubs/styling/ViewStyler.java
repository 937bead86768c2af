// Stand-in for an unserved SDK's internal view styler (not served by the registry; the SDK it came
// from could not be told from the code): only ViewTaskRunnable kind 7 names it, applying a Style to
// a View. Inert: applies nothing.
package styling;

import android.view.View;

public class ViewStyler {
    public void apply(Style style, View view, boolean animate) {
    }
}
