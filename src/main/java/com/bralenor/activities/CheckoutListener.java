/*
 * Collects several CheckoutActivity callbacks in one object: fragment results, login activity
 * results, alert dismissal and back presses. Only alert dismissal looks at caseIndex, so instances
 * built for the other callbacks behave the same whatever index they carry.
 */
package com.bralenor.activities;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.p1;

import com.bralenor.common.BaseActivity;
import com.bralenor.dialogs.SimpleAlertDialog;

public final class CheckoutListener implements SimpleAlertDialog.DismissListener, p1, ActivityResultCallback,
        BaseActivity.BackPressListener {
    // Selects which activity handler runs when the alert is dismissed.
    public final int caseIndex;
    public final CheckoutActivity activity;

    public CheckoutListener(CheckoutActivity outersActivity, int i) {
        this.caseIndex = i;
        this.activity = outersActivity;
    }

    @Override
    public void f(Bundle result, String requestKey) {
        // The argument order is swapped: the interface supplies the bundle first, but the handler
        // takes the request key first.
        CheckoutActivity.repriceOnFragmentResult(this.activity, requestKey, result);
    }

    @Override
    public void onActivityResult(Object result) {
        CheckoutActivity.onLoginResult(this.activity, (ActivityResult) result);
    }

    @Override
    public void onAlertDismissed() {
        // Indices 1 and 2, and any value below 0 or above 4, fall to the default branch, so only
        // 0, 3 and 4 have their own handlers.
        switch (this.caseIndex) {
            case 0:
                CheckoutActivity.repriceOrder(this.activity);
                return;
            case 3:
                CheckoutActivity.clearPricesReturnToCartOnFailure(this.activity);
                return;
            case 4:
                CheckoutActivity.clearPricesReturnToCart(this.activity);
                return;
            default:
                CheckoutActivity.clearPricesReturnToCartAfterRequest(this.activity);
                return;
        }
    }

    @Override
    public boolean onHandleBackPress() {
        // The result tells the dispatcher whether checkout consumed the back press.
        return CheckoutActivity.dispatchOnBackPress(this.activity);
    }
}
