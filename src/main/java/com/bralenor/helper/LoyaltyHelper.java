package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.LoyaltyManager;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyCoupon;
import com.bralenor.ecommerce.order.models.loyalty.PricePlaceLoyalty;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.util.LoyaltyUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The loyalty program as the older screens use it: the program's reward coupons, whether one can be redeemed on
 * the order, and the session's one-time "new member" flags.
 */
public class LoyaltyHelper {

    /** Why a reward coupon cannot go on the order. */
    public enum InvalidRedemptionCause {
        STORE_NOT_POP,
        REDEMPTION_COUPON_LIMIT,
        REDEMPTION_NOT_AVAILABLE,
        CUSTOMER_AUTH_REQUIRED,
        CUSTOMER_NOT_ENOUGH_POINTS,
        CUSTOMER_NOT_ENROLLED
    }

    /** Told once per validateRedemption call. */
    public abstract static class ValidateRedemptionCallback {
        public abstract void onValidRedemption();

        public abstract void onInvalidRedemption(InvalidRedemptionCause cause);
    }

    /** The reward that upsizes a loyalty pizza (the cart's loyalty size upsell puts it in place of the member's reward). */
    public static final String UPSELL_LOYALTY_COUPON_CODE = "LTY004";

    /** The pizza crusts (flavor codes) of the order's pizzas the PBB (buy one) upsell is offered with. */
    public static final List<String> PBB_UPSELL_PRODUCTS = Arrays.asList("HANDTOSS", "THIN", "BK", "NPAN", "GLUTENF");

    /** The coupon is the loyalty size upsell's reward. */
    public static boolean isUpsellLoyaltyCoupon(Coupon coupon) {
        return coupon != null && StringUtil.equalsIgnoreCase(coupon.getCode(), UPSELL_LOYALTY_COUPON_CODE);
    }

    private final MobileAppSession mSession;

    public LoyaltyHelper(MobileAppSession session) {
        mSession = session;
    }

    private LoyaltyManager getLoyaltyManager() {
        return DominosSDK.getManagerFactory().getLoyaltyManager(mSession);
    }

    private List<LoyaltyCoupon> getLoyaltyCoupons() {
        CustomerLoyalty customerLoyalty = mSession.getLoyaltyData().getCustomerLoyalty();
        if (customerLoyalty == null || customerLoyalty.getLoyaltyCoupons() == null) {
            return Collections.emptyList();
        }
        return customerLoyalty.getLoyaltyCoupons();
    }

    /** The program's base reward: the reward coupon that costs the fewest points; null when the program offers none. */
    public LoyaltyCoupon getBaseCoupon() {
        LoyaltyCoupon base = null;
        for (LoyaltyCoupon coupon : getLoyaltyCoupons()) {
            if (base == null || coupon.getPointValue() < base.getPointValue()) {
                base = coupon;
            }
        }
        return base;
    }

    /** The program's reward coupon with this code; null when it offers none such. */
    public LoyaltyCoupon getBaseCoupon(String couponCode) {
        for (LoyaltyCoupon coupon : getLoyaltyCoupons()) {
            if (StringUtil.equalsIgnoreCase(coupon.getCouponCode(), couponCode)) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * Checks, in order, that the customer is signed in and enrolled, that the program is available, that the store
     * takes part, that the order holds fewer reward coupons than the coupon's per-order limit, and that the customer
     * has the points it costs.
     */
    public void validateRedemption(Coupon coupon, StoreProfile storeProfile, ValidateRedemptionCallback callback) {
        if (!(CustomerAgent.getCustomer(mSession) instanceof AuthorizedCustomer)) {
            callback.onInvalidRedemption(InvalidRedemptionCause.CUSTOMER_AUTH_REQUIRED);
        } else if (mSession.getLoyaltyData().getCustomerLoyalty() == null) {
            callback.onInvalidRedemption(InvalidRedemptionCause.CUSTOMER_NOT_ENROLLED);
        } else if (!getLoyaltyManager().isLoyaltyAvailable()) {
            callback.onInvalidRedemption(InvalidRedemptionCause.REDEMPTION_NOT_AVAILABLE);
        } else if (!LoyaltyUtil.isStoreALoyaltyStore(storeProfile)) {
            callback.onInvalidRedemption(InvalidRedemptionCause.STORE_NOT_POP);
        } else if (countLoyaltyCouponsOnOrder() >= getLimitPerOrder(coupon)) {
            callback.onInvalidRedemption(InvalidRedemptionCause.REDEMPTION_COUPON_LIMIT);
        } else if (getLoyaltyManager().getNumberOfRemainingPoints() < getPoints(coupon)) {
            callback.onInvalidRedemption(InvalidRedemptionCause.CUSTOMER_NOT_ENOUGH_POINTS);
        } else {
            callback.onValidRedemption();
        }
    }

    private int countLoyaltyCouponsOnOrder() {
        int count = 0;
        if (mSession.getOrderCoupons() != null) {
            MenuHelper menuHelper = new MenuHelper(mSession);
            for (OrderCoupon orderCoupon : mSession.getOrderCoupons()) {
                if (LoyaltyUtil.isLoyaltyCoupon(menuHelper.getCoupon(orderCoupon.getCouponCode()))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The coupon's "LimitPerOrder" tag; one when it has none. */
    private static int getLimitPerOrder(Coupon coupon) {
        try {
            return Integer.parseInt(coupon.getTags().getLimitPerOrder());
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private static int getPoints(Coupon coupon) {
        try {
            return Integer.parseInt(coupon.getTags().getLoyaltyPoints());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setLoyaltyCouponAdded() {
        mSession.getLoyaltyCouponAdded().set(true);
    }

    public boolean isLoyaltyCouponAdded() {
        return mSession.getLoyaltyCouponAdded().get();
    }

    /** A customer just joined the program: the home and the tracker each greet the new member once. */
    public void setNewLoyaltyMemberFlags() {
        mSession.getNewLoyaltyMember().set(true);
        mSession.getNewLoyaltyMemberSingleUse().set(true);
        mSession.getNewLoyaltyMemberTracker().set(true);
    }

    /** True once after setNewLoyaltyMemberFlags (the home's greeting). */
    public boolean isNewLoyaltyMemberSingleUse() {
        return mSession.getNewLoyaltyMemberSingleUse().getAndSet(false);
    }

    /** True once after setNewLoyaltyMemberFlags (the tracker's greeting). */
    public boolean isNewLoyaltyMemberTracker() {
        return mSession.getNewLoyaltyMemberTracker().getAndSet(false);
    }

    /** The loyalty part of the order's price/place request; null when the customer is not a loyalty customer. */
    public PricePlaceLoyalty getPricePlaceLoyalty() {
        return mSession.getLoyaltyData().getPricePlaceLoyalty();
    }
}
