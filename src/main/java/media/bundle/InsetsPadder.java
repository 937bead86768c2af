package media.bundle;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener the screens set on their edge-to-edge containers (one kind per screen
 * and container): the view takes the system bars' insets as its padding, and the insets are
 * passed on unchanged.
 */
public final class InsetsPadder implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsPadder(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
