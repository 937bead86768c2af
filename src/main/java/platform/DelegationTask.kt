package platform

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import androidx.annotation.RequiresApi
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The background step of AppHelpers.initNotificationDelegation (Firebase Messaging's proxy
 * notification set-up, API 29+): marks the set-up done in the "com.google.firebase.messaging"
 * preferences and hands notification posting to Google Play services when [enabled], or takes it
 * back when it was handed to them. [task] completes with null whatever happens.
 */
class DelegationTask(
    private val context: Context,
    private val enabled: Boolean,
    private val task: TaskCompletionSource<Void?>,
) : Runnable {

    @RequiresApi(29)
    override fun run() {
        try {
            // Only the app's own process may change its notification delegate.
            if (Binder.getCallingUid() != context.applicationInfo.uid) {
                return
            }
            context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .edit().putBoolean("proxy_notification_initialized", true).apply()
            val manager = context.getSystemService(NotificationManager::class.java)!!
            if (enabled) {
                manager.notificationDelegate = GMS_PACKAGE
            } else if (GMS_PACKAGE == manager.notificationDelegate) {
                manager.notificationDelegate = null
            }
        } finally {
            task.trySetResult(null)
        }
    }

    private companion object {
        const val GMS_PACKAGE = "com.google.android.gms"
    }
}
