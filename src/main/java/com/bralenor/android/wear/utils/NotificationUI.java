/*
 * Builds and posts the single tracker notification for an order status. The icon, title and text
 * all come from TrackerUtil for the same status, so they match the stage. Every call uses the same
 * notification id, so a newer status replaces the notification already shown. Tapping the
 * notification opens the status screen with the status as an extra. The action button and swiping
 * it away each fire a broadcast. mContext must be set before showTrackerNotification is called.
 */
package com.bralenor.android.wear.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bralenor.android.wear.activities.NotificationViewActivity;
import com.bralenor.android.wear.receiver.ActionReceiver_;
import com.bralenor.android.wear.receiver.DismissReceiver_;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.vallerel.R;

/**
 * The watch's tracker notification: opens NotificationViewActivity with the status, offers "open on phone"
 * (ActionReceiver) and tells the phone when it is dismissed (DismissReceiver).
 */
public class NotificationUI {
    private static final String CHANNEL_ID = "wear_tracker";
    private static final int NOTIFICATION_ID = 7001;

    /**
     * A null value fails at the first getSystemService call.
     */
    protected Context mContext;

    public void showTrackerNotification(TrackerOrderStatus status) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 on; older versions ignore the channel
        // id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.notification_view_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so a tap
        // opens the latest status. FLAG_IMMUTABLE stops other apps from changing these intents.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Intent viewIntent = new Intent(mContext, NotificationViewActivity.class).putExtra("tracker-order-status", status);
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, viewIntent, flags);
        // Fires when the user swipes the notification away.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, DismissReceiver_.class), flags);
        PendingIntent openOnPhone = PendingIntent.getBroadcast(mContext, 1, new Intent(mContext, ActionReceiver_.class), flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(TrackerUtil.getStageResId(status))
                .setContentTitle(TrackerUtil.getTitle(status, mContext))
                .setContentText(TrackerUtil.getDetail(status, mContext))
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .addAction(R.drawable.ic_go_to_phone, mContext.getString(R.string.label_continue_on_phone), openOnPhone);
        // Posting under the same id updates the notification already shown instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
