/*
 * Outcomes of finding the delivery store for an address: an invalid address, a request failure, or
 * a store found or none found, both reported with the address.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;

public interface LocateDeliveryStoreCallback extends Callback {

    void onAddressInvalid();
    void onStoreRequestFailure();
    void onStoresFound(LocatorStore locatorStore, CustomerAddress customerAddress);
    void onStoresNotFound(CustomerAddress customerAddress);
}
