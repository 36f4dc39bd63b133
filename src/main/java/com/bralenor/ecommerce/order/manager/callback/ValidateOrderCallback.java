package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;

import java.util.List;

/**
 * The result of an order validation call is made available to the caller through this callback.
 * Statuses carry the following meanings:
 * <ul>
 * <li>{@link #VALIDATE_SUCCESS}: {@link #onValidateSuccess(PricePlaceOrderDTO)} - Now we can place the order!</li>
 * <li>{@link #VALIDATE_WARNING}: {@link #onValidateWarning(List, PricePlaceOrderDTO)} - There are warnings to the
 * order's validation that should not keep it from being submitted.</li>
 * <li>{@link #VALIDATE_FAILURE}: {@link #onValidateFailure(PriceOrderErrorCode, PricePlaceOrderDTO)} - There
 * are problems with the order that need to be fixed before the order can be placed.</li>
 * <li>{@link #VALIDATE_REQUEST_FAILURE}: {@link #onValidateRequestFailure()} - The validation request failed.</li>
 * </ul>
 */
public interface ValidateOrderCallback extends Callback {

    /**
     * Value 3 is not assigned; any status outside these four has no matching callback.
     */
    int VALIDATE_SUCCESS = 0;
    int VALIDATE_WARNING = 1;
    int VALIDATE_FAILURE = 2;
    int VALIDATE_REQUEST_FAILURE = 4;

    /**
     * Only the single failure code is passed, while warnings pass a list; the order is handed back
     * in both so the caller can correct or resubmit it.
     */
    void onValidateFailure(PriceOrderErrorCode errorCode, PricePlaceOrderDTO order);

    void onValidateSuccess(PricePlaceOrderDTO order);

    /**
     * The order may still be submitted after warnings, unlike after a failure.
     */
    void onValidateWarning(List<PriceOrderErrorCode> errorCodes, PricePlaceOrderDTO order);

    void onValidateRequestFailure();
}
