// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the
// SDK's full-screen ad activity (the app only names the class; no ad ever opens it).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
