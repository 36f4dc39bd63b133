/*
 * Sits between BaseActivity and the concrete watch screens. BaseActivity.onCreate calls
 * onAfterViews once the layout is set, and that starts the phone connection. DataApiClient then
 * calls back onConnectionSuccess or onConnectionFailed, and later onDataResult for each answer.
 * Subclasses override these callbacks and usually check isDevicePaired before calling requestData.
 * The client is the only state and is released in onDestroy. The error helpers come in two kinds:
 * warnings with a message and a retry hint, and informative pages whose single action points the
 * customer to the phone.
 */
package com.bralenor.android.wear.activities;

import com.bralenor.android.wear.client.DataApiClient;
import com.bralenor.android.wear.client.DataApiClient_;
import com.bralenor.android.wear.common.LogUtil;
import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.android.wear.model.PageInfo;
import com.vallerel.R;

/**
 * Base of the watch screens that talk to the phone: connects through DataApiClient once the views are bound,
 * sends requests by code and gets the answers in onDataResult; the show* pages tell what went wrong.
 */
public abstract class DataClientActivity extends BaseActivity implements DataApiClient.Listener {
    private static final String TAG = "DataClientActivity";

    /**
     * Null until onAfterViews runs, and requestData reads it without a check, so requests can only
     * be sent after onCreate has finished.
     */
    private DataApiClient mDataApiClient;

    @Override
    protected void onAfterViews() {
        mDataApiClient = DataApiClient_.getInstance_(this);
        mDataApiClient.connect(this, this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before onAfterViews ran. Disconnecting
        // clears the client's listener, so no later answer reaches a finished screen.
        if (mDataApiClient != null) mDataApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Empty by default; each subclass decides what to request once the node list is known.
     */
    @Override
    public void onConnectionSuccess() {
    }

    @Override
    public void onConnectionFailed() {
        LogUtil.e(TAG, "Could not connect to the phone");
    }

    @Override
    public void onDataResult(int requestCode, String data, ResponseStatus status, ResponseErrorCode errorCode) {
    }

    /**
     * False before the node lookup has succeeded and also when it found no connected node.
     */
    protected boolean isDevicePaired() {
        return mDataApiClient != null && mDataApiClient.isDevicePaired();
    }

    protected void requestData(int requestCode, String data) {
        mDataApiClient.requestData(requestCode, data);
    }

    protected void navigateToInformativeActivity(PageInfo pageInfo) {
        startActivity(new InformativeActivity.IntentBuilder(this).pageInfo(pageInfo).build());
    }

    protected void showNotConnected() {
        showWarning(R.string.wear_not_connected, R.string.wear_not_connected_info);
    }

    protected void showNoServerConnection() {
        showWarning(R.string.wear_no_server_connection, R.string.wear_try_again_info);
    }

    protected void showUnknownFailure() {
        showWarning(R.string.wear_unknown_failure, R.string.wear_try_again_info);
    }

    protected void showNotSignedIn() {
        showOnPhonePage(R.string.wear_header_not_signed_in, R.string.wear_error_not_signed_in);
    }

    protected void showNoStoreForDelivery() {
        showOnPhonePage(R.string.wear_header_no_store, R.string.wear_error_no_store);
    }

    protected void showStoreClosed() {
        showOnPhonePage(R.string.wear_header_store_closed, R.string.wear_error_store_closed);
    }

    protected void showUnSupportedPayment() {
        showOnPhonePage(R.string.wear_header_payment, R.string.wear_error_payment);
    }

    protected void showCreditCardExpired() {
        showOnPhonePage(R.string.wear_header_card_expired, R.string.wear_error_card_expired);
    }

    private void showWarning(int messageResId, int moreInfoResId) {
        startActivity(new WarningActivity.IntentBuilder(this)
                .message(getString(messageResId))
                .moreInfo(getString(moreInfoResId))
                .build());
    }

    /**
     * The page has one action tagged InformativeActivity.ACTION_ID_OPEN_ON_PHONE, used for the
     * problems that the customer has to settle on the phone.
     */
    private void showOnPhonePage(int headerResId, int contentResId) {
        PageInfo pageInfo = new PageInfo(getString(headerResId), getString(contentResId))
                .addAction(new PageInfo.Action(R.drawable.ic_go_to_phone, getString(R.string.label_continue_on_phone),
                        InformativeActivity.ACTION_ID_OPEN_ON_PHONE));
        navigateToInformativeActivity(pageInfo);
    }
}
