package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.models.loyalty.ActivityDetail;

import java.util.List;

/**
 * The customer's loyalty program, as the session holds it (see ManagerFactory).
 */
public interface LoyaltyManager {

    /** Loyalty is on in the SDK configuration, its service answered, and the store takes part. */
    boolean isLoyaltyAvailable();

    /** Marks the order for pricing and placing as a loyalty customer's order when the customer is enrolled. */
    void setUpPricePlaceLoyalty();

    int getNumberOfRemainingPoints();

    int getNumberOfPendingPoints();

    /** The points of the program's base reward (its reward coupon that costs the fewest points); 0 when it offers none. */
    int getNumberOfBaseCouponPoints();

    /** How many base rewards the customer's remaining points buy; 0 without a base reward. */
    int calculateNumberOfFreeBaseItems();

    /** The customer's loyalty account was opened by automatic enrollment (not by the customer's own sign-up). */
    boolean isAutoEnrolled();

    /**
     * The points lines the last priced or placed order of the session earns; empty when it earns none.
     */
    List<ActivityDetail> getActivityDetailsOfPlacedOrder();

    /** The points the last priced or placed order of the session earns in all (its earn lines added up); 0 when none. */
    int getEarnedTotalPointsOfPlacedOrder();
}
