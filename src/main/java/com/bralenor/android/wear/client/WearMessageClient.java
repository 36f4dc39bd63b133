/*
 * Unlike DataApiClient, it keeps no node list. Each sendMessage looks up the connected nodes again
 * and sends once that lookup succeeds. It needs only mContext set beforehand and reports neither
 * answers nor failures.
 */
package com.bralenor.android.wear.client;

import android.content.Context;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.nio.charset.StandardCharsets;

/**
 * Sends one message from the watch to every connected phone node (the Wearable message API).
 */
public class WearMessageClient {
    public static final String PATH_NOTIFICATION_DISMISSED = "/notification/dismissed";
    public static final String PATH_OPEN_ON_PHONE = "/request/24";

    protected Context mContext;

    public void sendMessage(String path, String data) {
        final byte[] payload = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        Wearable.getNodeClient(mContext).getConnectedNodes().addOnSuccessListener(nodes -> {
            for (Node node : nodes) {
                Wearable.getMessageClient(mContext).sendMessage(node.getId(), path, payload);
            }
        });
    }
}
