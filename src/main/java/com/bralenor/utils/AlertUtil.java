/*
 * Turns coupon problems into what the UI shows. A CouponWizardHelper error type becomes an
 * AlertType, and a service-method mismatch becomes a localized message naming the method the
 * coupon allows. Both methods are static and keep no state. The second reads the coupon's valid
 * methods from the MobileAppSession through CouponUtil, and its strings from the given Context.
 */
package com.bralenor.utils;

import android.content.Context;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.helper.CouponWizardHelper;

import java.util.List;

public class AlertUtil {

    private AlertUtil() {}

    /**
     * Starts from COUPON_NOT_VALID and overwrites it per case, so an error type with no case keeps
     * that generic alert. A null couponErrorType throws NullPointerException at the switch. The
     * input value is read only for BELOW_MINIMUM_ORDER_AMOUNT.
     */
    public static AlertType getAlertTypeFromCouponError(OrderCoupon input, CouponWizardHelper.CouponErrorType couponErrorType) {
        AlertType alertType = AlertType.COUPON_NOT_VALID;

        switch (couponErrorType) {
            case COUPON_EXCLUSIVITY_VIOLATION:
                alertType = AlertType.COUPON_EXCLUSIVITY_VIOLATION;
                break;
            // All three timing errors share the single COUPON_TIME_NOT_VALID alert.
            case COUPON_IS_NOT_EFFECTIVE_OR_EXPIRED:
            case COUPON_IS_INVALID_FOR_DAY_OF_WEEK:
            case COUPON_IS_INVALID_FOR_DAY_PART:
                alertType = AlertType.COUPON_TIME_NOT_VALID;
                break;
            case USAGE_COUNT_VIOLATION:
                alertType = AlertType.COUPON_USAGE_VIOLATION;
                break;
            case PROMOTIONAL_USAGE_VIOLATION:
            // MINIMUM_ORDER_AMOUNT shares the promo-usage alert with PROMOTIONAL_USAGE_VIOLATION;
            // the below-minimum alert comes only from the next case.
            case MINIMUM_ORDER_AMOUNT:
                alertType = AlertType.COUPON_PROMO_USAGE_VIOLATION;
                break;
            case BELOW_MINIMUM_ORDER_AMOUNT:
                // The below-minimum alert is used only when a coupon was passed in; with null
                // input the result stays COUPON_NOT_VALID.
                alertType =
                        input != null
                                ? AlertType.COUPON_BELOW_MINIMUM_ORDER_AMOUNT
                                : AlertType.COUPON_NOT_VALID;
                break;
            case INVALID_SERVICE_METHOD_FOR_COUPON:
                alertType = AlertType.COUPON_INVALID_SERVICE_METHOD;
                break;
            case EXPIRED_PROMOTIONAL_REDEMPTION_COUPON:
                alertType = AlertType.COUPON_EXPIRED;
                break;
            case INVALID_COUPON:
                alertType = AlertType.COUPON_CANNOT_BE_ADDED;
                break;
            case FUTURE_TIME_STORE_CLOSED_DELIVERY:
                alertType = AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_DELIVERY;
                break;
            case FUTURE_TIME_STORE_CLOSED_CARRYOUT:
                alertType = AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_CARRYOUT;
                break;
            case PROMO_CODE_INACTIVE_VIOLATION:
                alertType = AlertType.PROMO_CODE_INACTIVE_VIOLATION;
                break;
            case PROMO_CODE_INVALIDATED_VIOLATION:
                alertType = AlertType.PROMO_CODE_INVALIDATED_VIOLATION;
                break;
            case PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION:
                alertType = AlertType.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION;
                break;
            case COUPON_INELIGIBLE_FOR_APP_BOOST:
                alertType = AlertType.COUPON_INELIGIBLE_FOR_APP_BOOST;
                break;
            case CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER:
                alertType = AlertType.CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER;
                break;
            case LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER:
                alertType = AlertType.LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER;
                break;
            case LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER_NOT_AUTHENTICATED:
                // As the last case it needs no break, and control falls through to the return.
                alertType = AlertType.LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER_NOT_AUTHENTICATED; }

        return alertType;
    }

    /**
     * Only the first allowed method decides the message, so list order matters: a list of CARSIDE
     * then CARRYOUT yields the carside message.
     */
    public static String getCouponInvalidServiceMethodAlertMessage(MobileAppSession mobileAppSession, Context context, String couponCode) {
        String alertMessage = null;
        List<ServiceMethod> availableServiceMethods = CouponUtil.getValidServiceMethodsFromCouponCode(mobileAppSession, couponCode);
        // When CollectionUtil.isEmpty reports no methods, the method returns null, so callers must
        // handle a missing message.
        if (CollectionUtil.isEmpty(availableServiceMethods)) {
            alertMessage = null;
        } else if (availableServiceMethods.get(0) == ServiceMethod.CARRYOUT) {
            alertMessage = context.getString(R.string.coupon_invalid_carryout_service_method);
        } else if (availableServiceMethods.get(0) == ServiceMethod.CARSIDE) {
            alertMessage = context.getString(R.string.coupon_invalid_carside_service_method);
        } else if (availableServiceMethods.get(0) == ServiceMethod.HOTSPOT) {
            alertMessage = context.getString(R.string.coupon_invalid_hotspot_service_method);
        } else {
            alertMessage = context.getString(R.string.coupon_invalid_etc_delivery_service_method);
        }
        return alertMessage;
    }

}
