/*
 * Builds Android notifications on the PIZZA_TRACKER push channel and either hands them back or
 * posts them. createNotification is the shared builder that both public methods go through. It
 * sets the title, small icon, auto-cancel, a big-text body that can expand, a timestamp and an
 * optional single action. createLocationTrackingNotification adds a stop button wired to
 * GeofenceLocationService and returns the result without posting it. postNotification builds a
 * notification with no action and posts it at once through the system NotificationManager.
 */
package com.bralenor.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import com.bralenor.storecheckin.duc.geofence.GeofenceLocationService;
import com.vallerel.R;

import java.util.ArrayList;

public class NotificationUI {

    /**
     * Held for the object's lifetime and used for string resources, the notification builder and
     * the system service lookup.
     */
    private final Context mContext;

    public NotificationUI(Context context) {
        mContext = context;
    }

    /**
     * The body text is used three times: as ticker, as collapsed content text and as BigTextStyle
     * text, so a long body can be read in full when expanded.
     */
    private Notification createNotification(String title, String body, NotificationCompat.Action action) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, PushChannel.PIZZA_TRACKER.getChannelId());
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        builder.setTicker(body);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setContentText(body);
        builder.setShowWhen(true);

        // A null action gives a plain notification with no buttons; postNotification always takes
        // this path.
        if (action != null) {
            builder.addAction(action);
        }

        Notification notification = builder.build();
        // The bits are OR-ed in after build() rather than assigned, so any default bits build()
        // already set are kept.
        notification.defaults |= 5;

        return notification;
    }

    public Notification createLocationTrackingNotification() {
        String title = mContext.getString(R.string.geofence_tracking_title);
        String message = mContext.getString(R.string.geofence_tracking_message);
        String buttonText = mContext.getString(R.string.geofence_tracking_stop);
        // Tapping the button fires this PendingIntent from GeofenceLocationService rather than
        // opening a screen.
        PendingIntent pendingIntent = GeofenceLocationService.Companion.stopPendingIntent(mContext);
        Bundle extras = new Bundle();
        CharSequence buttonTextStyled = buttonText;
        ArrayList<RemoteInput> remoteInputs = new ArrayList<>();
        ArrayList<RemoteInput> dataOnlyRemoteInputs = new ArrayList<>();
        RemoteInput[] remoteInputsArray = remoteInputs.isEmpty() ? null :
                remoteInputs.toArray(new RemoteInput[remoteInputs.size()]);
        RemoteInput[] dataOnlyRemoteInputsArray = dataOnlyRemoteInputs.isEmpty() ? null :
                dataOnlyRemoteInputs.toArray(new RemoteInput[dataOnlyRemoteInputs.size()]);

        // The notification is returned unposted, so the caller decides how and when it is shown.
        return createNotification(title, message,
                action(buttonTextStyled, pendingIntent, extras,
                        dataOnlyRemoteInputsArray, remoteInputsArray));
    }

    /**
     * Builds a button with no icon (a null IconCompat) and adds the extras. It then adds remote
     * inputs from both arrays, data-only ones first. A null array is skipped rather than iterated.
     */
    private static NotificationCompat.Action action(CharSequence title, PendingIntent intent, Bundle extras,
            RemoteInput[] dataOnlyRemoteInputs, RemoteInput[] remoteInputs) {
        NotificationCompat.Action.Builder builder =
                new NotificationCompat.Action.Builder((IconCompat) null, title, intent).addExtras(extras);
        for (RemoteInput[] inputs : new RemoteInput[][] {dataOnlyRemoteInputs, remoteInputs}) {
            if (inputs != null) {
                for (RemoteInput input : inputs) {
                    builder.addRemoteInput(input);
                }
            }
        }
        return builder.build();
    }

    public void postNotification(String title, String body) {
        Notification notification = createNotification(title, body, null);
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is derived from the body text, so posting the same body again replaces the
        // earlier notification instead of stacking a new one. A null body throws
        // NullPointerException here.
        notificationManager.notify(body.hashCode(), notification);
    }
}
