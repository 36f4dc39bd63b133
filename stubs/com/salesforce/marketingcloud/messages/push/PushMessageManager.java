// Stand-in for com.salesforce.marketingcloud:marketingcloudsdk (PushMessageManager), not served.
package com.salesforce.marketingcloud.messages.push;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

/** Keeps the push token and shows Marketing Cloud pushes through the app's notification builder. */
public class PushMessageManager {
    private final Context context;
    private final MarketingCloudConfig config;
    private volatile String pushToken;

    public PushMessageManager(Context context, MarketingCloudConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Marketing Cloud marks its pushes with _sid=SFMC. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    public void setPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message) || config.notificationCustomizationOptions == null) return false;
        Map<String, String> data = message.getData();
        NotificationMessage notification = new NotificationMessage(data.get("title"), data.get("alert"));
        NotificationCompat.Builder builder = config.notificationCustomizationOptions.notificationBuilder.setupNotificationBuilder(context, notification);
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false;
        NotificationManagerCompat.from(context).notify(message.getMessageId() == null ? 0 : message.getMessageId().hashCode(), builder.build());
        return true;
    }
}
