/*
 * Outcomes of starting a delivery order for an address: an invalid address, a request failure, no
 * store delivering there, a store that is closed, offline or without delivery, or the order
 * created with whether the store is open and the removed products and coupons. The store-side
 * failures carry the address, and the offline and no-delivery cases carry a phone number too.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import java.util.List;

public interface NewDeliveryOrderCallback extends Callback {

    void onAddressInvalid();
    void onNewOrderRequestFailure();
    void onOrderCreated(boolean isStoreOpen, List<OrderProduct> removedOrderProducts, List<OrderCoupon> removedOrderCoupons);
    void onStoreClosed(CustomerAddress customerAddress);
    void onStoreDeliveryUnavailable(String phoneNumber, CustomerAddress customerAddress);
    void onStoreNotFoundForDelivery(CustomerAddress customerAddress);
    void onStoreOffline(String phoneNumber, CustomerAddress customerAddress);
}
