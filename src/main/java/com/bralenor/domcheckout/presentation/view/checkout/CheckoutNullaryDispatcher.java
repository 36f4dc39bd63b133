/*
 * Puts thirty argument-free CheckoutWithStepsViewKt handlers behind one Function0 type. The int
 * given at construction picks which handler invoke() calls, and invoke() returns that handler's
 * result. No object is captured, so handlers get no context from this class, and two instances
 * with the same selector are interchangeable.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import kotlin.jvm.functions.Function0;

public final class CheckoutNullaryDispatcher implements Function0 {
    /**
     * Read on every invoke() but never changed; an instance built with 3, for example, calls
     * onPlaceOrderClick each time it runs.
     */
    public final int selector;

    public CheckoutNullaryDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Case numbers are the contract with whoever constructs these instances. Moving a handler
        // to another number silently redirects every caller that used the old one.
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.onBackClick();
            case 1:
                return CheckoutWithStepsViewKt.onCloseClick();
            case 2:
                return CheckoutWithStepsViewKt.onContinueClick();
            case 3:
                return CheckoutWithStepsViewKt.onPlaceOrderClick();
            case 4:
                return CheckoutWithStepsViewKt.onEditContactClick();
            case 5:
                return CheckoutWithStepsViewKt.onEditDeliveryClick();
            case 6:
                return CheckoutWithStepsViewKt.onEditPaymentClick();
            case 7:
                return CheckoutWithStepsViewKt.onEditVehicleClick();
            case 8:
                return CheckoutWithStepsViewKt.onAddCardClick();
            case 9:
                return CheckoutWithStepsViewKt.onAddGiftCardClick();
            case 10:
                return CheckoutWithStepsViewKt.onApplyRewardsClick();
            case 11:
                return CheckoutWithStepsViewKt.onTermsClick();
            case 12:
                return CheckoutWithStepsViewKt.onPrivacyClick();
            case 13:
                return CheckoutWithStepsViewKt.onStoreInfoClick();
            case 14:
                return CheckoutWithStepsViewKt.onChangeStoreClick();
            case 15:
                return CheckoutWithStepsViewKt.onChangeAddressClick();
            case 16:
                return CheckoutWithStepsViewKt.onChangeTimeClick();
            case 17:
                return CheckoutWithStepsViewKt.onSignInClick();
            case 18:
                return CheckoutWithStepsViewKt.onSignUpClick();
            case 19:
                return CheckoutWithStepsViewKt.onSignOutClick();
            case 20:
                return CheckoutWithStepsViewKt.onRetryClick();
            case 21:
                return CheckoutWithStepsViewKt.onDismissDialog();
            case 22:
                return CheckoutWithStepsViewKt.onConfirmDialog();
            case 23:
                return CheckoutWithStepsViewKt.onCancelDialog();
            case 24:
                return CheckoutWithStepsViewKt.onShowTipInfo();
            case 25:
                return CheckoutWithStepsViewKt.onHideTipInfo();
            case 26:
                return CheckoutWithStepsViewKt.onExpandSummary();
            case 27:
                return CheckoutWithStepsViewKt.onCollapseSummary();
            case 28:
                return CheckoutWithStepsViewKt.onOpenMap();
            // Catches selector 29 and any out-of-range value such as -1 or 500, so a bad selector
            // never throws here but does call onCloseMap.
            default:
                return CheckoutWithStepsViewKt.onCloseMap();
        }
    }
}
