package com.bralenor.android.sdk.common;

import android.content.Context;

import com.bralenor.MobileAppSession;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.List;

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

    /** Whether the store takes future orders only some hours ahead (its FutureOrderDelayInHours). */
    public static boolean isStoreWithFutureOrderDelayed(StoreProfile storeProfile, Context context) {
        return storeProfile != null && storeProfile.getFutureOrderDelayInHours() > 0;
    }

    /**
     * Whether the store's current business day is blacked out for future orders (FoDB: its
     * FutureOrderBlackoutBusinessDate is its business date).
     */
    public static boolean isStoreWithFutureOrderDisabled(StoreProfile storeProfile, Context context) {
        return storeProfile != null && StringUtil.isNotBlank(storeProfile.getFutureOrderBlackoutBusinessDate())
                && storeProfile.getBusinessDate() != null
                && storeProfile.getBusinessDate().startsWith(storeProfile.getFutureOrderBlackoutBusinessDate());
    }

    /** Drops the store's current date from the order timing screen's date list. */
    public static void removeCurrentDate(List<String> dates, String currentDate) {
        dates.remove(currentDate);
    }

    /**
     * FoDB: a blacked-out business date is no future-order date: the session's store profile forgets it, so the
     * store's future-order dates come out empty and the order timing screen shows none available.
     */
    public static void removeBusinessDateForFutureOrderBlackout(MobileAppSession session) {
        StoreProfile storeProfile = session.getStoreProfile();
        if (isStoreWithFutureOrderDisabled(storeProfile, null)) {
            storeProfile.setBusinessDate(null);
        }
    }
}
