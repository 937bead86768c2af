// Stand-in for play-services-appset (not served by the registry): the internal on-device fallback client, one shared instance
// (F). Inert: every request fails.
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LocalAppSetClient implements AppSetIdClient {
    public static LocalAppSetClient F;

    public LocalAppSetClient(Context context) {
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forException(new IllegalStateException("App set ID not available"));
    }
}
