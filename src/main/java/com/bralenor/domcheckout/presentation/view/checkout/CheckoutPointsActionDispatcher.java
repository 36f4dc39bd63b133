/*
 * Exposes a stored PointsRedemptionAction as a no-argument Function0 that calls one of three
 * CheckoutWithStepsViewKt handlers, chosen by the selector fixed at construction, and returns that
 * handler's result.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction;
import kotlin.jvm.functions.Function0;

public final class CheckoutPointsActionDispatcher implements Function0 {
    public final int selector;
    public final PointsRedemptionAction action;

    public CheckoutPointsActionDispatcher(PointsRedemptionAction pointsRedemptionAction, int i) {
        this.selector = i;
        this.action = pointsRedemptionAction;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.onRedeemPoints(this.action);
            case 1:
                return CheckoutWithStepsViewKt.onCancelRedemption(this.action);
            // Every selector other than 0 and 1, including negatives, ends up in onRedemptionInfo.
            default:
                return CheckoutWithStepsViewKt.onRedemptionInfo(this.action);
        }
    }
}
