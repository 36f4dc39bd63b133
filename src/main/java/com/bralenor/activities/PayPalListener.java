/*
 * Receives Braintree callbacks and alert dismissal for one PayPalPaymentActivity, and passes the
 * nonce or data string together with its exception to static handlers there.
 */
package com.bralenor.activities;

import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.n0;
import com.bralenor.dialogs.SimpleAlertDialog;

public final class PayPalListener implements com.braintreepayments.api.a0, SimpleAlertDialog.DismissListener, n0 {
    public final PayPalPaymentActivity activity;

    public PayPalListener(PayPalPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(PayPalAccountNonce nonce, Exception error) {
        // The nonce and error are forwarded together, and the handler decides which one signals
        // the outcome.
        PayPalPaymentActivity.onPayPalResult(this.activity, nonce, error);
    }

    @Override
    public void onAlertDismissed() {
        PayPalPaymentActivity.onErrorDialogDismissed(this.activity);
    }

    @Override
    public void onResult(String result, Exception error) {
        PayPalPaymentActivity.onPayPalDataResult(this.activity, result, error);
    }
}
