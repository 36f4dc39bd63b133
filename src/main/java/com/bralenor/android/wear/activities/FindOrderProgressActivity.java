/*
 * Follows the same connect, request and answer path as FindOrderActivity and reuses its layout. It
 * sends request 23 with a TrackOrderInfo holding the phone number that IntentBuilder put in the
 * extras. A WARNING answer opens an informative page with no actions instead of another input
 * screen. It finishes after any answer to its own code, and also when no phone is reachable.
 */
package com.bralenor.android.wear.activities;

import android.content.Context;
import android.content.Intent;

import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.android.wear.common.TrackOrderInfo;
import com.bralenor.android.wear.model.PageInfo;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.google.gson.Gson;
import com.vallerel.R;

/**
 * Looks up the order placed with the typed phone number (request 23) while a progress ring shows, then opens
 * its tracker, or a page saying none was found.
 */
public class FindOrderProgressActivity extends DataClientActivity {
    /**
     * Key shared by IntentBuilder and onConnectionSuccess; both must use it for the typed number
     * to reach the request.
     */
    private static final String EXTRA_PHONE_NUMBER = "extra.find.order.progress.phone.number";

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, FindOrderProgressActivity.class);
        }

        public IntentBuilder phoneNumber(String phoneNumber) {
            mIntent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_order;
    }

    @Override
    public void onConnectionSuccess() {
        if (isDevicePaired()) {
            TrackOrderInfo trackOrderInfo = new TrackOrderInfo();
            // If the activity was started without the extra, the number is null and Gson leaves
            // the field out of the JSON, since by default it skips null fields.
            trackOrderInfo.setPhoneNumber(getIntent().getStringExtra(EXTRA_PHONE_NUMBER));
            requestData(23, new Gson().toJson(trackOrderInfo));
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
        // Answers to other request codes neither change the screen nor finish it.
        if (requestCode != 23) return;
        switch (status) {
            case SUCCESS:
                TrackerOrderStatus orderStatus = new Gson().fromJson(data, TrackerOrderStatus.class);
                startActivity(new TrackerActivity.IntentBuilder(this).trackerOrderStatus(orderStatus).build());
                break;
            case WARNING:
                navigateToInformativeActivity(new PageInfo(getString(R.string.wear_header_no_order),
                        getString(R.string.wear_error_no_order)));
                break;
            case FAILURE:
                showNoServerConnection();
                break;
        }
        finish();
    }
}
