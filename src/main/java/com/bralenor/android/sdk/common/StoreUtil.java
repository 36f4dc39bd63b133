package com.bralenor.android.sdk.common;

import com.bralenor.MobileAppSession;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

/**
 * What the session's store offers, from its profile: the ways to pick up (carryout, drive-up carryout (DUC),
 * pickup window) and delivery.
 */
public final class StoreUtil {

    private static final String CALIFORNIA = "CA";

    private StoreUtil() {
    }

    public static boolean isCarryOutAvailable(StoreProfile storeProfile) {
        return storeProfile != null && storeProfile.isAllowCarryoutOrders();
    }

    public static boolean isDeliveryAvailable(StoreProfile storeProfile) {
        return storeProfile != null && storeProfile.isAllowDeliveryOrders();
    }

    /** Drive-up carryout: the order is brought out to the customer's car. */
    public static boolean isDriveUpCarryoutAvailable(StoreProfile storeProfile) {
        return storeProfile != null && storeProfile.isAllowDuc();
    }

    public static boolean isPickUpWindowCarryoutAvailable(StoreProfile storeProfile) {
        return storeProfile != null && storeProfile.isAllowPickupWindowOrders();
    }

    /** Carryout at the counter is the only way to pick up: no drive-up carryout and no pickup window. */
    public static boolean onlyDefaultCarryoutAvailable(StoreProfile storeProfile) {
        return isCarryOutAvailable(storeProfile) && !isDriveUpCarryoutAvailable(storeProfile)
                && !isPickUpWindowCarryoutAvailable(storeProfile);
    }

    /** The session's store is in California (its profile's region). */
    public static boolean isCaliforniaStore(MobileAppSession session) {
        StoreProfile storeProfile = session.getStoreProfile();
        return storeProfile != null && CALIFORNIA.equalsIgnoreCase(storeProfile.getRegion());
    }
}
