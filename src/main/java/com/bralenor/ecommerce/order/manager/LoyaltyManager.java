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

    /** The customer's loyalty account was opened by automatic enrollment (not by the customer's own sign-up). */
    boolean isAutoEnrolled();

    /**
     * The points lines the last priced or placed order of the session earns; empty when it earns none.
     */
    List<ActivityDetail> getActivityDetailsOfPlacedOrder();
}
