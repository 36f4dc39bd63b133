// Stand-in for com.salesforce.marketingcloud:marketingcloudsdk (NotificationManager), not served.
package com.salesforce.marketingcloud.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationManager {
    private NotificationManager() {
    }

    /** Builds the notification shown for a Marketing Cloud push. */
    public interface NotificationBuilder {
        NotificationCompat.Builder setupNotificationBuilder(Context context, NotificationMessage message);
    }
}
