package runnables;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

/**
 * Posted to a text view after its text was set, so it runs once the text is laid out: shows the
 * "more / less" toggle only when the text does not fit in the lines the view allows (its last
 * visible line is ellipsized, or it has more lines than maxLines); otherwise hides it. Kind 1 is
 * the overview of the movie details screen.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final TextView toggleView;

    public ViewRunnable(View view, int kind, TextView toggleView) {
        this.view = view;
        this.kind = kind;
        this.toggleView = toggleView;
    }

    @Override
    public final void run() {
        if (!(view instanceof TextView) || toggleView == null) {
            return;
        }
        TextView textView = (TextView) view;
        boolean truncated = false;
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            truncated = lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
        }
        if (!truncated && textView.getMaxLines() > 0 && textView.getLineCount() > textView.getMaxLines()) {
            truncated = true;
        }
        toggleView.setVisibility(truncated ? View.VISIBLE : View.GONE);
    }
}
