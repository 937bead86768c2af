// Stand-in for the OneSignal SDK (not served by the registry): the notification store type that
// app/notifications4/NotificationsDefaultsKt extends. Inert: no push arrives, nothing is stored.
package com.onesignal.notifications.internal.data

interface INotificationRepository
