// Stand-in for the OneSignal SDK (not served by the registry): the two calls that
// app/notifications4/NotificationsDefaultsKt makes. Inert: no push arrives, so there is no
// outstanding notification and nothing to mark consumed.
package com.onesignal.notifications.internal.data.impl

import com.onesignal.notifications.internal.data.INotificationRepository

class NotificationRepository : INotificationRepository {

    suspend fun listNotificationsForOutstanding(excludeAndroidIds: List<Int>?): List<Any> = emptyList()

    suspend fun markAsConsumed(
        androidId: Int,
        dismissed: Boolean,
        summaryGroup: String?,
        clearGroupOnSummaryClick: Boolean,
    ) {
    }
}
