// Stand-in for OneSignal (not served by the registry): R8's name for OneSignal's in-app message
// (InAppMessage), as app/ui/callbacks/ResolutionPickerClickListener's library-only branch names it.
// No in-app message ever arrives here.
package com.onesignal.inAppMessages.internal;

public final class b_2 {
    private b_2() {
    }
}
