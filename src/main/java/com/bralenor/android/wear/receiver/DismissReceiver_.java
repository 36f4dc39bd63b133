/*
 * Before DismissReceiver handles each broadcast, assigns a new WearMessageClient_ to the inherited
 * mWearMessageClient field.
 */
package com.bralenor.android.wear.receiver;

import android.content.Context;
import android.content.Intent;

import com.bralenor.android.wear.client.WearMessageClient_;

public final class DismissReceiver_
    extends DismissReceiver
{


    public void onReceive(Context context, Intent intent) {
        // Runs ahead of super.onReceive, so the field is assigned before the inherited handler
        // starts.
        init_(context);
        super.onReceive(context, intent);
    }

    private void init_(Context context) {
        mWearMessageClient = WearMessageClient_.getInstance_(context);
    }

}
