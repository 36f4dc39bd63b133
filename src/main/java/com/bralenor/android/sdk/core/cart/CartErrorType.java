package com.bralenor.android.sdk.core.cart;

/**
 * What pricing took out of the cart, for the alert the cart shows: a coupon and its products, a coupon, a product, or a
 * coupon good for carryout only.
 */
public enum CartErrorType {
    COUPON_PRODUCT_REMOVED,
    COUPON_REMOVED,
    PRODUCT_REMOVED,
    COUPON_REMOVED_CARRYOUT_ONLY
}
