// Stand-in for OneSignal (not served by the registry): `a` is the Skip button of OneSignal's Google
// Play services upgrade prompt (d_2), which records that the user declined the update. The prompt
// is never shown here, so there is nothing to record.
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

public final class c_2 {
    private c_2() {
    }

    public static void a(d_2 prompt, DialogInterface dialog, int which) {
    }
}
