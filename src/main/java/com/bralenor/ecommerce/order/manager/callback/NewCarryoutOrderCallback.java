/*
 * Outcomes of starting a carryout order. It is either created, with whether the store is open and
 * the products and coupons removed from the order, or it ends closed, offline, with carryout
 * unavailable (these two with a phone number), or in a request failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import java.util.List;

public interface NewCarryoutOrderCallback extends Callback {

    void onNewOrderRequestFailure();
    void onOrderCreated(boolean isStoreOpen, List<OrderProduct> removedOrderProducts, List<OrderCoupon> removedOrderCoupons);
    void onStoreCarryoutUnavailable(String phoneNumber);
    void onStoreClosed();
    void onStoreOffline(String phoneNumber);
}
