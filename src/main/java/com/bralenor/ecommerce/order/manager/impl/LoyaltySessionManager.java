/*
 * Answers loyalty questions by reading only the session's loyalty data, its store profile and the
 * SDK configuration: whether loyalty may be shown, the point balances, the cheapest coupon's
 * points and how many such coupons the balance covers, and the points the placed order earned.
 * isLoyaltyAvailable gates setUpPricePlaceLoyalty, which marks or drops the PricePlaceLoyalty held
 * in the loyalty data. getEarnedTotalPointsOfPlacedOrder sums what getActivityDetailsOfPlacedOrder
 * returns.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.SDKConfiguration;
import com.bralenor.ecommerce.order.manager.LoyaltyManager;
import com.bralenor.ecommerce.order.models.loyalty.ActivityDetail;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyData;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyCoupon;
import com.bralenor.ecommerce.order.models.loyalty.PricePlaceLoyalty;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

import java.util.Collections;
import java.util.List;

/**
 * The customer's loyalty program, from the session's loyalty data.
 */
class LoyaltySessionManager extends SessionManager implements LoyaltyManager {

    LoyaltySessionManager(Session session) {
        super(session);
    }

    @Override
    public boolean isLoyaltyAvailable() {
        SDKConfiguration configuration = DominosSDK.getConfiguration();
        StoreProfile storeProfile = getSession().getStoreProfile();
        // Loyalty is available only when the configuration both enables it and reports it
        // available, the customer-loyalty load is not flagged as failed, and the store is either
        // not loaded yet or has loyalty enabled; a null store profile does not block it.
        return configuration.isLoyaltyEnabled() && configuration.isLoyaltyAvailable()
                && !getSession().getLoyaltyData().getCustomerLoyaltyFailed().get()
                && (storeProfile == null || storeProfile.isLoyaltyEnabled());
    }

    @Override
    public void setUpPricePlaceLoyalty() {
        LoyaltyData loyaltyData = getSession().getLoyaltyData();
        // With no customer loyalty, or loyalty unavailable, the price-place loyalty is cleared so
        // that no earlier loyalty flag is kept.
        if (loyaltyData.getCustomerLoyalty() == null || !isLoyaltyAvailable()) {
            loyaltyData.setPricePlaceLoyalty(null);
            return;
        }
        // An existing PricePlaceLoyalty is reused with its other fields unchanged, and only marked
        // as belonging to a loyalty customer.
        PricePlaceLoyalty pricePlaceLoyalty = loyaltyData.getPricePlaceLoyalty() == null
                ? new PricePlaceLoyalty() : loyaltyData.getPricePlaceLoyalty();
        pricePlaceLoyalty.setLoyaltyCustomer(true);
        loyaltyData.setPricePlaceLoyalty(pricePlaceLoyalty);
    }

    @Override
    public int getNumberOfRemainingPoints() {
        CustomerLoyalty customerLoyalty = getSession().getLoyaltyData().getCustomerLoyalty();
        // Vested points; 0 when no customer loyalty is loaded.
        return customerLoyalty == null ? 0 : customerLoyalty.getVestedPointBalance();
    }

    @Override
    public int getNumberOfPendingPoints() {
        CustomerLoyalty customerLoyalty = getSession().getLoyaltyData().getCustomerLoyalty();
        // Pending points; likewise 0 without customer loyalty.
        return customerLoyalty == null ? 0 : customerLoyalty.getPendingPointBalance();
    }

    @Override
    public int getNumberOfBaseCouponPoints() {
        CustomerLoyalty customerLoyalty = getSession().getLoyaltyData().getCustomerLoyalty();
        if (customerLoyalty == null || customerLoyalty.getLoyaltyCoupons() == null) {
            return 0;
        }
        // Finds the smallest positive point value among the coupons. Here 0 means none has been
        // found yet, and coupons worth 0 or less are skipped: for values 250, 0, 150 it takes 250,
        // skips 0, then lowers to 150.
        int basePoints = 0;
        for (LoyaltyCoupon coupon : customerLoyalty.getLoyaltyCoupons()) {
            if (coupon.getPointValue() > 0 && (basePoints == 0 || coupon.getPointValue() < basePoints)) {
                basePoints = coupon.getPointValue();
            }
        }
        return basePoints;
    }

    @Override
    public int calculateNumberOfFreeBaseItems() {
        int basePoints = getNumberOfBaseCouponPoints();
        // Counts the whole base coupons the vested balance covers, using integer division.
        // Answering 0 when no coupon has a positive value avoids dividing by zero. With 410 points
        // and a 150-point base: 410 / 150 = 2.
        return basePoints == 0 ? 0 : getNumberOfRemainingPoints() / basePoints;
    }

    @Override
    public boolean isAutoEnrolled() {
        CustomerLoyalty customerLoyalty = getSession().getLoyaltyData().getCustomerLoyalty();
        return customerLoyalty != null && customerLoyalty.isAutoEnrolled();
    }

    @Override
    public List<ActivityDetail> getActivityDetailsOfPlacedOrder() {
        PricePlaceLoyalty pricePlaceLoyalty = getSession().getLoyaltyData().getPricePlaceLoyalty();
        if (pricePlaceLoyalty == null || pricePlaceLoyalty.getEarn() == null
                || pricePlaceLoyalty.getEarn().getActivityDetails() == null) {
            // Returns an empty list rather than null when the order has no earn data, so callers
            // can iterate directly.
            return Collections.emptyList();
        }
        return pricePlaceLoyalty.getEarn().getActivityDetails();
    }

    @Override
    public int getEarnedTotalPointsOfPlacedOrder() {
        // Sums the points of each activity detail; the total is 0 when there are none.
        int total = 0;
        for (ActivityDetail activityDetail : getActivityDetailsOfPlacedOrder()) {
            total += activityDetail.getPoints();
        }
        return total;
    }
}
