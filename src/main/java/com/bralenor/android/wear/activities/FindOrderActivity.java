/*
 * Drives the lookup from connection to result. Once connected, it sends request 19 with no data if
 * a phone node exists; otherwise it shows the not-connected warning and closes. The answer's
 * status picks the next screen, and the activity finishes after any answer to code 19, so Back
 * does not return to it.
 */
package com.bralenor.android.wear.activities;

import android.content.Intent;

import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.google.gson.Gson;
import com.vallerel.R;

/**
 * "Track order": asks the phone for the signed-in customer's order in progress (request 19) and opens its
 * tracker; with none found the customer types the order's phone number (NumberInputActivity).
 */
public class FindOrderActivity extends DataClientActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_order;
    }

    @Override
    public void onConnectionSuccess() {
        if (isDevicePaired()) {
            requestData(19, null);
        } else {
            showNotConnected();
            finish();
        }
    }

    @Override
    public void onConnectionFailed() {
        super.onConnectionFailed();
        showNotConnected();
        finish();
    }

    @Override
    public void onDataResult(int requestCode, String data, ResponseStatus status, ResponseErrorCode errorCode) {
        // Answers to other request codes are ignored and leave this screen open.
        if (requestCode != 19) return;
        switch (status) {
            case SUCCESS:
                // On SUCCESS the data field holds a TrackerOrderStatus as JSON, which is handed
                // whole to the tracker screen.
                TrackerOrderStatus orderStatus = new Gson().fromJson(data, TrackerOrderStatus.class);
                startActivity(new TrackerActivity.IntentBuilder(this).trackerOrderStatus(orderStatus).build());
                break;
            case WARNING:
                startActivity(new Intent(this, NumberInputActivity.class));
                break;
            case FAILURE:
                showNoServerConnection();
                break;
        }
        finish();
    }
}
