/*
 * Outcomes of placing an order: placed, a failure or a warning each with an error code and the
 * price-place data, the payment gateway failure method with its payment data, or a request
 * failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode;
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;

public interface PlaceOrderCallback extends Callback {

    void onOrderPlaceFailure(PlaceOrderErrorCode placeOrderErrorCode, PricePlaceOrderDTO pricePlaceOrderDTO);
    void onOrderPlaceWarning(PlaceOrderErrorCode placeOrderErrorCode, PricePlaceOrderDTO pricePlaceOrderDTO);
    void onOrderPlaced();
    void onPaymentGetawayFailure(BraintreePaymentsPlaceOrderDTO braintreePaymentsPlaceOrderDTO);
    void onPlaceOrderRequestFailure();
}
