/*
 * Implements three callback interfaces over one captured object, and each method casts that object
 * to the type its own handler needs.
 */
package com.bralenor.cart;

import android.os.Bundle;

import androidx.fragment.app.p1;

import com.bralenor.dialogs.SimpleAlertDialog;

public final class CartPriceOrderDialogListener implements SimpleAlertDialog.DismissListener, SimpleAlertDialog.NeutralButtonListener, p1 {
    /**
     * There is no id, so the interface the instance is registered as decides the cast. The object
     * must be a CartProductViewDelegate when the p1 method f is called, and a
     * CartPriceOrderDelegate when a dismiss or neutral-button callback fires.
     */
    public final Object $callbacks;

    public CartPriceOrderDialogListener(Object obj) {
        this.$callbacks = obj;
    }

    @Override // androidx.fragment.app.p1
    public final void f(Bundle bundle, String str) {
        CartProductViewDelegate.onCokeUpsellResult((CartProductViewDelegate) this.$callbacks, str, bundle);
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.DismissListener
    public final void onAlertDismissed() {
        CartPriceOrderDelegate.PriceOrderResponseCallBack.retryPricingIfCartValid((CartPriceOrderDelegate) this.$callbacks);
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.NeutralButtonListener
    public final void onAlertNeutralButtonClicked() {
        CartPriceOrderDelegate.switchToCarryoutAndRetry((CartPriceOrderDelegate) this.$callbacks);
    }
}
