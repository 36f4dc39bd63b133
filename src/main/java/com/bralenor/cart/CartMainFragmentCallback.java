/*
 * Bundles three callback interfaces over one CartMainFragment, so the same instance can be
 * registered as a p1 listener, an activity result callback or an alert dismiss listener. Only
 * onAlertDismissed reads $id. The other two forward to the fragment whatever id was given.
 */
package com.bralenor.cart;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.p1;

import com.bralenor.dialogs.SimpleAlertDialog;

public final class CartMainFragmentCallback implements SimpleAlertDialog.DismissListener, p1, ActivityResultCallback {
    public final int $id;
    public final CartMainFragment $receiver;

    public CartMainFragmentCallback(CartMainFragment cartMainFragment, int i10) {
        this.$id = i10;
        this.$receiver = cartMainFragment;
    }

    @Override // androidx.fragment.app.p1
    public final void f(Bundle bundle, String str) {
        CartMainFragment.handleFragmentResult(this.$receiver, str, bundle);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CartMainFragment.handleActivityResult(this.$receiver, (ActivityResult) obj);
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.DismissListener
    public final void onAlertDismissed() {
        // Ids 0 and 1 reach the coupon alert handlers and any other id reaches the loyalty one.
        // For example, new CartMainFragmentCallback(fragment, 1) calls
        // onCouponErrorAlertDismissed(fragment).
        switch (this.$id) {
            case 0:
                CartCouponsDelegate.onCouponAlertDismissed(this.$receiver);
                return;
            case 1:
                CartCouponsDelegate.onCouponErrorAlertDismissed(this.$receiver);
                return;
            default:
                LoyaltyViewDelegate.onLoyaltyAlertDismissed(this.$receiver);
                return;
        }
    }
}
