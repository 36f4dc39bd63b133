/*
 * Outcome of a gift card balance check: the card payment on success, or a request failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;

public interface GiftCardBalanceCallback extends Callback {

    void onRequestFailure();
    void onSuccess(GiftCardPayment giftCardPayment);
}
