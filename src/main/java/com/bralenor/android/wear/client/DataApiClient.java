/*
 * connect stores the context and listener, registers for incoming messages and fetches the
 * connected nodes. The listener hears success only after that list is filled, which is what
 * isDevicePaired and requestData rely on. requestData sends to each stored node, and
 * onMessageReceived parses replies and passes them on by request code. The node list is a snapshot
 * taken at connect.
 */
package com.bralenor.android.wear.client;

import android.content.Context;

import com.bralenor.android.wear.common.LogUtil;
import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.android.wear.utils.NotificationUI_;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The watch's link to the phone app (Wearable node and message API). A request goes to every connected phone
 * node as a message on "/request/&lt;code&gt;" carrying its data; the phone answers on "/response/&lt;code&gt;"
 * with {"status", "errorCode", "data"}. A tracker status the phone pushes ("/tracker/status", a
 * TrackerOrderStatus as JSON) is shown as a notification.
 */
public class DataApiClient implements MessageClient.OnMessageReceivedListener {
    private static final String TAG = "DataApiClient";
    public static final String PATH_REQUEST = "/request/";
    public static final String PATH_RESPONSE = "/response/";
    public static final String PATH_TRACKER_STATUS = "/tracker/status";

    private Context mContext;
    private Listener mListener;
    /**
     * Filled on each successful connect and empty until then, so requests sent earlier go nowhere.
     */
    private final List<Node> mNodes = new ArrayList<>();

    public void connect(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
        Wearable.getMessageClient(context).addListener(this);
        Wearable.getNodeClient(context).getConnectedNodes()
                .addOnSuccessListener(nodes -> {
                    mNodes.clear();
                    mNodes.addAll(nodes);
                    // The null check skips the callback when disconnect ran before the lookup
                    // finished.
                    if (mListener != null) mListener.onConnectionSuccess();
                })
                .addOnFailureListener(e -> {
                    LogUtil.e(TAG, "Connection failed: " + e.getMessage());
                    if (mListener != null) mListener.onConnectionFailed();
                });
    }

    public void disconnect() {
        if (mContext != null) {
            Wearable.getMessageClient(mContext).removeListener(this);
        }
        // With the listener cleared, onMessageReceived also drops any response, though the node
        // list is kept.
        mListener = null;
    }

    public boolean isDevicePaired() {
        return !mNodes.isEmpty();
    }

    public void requestData(int requestCode, String data) {
        // Null data is sent as an empty payload; text is encoded as UTF-8, matching the decoding
        // in onMessageReceived.
        byte[] payload = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        for (Node node : mNodes) {
            // One message goes to each stored node; with no nodes nothing is sent, so no answer
            // ever comes.
            Wearable.getMessageClient(mContext).sendMessage(node.getId(), PATH_REQUEST + requestCode, payload);
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        String text = new String(messageEvent.getData(), StandardCharsets.UTF_8);
        if (PATH_TRACKER_STATUS.equals(path)) {
            TrackerOrderStatus status = new Gson().fromJson(text, TrackerOrderStatus.class);
            // Tracker pushes are shown even when no listener is set, using the context stored by
            // connect.
            if (status != null) NotificationUI_.getInstance_(mContext).showTrackerNotification(status);
        } else if (path.startsWith(PATH_RESPONSE) && mListener != null) {
            // The path's tail after /response/ is the request code, so /response/19 gives 19; a
            // tail that is not a number makes parseInt throw.
            int requestCode = Integer.parseInt(path.substring(PATH_RESPONSE.length()));
            JsonObject response = JsonParser.parseString(text).getAsJsonObject();
            // status must be the exact name of a ResponseStatus constant; valueOf throws on any
            // other text.
            ResponseStatus status = ResponseStatus.valueOf(response.get("status").getAsString());
            // A missing errorCode becomes NONE.
            ResponseErrorCode errorCode = response.has("errorCode")
                    ? ResponseErrorCode.valueOf(response.get("errorCode").getAsString()) : ResponseErrorCode.NONE;
            // A string data value is passed unquoted, an object or array as its JSON text, and
            // data that is absent or JSON null as null.
            String data = response.has("data") && !response.get("data").isJsonNull()
                    ? (response.get("data").isJsonPrimitive() ? response.get("data").getAsString() : response.get("data").toString())
                    : null;
            mListener.onDataResult(requestCode, data, status, errorCode);
        }
    }

    /**
     * What a watch screen hears back: the connection, then the answers to its requests.
     */
    public interface Listener {
        void onConnectionSuccess();

        void onConnectionFailed();

        void onDataResult(int requestCode, String data, ResponseStatus status, ResponseErrorCode errorCode);
    }
}
