// Stand-in for an unserved SDK's internal holder (not served by the registry; origin not
// identified) that R8 merged under this name: ViewTaskRunnable kind 7 reads its styler, view and
// style and applies the style to the view. Nothing in the app creates one.
package app.db.queries;

import android.view.View;
import styling.Style;
import styling.ViewStyler;

public class Attachment {
    public ViewStyler animator;
    public View view;
    public Style style;
}
