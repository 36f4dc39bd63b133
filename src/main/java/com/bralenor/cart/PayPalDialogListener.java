/*
 * Connects an alert dialog's buttons to PayPalDelegate. The positive button calls
 * clearGiftCardsAndSelectPayPal and the neutral button calls proceedToCheckout, both on the
 * delegate captured at construction. With no id, one instance can serve both buttons of the same
 * dialog.
 */
package com.bralenor.cart;

import com.bralenor.dialogs.SimpleAlertDialog;

public final class PayPalDialogListener implements SimpleAlertDialog.PositiveButtonListener, SimpleAlertDialog.NeutralButtonListener {
    public final PayPalDelegate $receiver;

    public PayPalDialogListener(PayPalDelegate payPalDelegate) {
        this.$receiver = payPalDelegate;
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.NeutralButtonListener
    public final void onAlertNeutralButtonClicked() {
        PayPalDelegate.proceedToCheckout(this.$receiver);
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.PositiveButtonListener
    public final void onAlertPositiveButtonClicked() {
        PayPalDelegate.clearGiftCardsAndSelectPayPal(this.$receiver);
    }
}
