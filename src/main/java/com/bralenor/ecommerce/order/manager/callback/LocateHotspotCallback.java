/*
 * Outcomes of the three hotspot searches: hotspots found along with their stores, none found, or a
 * request failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import java.util.List;

public interface LocateHotspotCallback extends Callback {

    void onHotspotFound(List<Hotspot> hotspots, List<LocatorStore> stores);
    void onHotspotRequestFailure();
    void onNoHotspotFound();
}
