package app.dispatch;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanmelia.iptv.player.views.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GlideListener {
    public final int kind;
    public final Object payload;

    public GlideListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void onLoadFailed(j3.u_2 glideException, A3.c_2 target) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                N4.a_2.i("Glide-Tag", "Load failed: " + ((String) payload));
                N4.a_2.i("Glide-Tag", "Load failed: " + glideException);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                N4.a_2.i("Glide-Tag", "Load failed: " + ((String) payload));
                N4.a_2.i("Glide-Tag", "Error: " + glideException);
                break;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                break;
        }
    }

    public final void onResourceReady(Object resource, int dataSource, Object model) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ma.i_2.m(dataSource, "dataSource");
                Intrinsics.checkNotNullParameter("Load success: " + ((String) payload), "msg");
                break;
            case 1:
                Drawable drawable2 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ma.i_2.m(dataSource, "dataSource");
                Intrinsics.checkNotNullParameter("Load success: " + ((String) payload), "msg");
                break;
            default:
                Drawable drawable3 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ma.i_2.m(dataSource, "dataSource");
                StartActivity startActivity = (StartActivity) payload;
                if (!startActivity.isFinishing() && !startActivity.isDestroyed()) {
                    try {
                        View headerIcon = startActivity.getBinding().headerIcon;
                        Intrinsics.checkNotNullExpressionValue(headerIcon, "headerIcon");
                        headerIcon.setVisibility(0);
                        View headerText = startActivity.getBinding().headerText;
                        Intrinsics.checkNotNullExpressionValue(headerText, "headerText");
                        headerText.setVisibility(0);
                        View headerIconText = startActivity.getBinding().headerIconText;
                        Intrinsics.checkNotNullExpressionValue(headerIconText, "headerIconText");
                        headerIconText.setVisibility(0);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
