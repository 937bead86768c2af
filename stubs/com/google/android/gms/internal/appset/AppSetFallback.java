// Stand-in for play-services-appset (not served by the registry): the internal continuation that would fall back to the
// on-device client. Inert: it hands the first result through.
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class AppSetFallback implements Continuation<Object, Task<Object>> {
    public final Object owner;

    public AppSetFallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
