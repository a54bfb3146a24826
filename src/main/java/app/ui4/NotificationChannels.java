/*
 * Creates a high-importance notification channel under one fixed channel ID, using the caller's
 * text as its visible name.
 */
package app.ui4;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {

    public static NotificationChannel createChannel(String channelName) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }
}
