/*
 * Outcomes of the store searches by street, city or point: the stores found with an address, none
 * found with an address, or a request failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import java.util.List;

public interface LocateStoreCallback extends Callback {

    void onStoreRequestFailure();
    void onStoresFound(List<LocatorStore> stores, CustomerAddress customerAddress);
    void onStoresNotFound(CustomerAddress customerAddress);
}
