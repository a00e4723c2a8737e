/*
 * Wraps the NotificationChannel constructor. That class exists only from API level 26, so callers
 * must check the SDK version first.
 */
package app.support;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
