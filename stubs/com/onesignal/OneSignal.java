// Stand-in for the OneSignal SDK (not served by the registry): the members the app calls. The
// app is never registered for push, so no notification arrives.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        // no push service
    }
}
