/*
 * Casts an INotificationRepository to NotificationRepository and forwards each call with the same
 * arguments.
 */
package app.notifications4

import com.onesignal.notifications.internal.data.INotificationRepository
import com.onesignal.notifications.internal.data.impl.NotificationRepository

public suspend fun INotificationRepository.listNotificationsForOutstanding(notificationIds: List<Int>? = null): Any? {
    return (this as NotificationRepository).listNotificationsForOutstanding(notificationIds)
}

public suspend fun INotificationRepository.markAsConsumed(
    notificationId: Int, 
    consume: kotlin.Boolean, 
    timeFormat: String? = null, 
    readState: kotlin.Boolean = true): Any? {
        // The cast throws ClassCastException for any other implementation, and readState defaults
        // to true.
        return (this as NotificationRepository).markAsConsumed(notificationId, consume, timeFormat, readState)
}
