package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.CampusBaseStoreDTO;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for stores.
 */
public final class StoreUtil {

    private StoreUtil() {
    }

    /** The stores of a campus building as locator stores. */
    public static List<LocatorStore> getLocatorStoreFromCampusBaseStore(List<CampusBaseStoreDTO> campusStores) {
        List<LocatorStore> stores = new ArrayList<>();
        if (campusStores == null) {
            return stores;
        }
        for (CampusBaseStoreDTO campusStore : campusStores) {
            LocatorStore store = new LocatorStore();
            store.setId(campusStore.getStoreId());
            store.setAddressDescription(campusStore.getAddressDescription());
            store.setAllowCarryoutOrders(campusStore.isAllowCarryoutOrders());
            store.setAllowDeliveryOrders(campusStore.isAllowDeliveryOrders());
            store.setDeliveryStore(campusStore.isDeliveryStore());
            store.setMinDistance(campusStore.getMinDistance());
            store.setMaxDistance(campusStore.getMaxDistance());
            store.setOnlineCapable(campusStore.isOnlineCapable());
            store.setOnlineNow(campusStore.isOnlineNow());
            store.setOpen(campusStore.isOpen());
            store.setPhone(campusStore.getPhone());
            store.setServiceIsOpen(campusStore.getServiceOpen());
            stores.add(store);
        }
        return stores;
    }

    /**
     * Whether the store takes orders now: open and online (the profile's IsOpen and IsOnlineNow). The profile gives no
     * status per service method, so the method does not change the answer.
     */
    public static boolean isStoreAcceptingOrdersCurrently(ServiceMethod serviceMethod, StoreProfile storeProfile) {
        return storeProfile != null && storeProfile.isOpen() && storeProfile.isOnlineNow();
    }
}
