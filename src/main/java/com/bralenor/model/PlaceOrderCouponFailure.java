package com.bralenor.model;

import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;

/**
 * A coupon line the ordering service refused when pricing or placing, with the error it gave.
 */
public class PlaceOrderCouponFailure {
    private final OrderCoupon couponLine;
    private final PriceOrderErrorCode priceOrderErrorCode;

    public PlaceOrderCouponFailure(OrderCoupon couponLine, PriceOrderErrorCode priceOrderErrorCode) {
        this.couponLine = couponLine;
        this.priceOrderErrorCode = priceOrderErrorCode;
    }

    public OrderCoupon getCouponLine() {
        return couponLine;
    }

    public PriceOrderErrorCode getPriceOrderErrorCode() {
        return priceOrderErrorCode;
    }
}
