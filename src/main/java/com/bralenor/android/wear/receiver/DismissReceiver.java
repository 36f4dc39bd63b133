package com.bralenor.android.wear.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralenor.android.wear.client.WearMessageClient;

/**
 * The tracker notification was dismissed on the watch: tells the phone, which stops sending tracker updates.
 */
public class DismissReceiver extends BroadcastReceiver {
    protected WearMessageClient mWearMessageClient;

    @Override
    public void onReceive(Context context, Intent intent) {
        mWearMessageClient.sendMessage(WearMessageClient.PATH_NOTIFICATION_DISMISSED, null);
    }
}
