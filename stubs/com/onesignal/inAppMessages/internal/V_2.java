// Stand-in for OneSignal (not served by the registry): R8's name for OneSignal's in-app messages
// manager (InAppMessagesManager). `a` is the OK button of its preview "location permission missing"
// alert, which goes on to the message's remaining prompts; with no in-app messages here it does
// nothing.
package com.onesignal.inAppMessages.internal;

import android.content.DialogInterface;

import java.util.List;

public final class V_2 {
    private V_2() {
    }

    public static void a(V_2 manager, b_2 message, List prompts, DialogInterface dialog, int which) {
    }
}
