/*
 * Outcomes of reordering a past order. It is created with the open flag and only the removed
 * coupons, or ends in a request failure, no delivery store, a closed or offline store, or the
 * carryout, car-side, delivery or dine-in method unavailable, each of these last cases with a
 * phone number.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import java.util.List;

public interface NewOrderFromHistoricalOrderCallback extends Callback {

    void onNewOrderRequestFailure();
    void onOrderCreated(boolean isStoreOpen, List<OrderCoupon> removedOrderCoupons);
    void onStoreCarSideUnavailable(String phoneNumber);
    void onStoreCarryoutUnavailable(String phoneNumber);
    void onStoreClosed();
    void onStoreDeliveryUnavailable(String phoneNumber);
    void onStoreDineInUnavailable(String phoneNumber);
    void onStoreNotFoundForDelivery();
    void onStoreOffline(String phoneNumber);
}
