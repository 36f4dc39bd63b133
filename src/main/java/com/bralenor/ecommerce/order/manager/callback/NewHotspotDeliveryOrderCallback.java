/*
 * Outcomes of starting a hotspot delivery order. It is created with the open flag and the removed
 * products and coupons, or ends in a request failure, a closed or offline store, or deliver-to-me
 * or hotspot delivery unavailable; the last three cases carry a phone number.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import java.util.List;

public interface NewHotspotDeliveryOrderCallback extends Callback {

    void onNewOrderRequestFailure();
    void onOrderCreated(boolean isStoreOpen, List<OrderProduct> removedOrderProducts, List<OrderCoupon> removedOrderCoupons);
    void onStoreClosed();
    void onStoreDeliverToMeUnavailable(String phoneNumber);
    void onStoreHotspotDeliveryUnavailable(String phoneNumber);
    void onStoreOffline(String phoneNumber);
}
