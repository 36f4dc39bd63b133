package com.bralenor.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.k0;
import androidx.core.app.s;
import androidx.core.app.w;
import androidx.core.app.y;

import com.bralenor.storecheckin.duc.geofence.GeofenceLocationService;

import java.util.ArrayList;

public class NotificationUI {

    private final Context mContext;

    public NotificationUI(Context context) {
        mContext = context;
    }

    /**
     * Every notification here goes on the pizza tracker channel and auto-cancels when tapped; a
     * null action means no button is added.
     */
    private Notification createNotification(String title, String body, s action) {
        y builder = new y(mContext, PushChannel.PIZZA_TRACKER.getChannelId());
        builder.e = y.b(title);
        // Resource IDs are compiled literals; they must match the generated R values of this build
        // or the wrong icon or string is used.
        builder.t.icon = 2131231625;
        builder.d(16, true);
        builder.g(body);
        w style = new w();
        style.e = y.b(body);
        builder.f(style);
        builder.f = y.b(body);
        builder.m = true;

        if (action != null) {
            builder.b.add(action);
        }

        Notification notification = builder.a();
        // Adds sound and vibration defaults on top of whatever the builder set; the OR keeps
        // existing default bits.
        notification.defaults |= 5;

        return notification;
    }

    /**
     * Builds the ongoing location notification whose single button stops the geofence location
     * service.
     */
    public Notification createLocationTrackingNotification() {
        String title = mContext.getString(2132018316);
        String message = mContext.getString(2132018314);
        String buttonText = mContext.getString(2132018315);
        PendingIntent pendingIntent = GeofenceLocationService.Companion.stopPendingIntent(mContext);
        Bundle extras = new Bundle();
        CharSequence buttonTextStyled = y.b(buttonText);
        // Both remote input lists stay empty, so each array below is always null and the action
        // carries no inline reply.
        ArrayList<k0> remoteInputs = new ArrayList<>();
        ArrayList<k0> dataOnlyRemoteInputs = new ArrayList<>();
        k0[] remoteInputsArray = remoteInputs.isEmpty() ? null :
                remoteInputs.toArray(new k0[remoteInputs.size()]);
        k0[] dataOnlyRemoteInputsArray = dataOnlyRemoteInputs.isEmpty() ? null :
                dataOnlyRemoteInputs.toArray(new k0[dataOnlyRemoteInputs.size()]);

        return createNotification(title, message,
                new s(null, buttonTextStyled, pendingIntent, extras,
                        dataOnlyRemoteInputsArray, remoteInputsArray));
    }

    /**
     * A null body throws here, after the notification has been built.
     */
    public void postNotification(String title, String body) {
        Notification notification = createNotification(title, body, null);
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The ID comes from the body text, so posting the same body again replaces the earlier
        // notification instead of stacking, and different bodies that share a hash also replace
        // each other.
        notificationManager.notify(body.hashCode(), notification);
    }
}
