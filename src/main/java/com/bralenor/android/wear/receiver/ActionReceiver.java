package com.bralenor.android.wear.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralenor.android.wear.client.WearMessageClient;
import com.bralenor.android.wear.client.WearMessageClient_;

/**
 * The tracker notification's "open on phone" action: asks the phone to open the app.
 */
public class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WearMessageClient_.getInstance_(context).sendMessage(WearMessageClient.PATH_OPEN_ON_PHONE, null);
    }
}
