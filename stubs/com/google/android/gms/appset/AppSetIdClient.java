// Stand-in for play-services-appset (not served by the registry): the client that hands out the app set ID.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
