package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.android.sdk.core.models.CouponWizardLineHolder;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon being filled in the older coupon wizard: its order line, the menu coupon, and one line
 * holder per product the coupon asks for, kept in the session.
 */
public class CouponWizardHelper {

    /** Where adding a coupon to the order ended. */
    public enum CouponErrorType {
        VALID_COUPON,
        FULFILLED,
        INVALID_COUPON,
        COUPON_EXCLUSIVITY_VIOLATION,
        BELOW_MINIMUM_ORDER_AMOUNT,
        FUTURE_TIME_ERROR,
        FUTURE_TIME_STORE_CLOSED_CARRYOUT,
        FUTURE_TIME_STORE_CLOSED_DELIVERY,
        STORE_OPTED_OUT_FOR_COBB,
        PROMO_CODE_INACTIVE_VIOLATION,
        PROMO_CODE_INVALIDATED_VIOLATION,
        USAGE_COUNT_VIOLATION,
        COUPON_IS_NOT_EFFECTIVE_OR_EXPIRED,
        COUPON_IS_INVALID_FOR_DAY_OF_WEEK,
        COUPON_IS_INVALID_FOR_DAY_PART,
        PROMOTIONAL_USAGE_VIOLATION,
        MINIMUM_ORDER_AMOUNT,
        INVALID_SERVICE_METHOD_FOR_COUPON,
        EXPIRED_PROMOTIONAL_REDEMPTION_COUPON,
        PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION,
        COUPON_INELIGIBLE_FOR_APP_BOOST,
        CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER,
        LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER,
        LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER_NOT_AUTHENTICATED
    }

    private final MobileAppSession session;

    public CouponWizardHelper(MobileAppSession session) {
        this.session = session;
    }

    /** Starts the wizard on this coupon line: one line holder per product each product group requires. */
    public void initialize(OrderCoupon couponLine) {
        session.setCouponLine(couponLine);
        List<CouponWizardLineHolder> lineHolders = new ArrayList<>();
        Coupon coupon = getCoupon();
        if (coupon != null && coupon.getProductGroups() != null) {
            for (CouponProductGroup group : coupon.getProductGroups()) {
                int required = Math.max(group.getRequiredQty(), 1);
                for (int i = 0; i < required; i++) {
                    lineHolders.add(new CouponWizardLineHolder(group, coupon.getName(), null));
                }
            }
        }
        session.setCouponWizardLineHolders(lineHolders);
    }

    /** The menu (or store) coupon of the wizard's coupon line; null when neither knows its code. */
    public Coupon getCoupon() {
        String code = session.getCouponLine().getCouponCode();
        if (code == null) {
            return null;
        }
        Coupon coupon = session.getCouponMap().get(code);
        if (coupon == null && session.getMenu() != null && session.getMenu().getCouponMap() != null) {
            coupon = session.getMenu().getCouponMap().get(code);
        }
        return coupon;
    }

    /** Keeps a coupon loaded from the store (not on the menu) for the wizard to find by its code. */
    public void putCoupon(Coupon coupon) {
        session.getCouponMap().put(coupon.getCode(), coupon);
    }

    /** True while a line of the coupon still has no product. */
    public boolean isStillOnCoupon() {
        List<CouponWizardLineHolder> lineHolders = session.getCouponWizardLineHolders();
        if (lineHolders == null) {
            return false;
        }
        for (CouponWizardLineHolder lineHolder : lineHolders) {
            if (lineHolder.getLine() == null) {
                return true;
            }
        }
        return false;
    }

    /** The menu's coupons that this order can take (service method, time, tags). */
    public List<Coupon> getCouponsFromMenu(OrderHelper orderHelper) {
        List<Coupon> coupons = new ArrayList<>();
        if (session.getMenu() == null || session.getMenu().getCouponMap() == null) {
            return coupons;
        }
        for (Coupon coupon : session.getMenu().getCouponMap().values()) {
            if (CouponUtil.isCouponValid(coupon, orderHelper, session, false)) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }
}
