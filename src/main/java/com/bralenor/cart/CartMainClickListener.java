/*
 * One click-listener type for five cart actions, chosen by id and given the clicked View. Ids 0 to
 * 3 need a CartMainActivity as receiver, while any other id expects an OrderSettingsDelegate, so
 * the receiver is held as Object and cast inside onClick.
 */
package com.bralenor.cart;

import android.view.View;

public final class CartMainClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $receiver;

    public CartMainClickListener(Object obj, int i10) {
        this.$id = i10;
        this.$receiver = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                // Although this calls into CartDigitalWalletDelegate, it passes the activity as
                // the receiver, not a delegate instance.
                CartDigitalWalletDelegate.onDigitalWalletBannerClick((CartMainActivity) this.$receiver, view);
                return;
            case 1:
                CartMainActivity.onMenuClicked((CartMainActivity) this.$receiver, view);
                return;
            case 2:
                CartMainActivity.onCouponsClicked((CartMainActivity) this.$receiver, view);
                return;
            case 3:
                CartMainActivity.onHeaderCheckoutClicked((CartMainActivity) this.$receiver, view);
                return;
            default:
                OrderSettingsDelegate.onCartAddressClicked((OrderSettingsDelegate) this.$receiver, view);
                return;
        }
    }
}
