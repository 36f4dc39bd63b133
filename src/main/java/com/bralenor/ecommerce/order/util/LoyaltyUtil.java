package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.loyalty.PricePlaceLoyalty;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

/**
 * Loyalty helpers of the ordering SDK.
 */
public final class LoyaltyUtil {

    private LoyaltyUtil() {
    }

    /** A loyalty (reward) coupon is one whose tags carry the points it costs. */
    public static boolean isLoyaltyCoupon(Coupon coupon) {
        return coupon != null && coupon.getTags() != null
                && StringUtil.isNotBlank(coupon.getTags().getLoyaltyPoints());
    }

    /** Whether the store takes part in the loyalty program (its profile's "Pop"). */
    public static boolean isStoreALoyaltyStore(StoreProfile storeProfile) {
        return storeProfile != null && storeProfile.isLoyaltyEnabled();
    }

    /** The points a priced order would earn once placed (0 when the answer has none). */
    public static int getNumberOfPotentialTotalPoints(PricePlaceLoyalty loyalty) {
        if (loyalty == null || loyalty.getPotential() == null || loyalty.getPotential().getEarn() == null) return 0;
        return loyalty.getPotential().getEarn().getTotalPoints();
    }
}
