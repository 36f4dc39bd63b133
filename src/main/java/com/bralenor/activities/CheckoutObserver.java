/*
 * Routes twelve kinds of CheckoutActivity state changes through one Observer class. The index
 * chosen at construction picks the handler and also fixes the runtime type the event must have:
 * Response for 0 and 3, LoadingDataStatus for 1, 6 and 7, Boolean for 2, 4 and 5,
 * TargetedPromotion for 8, kotlin.m for 9 and 10, and StoreProfile otherwise.
 */
package com.bralenor.activities;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.coupon.TargetedPromotion;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

public final class CheckoutObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    /**
     * The checkout screen that every branch passes as the first handler argument.
     */
    public final CheckoutActivity activity;

    public CheckoutObserver(CheckoutActivity outersActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = outersActivity;
    }

    @Override
    public final void onChanged(Object event) {
        // Boolean events are cast to the wrapper type, so a null value reaches the handler as null
        // rather than failing here.
        switch (this.caseIndex) {
            case 0:
                CheckoutActivity.onOrderPlaceResponse(this.activity, (Response) event);
                return;
            case 1:
                CheckoutActivity.handleAfterSignInLoadingStatus(this.activity, (LoadingDataStatus) event);
                return;
            case 2:
                CheckoutActivity.showLoyaltyAutoEnrolledDialog(this.activity, (Boolean) event);
                return;
            case 3:
                CheckoutActivity.dispatchPriceOrderResponse(this.activity, (Response) event);
                return;
            case 4:
                CheckoutActivity.dispatchAnonymousSignIn(this.activity, (Boolean) event);
                return;
            case 5:
                CheckoutActivity.handleLoadingState(this.activity, (Boolean) event);
                return;
            case 6:
                CheckoutActivity.handleLoyaltyLoadingStatus(this.activity, (LoadingDataStatus) event);
                return;
            case 7:
                CheckoutActivity.handleCarsideLoadingStatus(this.activity, (LoadingDataStatus) event);
                return;
            case 8:
                CheckoutActivity.dispatchCheckStoreSupportsCoupon(this.activity, (TargetedPromotion) event);
                return;
            case 9:
                CheckoutActivity.dispatchLoadStoreCouponCallback(this.activity, (kotlin.m) event);
                return;
            case 10:
                CheckoutActivity.handlePizzaTrackerStatus(this.activity, (kotlin.m) event);
                return;
            // Index 11 and any unlisted value land here, so a mistyped index surfaces as a
            // ClassCastException unless the event happens to be a StoreProfile.
            default:
                CheckoutActivity.dispatchStoreProfile(this.activity, (StoreProfile) event);
                return;
        }
    }
}
