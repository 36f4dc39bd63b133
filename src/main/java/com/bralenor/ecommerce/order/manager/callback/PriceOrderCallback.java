/*
 * Outcomes of pricing an order: success, a failure with one error code, a warning with a list of
 * codes (both with the price-place data), or a request failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;
import java.util.List;

public interface PriceOrderCallback extends Callback {

    void onPriceFailure(PriceOrderErrorCode priceOrderErrorCode, PricePlaceOrderDTO pricePlaceOrderDTO);
    void onPriceRequestFailure();
    void onPriceSuccess();
    void onPriceWarning(List<PriceOrderErrorCode> priceOrderErrorCodes, PricePlaceOrderDTO pricePlaceOrderDTO);
}
