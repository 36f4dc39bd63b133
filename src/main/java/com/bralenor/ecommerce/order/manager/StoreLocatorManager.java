/*
 * Store look-up operations for the session, each returning a Response bound to a result callback:
 * stores near a street, city or point; a deliver-to-me spot near a point; the delivery store for a
 * customer address; and hotspots found by IP address, near a point or near a store's address.
 */
package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.manager.StoreLocatorManager;
import com.bralenor.ecommerce.order.manager.callback.LocateDeliverToMeCallback;
import com.bralenor.ecommerce.order.manager.callback.LocateDeliveryStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.LocateHotspotCallback;
import com.bralenor.ecommerce.order.manager.callback.LocateStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.order.Store;

/**
 * StoreLocator operations of the ordering SDK, bound to a session (see ManagerFactory).
 */
public interface StoreLocatorManager {

    Response<LocateStoreCallback> locateStores(String streetLine, String cityLine, Double lat, Double lng);
    /**
     * Same search as the four-argument overload but without a street line; lat and lng are boxed
     * Doubles here too, so null is a legal value for them.
     */
    Response<LocateStoreCallback> locateStores(String cityLine, Double lat, Double lng);
    Response<LocateDeliverToMeCallback> locateDeliverToMeByLatLng(double lat, double lng, boolean useNewValidation, String serviceMethod);
    Response<LocateDeliveryStoreCallback> locateDeliveryStoreForAddress(CustomerAddress defaultAddress);
    Response<LocateHotspotCallback> locateHotspotByIP();
    Response<LocateHotspotCallback> locateHotspotByLatLng(double lat, double lng, double metersFromCustomer, int maxResult, double width, double height);
    Response<LocateHotspotCallback> locateHotspotByStoreAddress(Store.Address storeAddress, double metersFromCustomer, int maxResult);
}
