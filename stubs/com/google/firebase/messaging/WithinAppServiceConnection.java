// Stand-in for Firebase Messaging (not served by the registry): a request bound to its in-app
// messaging service (the intent and the task finished when it is handled or times out).
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class WithinAppServiceConnection {
    private WithinAppServiceConnection() {
    }

    public static final class BindRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        public void finish() {
            taskCompletionSource.trySetResult(null);
        }
    }
}
