/*
 * Click listener with two behaviours chosen by constructor. The first is a throttle that runs a
 * Function0 only when enough time has passed since the last throttled run. The second is a
 * double-click detector that runs a Callback when two clicks land within 500 ms.
 */
package app.dispatch;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int kind;
    // Kind 0: minimum interval between clicks; kind 1: time of the previous click, -1 if none
    public long lastClickTime;
    public final Object action;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                long interval = this.lastClickTime;
                // PrefsHelper.timestamp is static, so the throttle is shared by all kind-0
                // listeners. With an interval of 1000 and the last run at 5000, a click at 5600 on
                // any of them is ignored.
                if (SystemClock.elapsedRealtime() - PrefsHelper.timestamp >= interval) {
                    ((Function0) this.action).invoke();
                    PrefsHelper.timestamp = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            default:
                if (this.lastClickTime == -1L) {
                    this.lastClickTime = System.currentTimeMillis();
                    return;
                } else if (System.currentTimeMillis() - this.lastClickTime <= 500L) {
                    ((Callback) this.action).execute();
                    this.lastClickTime = -1L;
                    return;
                } else {
                    this.lastClickTime = System.currentTimeMillis();
                    return;
                }
        }
    }

    public DebouncedClickListener(long interval, Function0 action) { this.kind = 0; this.lastClickTime = interval;
        this.action = action;
    }
    public DebouncedClickListener(Callback action) { this.kind = 1; this.lastClickTime = -1L;
        this.action = action;
    }
}
