/*
 * Callbacks through which checkout fragments change the order's holdout product and coupon, and
 * report the contactless choice, tip errors and tip amount changes.
 */
package com.bralenor.interfaces;

/**
 * Interface for communication between Checkout Fragments
 */

public interface CheckoutFragmentInterface {

    void loadHoldoutCoupon(String couponCode);

    void removeHoldoutProductAndCouponFromOrder();

    void addProductAndCouponToOrder(String productCode, String couponCode);

    void onContactlessSelected(boolean isContactlessSelected);

    void onTipError(boolean tipsErrorVisibility);

    void onTipsAmountChanged(double amount, boolean isCustomSetSelected);
}
