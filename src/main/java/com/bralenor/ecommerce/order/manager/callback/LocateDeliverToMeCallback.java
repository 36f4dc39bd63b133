/*
 * Outcomes of a deliver-to-me search: the store and spot when available, unavailable, or a request
 * failure. StoreLocatorManager.locateDeliverToMeByLatLng answers with this type.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot;
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeStore;

public interface LocateDeliverToMeCallback extends Callback {

    void onDeliverToMeAvailable(DeliverToMeStore deliverToMeStore, DeliverToMeSpot deliverToMeSpot);
    void onDeliverToMeRequestFailure();
    void onDeliveryToMeUnavailable();
}
