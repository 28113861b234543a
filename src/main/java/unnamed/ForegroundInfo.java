/*
 * Immutable value holding a notification, its id and a foreground service type, with value-based
 * equality, hashing and text. Two instances are equal only when both ints match and the
 * notifications are equal by their own equals.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {

    public final int mNotificationId;
    public final Notification mNotification;
    public final int mForegroundServiceType;

    /**
     * The constructor takes the service type before the notification, which differs from the field
     * order, so positional calls must follow this signature.
     */
    public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class rather than instanceof, so a subclass instance never
        // equals a ForegroundInfo.
        if (o == null || ForegroundInfo.class != o.getClass()) {
            return false;
        }

        ForegroundInfo that = (ForegroundInfo) o;
        if (mNotificationId == that.mNotificationId &&
                mForegroundServiceType == that.mForegroundServiceType) {
            return mNotification.equals(that.mNotification);
        }
        return false;

    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order: id 1 and type 8 give (1 * 31 + 8) * 31 = 1209, to
        // which the notification hash is added.
        int result = mNotificationId;
        result *= 31;
        result += mForegroundServiceType;
        result *= 31;
        result += mNotification.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{"
                + "mNotificationId="
                + mNotificationId
                + ", mForegroundServiceType="
                + mForegroundServiceType
                + ", mNotification="
                + mNotification
                + '}';
    }
}
