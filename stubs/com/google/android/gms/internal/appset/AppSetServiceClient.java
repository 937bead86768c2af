// Stand-in for play-services-appset (not served by the registry): the internal client backed by Play services. Inert: the
// service is never there, so every request fails.
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppSetServiceClient implements AppSetIdClient {
    public AppSetServiceClient(Context context, GoogleApiAvailabilityLight availability) {
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forException(new IllegalStateException("App set ID service not available"));
    }
}
