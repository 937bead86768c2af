/*
 * Singleton holding a fixed notification cap of 49, exposed through one getter, with a private
 * constructor so INSTANCE is the only object.
 */
package app.notifications;

public final class NotificationLimits {
    public static final NotificationLimits INSTANCE = new NotificationLimits();
    private static final int maxNumberOfNotifications = 49;

    private NotificationLimits() {
    }

    public final int getMaxNumberOfNotifications() {
        return maxNumberOfNotifications;
    }
}
