/*
 * Reports the outcome of a Glide image load according to a kind fixed at construction. For kinds 0
 * and 1 the payload is a string that the failure log prints. Any other kind expects a
 * StartActivity payload, whose three header views are made visible once the image is ready. Both
 * callbacks return false on every path, so Glide still delivers the result or error to its target
 * itself.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.lanmelia.iptv.player.views.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;

/** Glide RequestListener: logs failures (kinds 0, 1) or reveals the start screen's header (2). */
public final class GlideListener implements RequestListener<Drawable> {
    /**
     * Selects the branch in both callbacks; 0 and 1 differ only in the second failure log line's
     * prefix, and every other value takes the header branch.
     */
    public final int kind;
    /**
     * Holds a String for kinds 0 and 1 and a StartActivity otherwise; the wrong type throws
     * ClassCastException when the branch casts it.
     */
    public final Object payload;

    public GlideListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        int kind = this.kind;
        Object payload = this.payload;
        // On failure, any kind other than 0 or 1 only checks target and logs nothing.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                Log.e("Glide-Tag", "Load failed: " + ((String) payload));
                Log.e("Glide-Tag", "Load failed: " + glideException);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                Log.e("Glide-Tag", "Load failed: " + ((String) payload));
                Log.e("Glide-Tag", "Error: " + glideException);
                break;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                break;
        }
        // Returning false lets Glide continue its normal failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                Intrinsics.checkNotNullParameter("Load success: " + ((String) payload), "msg");
                return false;
            case 1:
                Drawable drawable2 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                Intrinsics.checkNotNullParameter("Load success: " + ((String) payload), "msg");
                return false;
            default:
                Drawable drawable3 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                StartActivity startActivity = (StartActivity) payload;
                // A load can finish after the activity has closed; this check keeps the branch
                // from touching its views in that case.
                if (!startActivity.isFinishing() && !startActivity.isDestroyed()) {
                    // The views are shown one after another; an exception skips the remaining
                    // ones, is only printed, and the method still returns false.
                    try {
                        View headerIcon = startActivity.getBinding().headerIcon;
                        Intrinsics.checkNotNullExpressionValue(headerIcon, "headerIcon");
                        headerIcon.setVisibility(View.VISIBLE);
                        View headerText = startActivity.getBinding().headerText;
                        Intrinsics.checkNotNullExpressionValue(headerText, "headerText");
                        headerText.setVisibility(View.VISIBLE);
                        View headerIconText = startActivity.getBinding().headerIconText;
                        Intrinsics.checkNotNullExpressionValue(headerIconText, "headerIconText");
                        headerIconText.setVisibility(View.VISIBLE);
                        return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return false;
        }
    }
}
