/*
 * Each constant pairs with the code text the ordering service sends for a priced order.
 * getCodeFromString maps a text back to its constant by scanning values() with a case-insensitive,
 * whole-string compare. Several texts, such as "StoreClosed" and "FutureTimeError", are the same
 * as in PlaceOrderErrorCode but map to this enum's own constants. FULFILLED and UNFULFILLED are
 * listed alongside the refusals. Unlisted, null or empty text gives UNKNOWN.
 */
package com.bralenor.ecommerce.order.error;

/**
 * Why the ordering service refused or warned about a priced order, from the codes of its status items.
 */
public enum PriceOrderErrorCode {
  /**
   * These codes differ even ignoring case, so the scanning order never changes which constant
   * matches.
   */
  BELOW_MINIMUM_CUSTOMER_AMOUNT("BelowMinimumCustomerAmount"),
  BELOW_MINIMUM_ORDER_AMOUNT("BelowMinimumOrderAmount"),
  CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER("CampaignOnlyCouponUnavailableForCustomer"),
  COUPON_EXCLUSIVITY_VIOLATION("CouponExclusivityViolation"),
  COUPON_INELIGIBLE_FOR_APP_BOOST("CouponIneligibleForAppBoost"),
  COUPON_INVALID_FOR_FUTURE_ORDER("CouponInvalidForFutureOrder"),
  COUPON_IS_INVALID_FOR_DAY_OF_WEEK("CouponIsInvalidForDayOfWeek"),
  COUPON_IS_INVALID_FOR_DAY_PART("CouponIsInvalidForDayPart"),
  COUPON_IS_NOT_EFFECTIVE_OR_EXPIRED("CouponIsNotEffectiveOrExpired"),
  FULFILLED("Fulfilled"),
  FUTURE_TIME_ERROR("FutureTimeError"),
  FUTURE_TIME_STORE_CLOSED_CARRYOUT("FutureTimeStoreClosedCarryout"),
  FUTURE_TIME_STORE_CLOSED_DELIVERY("FutureTimeStoreClosedDelivery"),
  INVALID_COUPON("InvalidCoupon"),
  INVALID_SERVICE_METHOD_FOR_COUPON("InvalidServiceMethodForCoupon"),
  MITIGATION_REQUIRED("MitigationRequired"),
  NON_LOYALTY_STORE("NonLoyaltyStore"),
  PROMOTIONAL_USAGE_VIOLATION("PromotionalUsageViolation"),
  PROMO_CODE_INACTIVE_VIOLATION("PromoCodeInactiveViolation"),
  PROMO_CODE_INVALIDATED_VIOLATION("PromoCodeInvalidatedViolation"),
  PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION("PromoCodeNotAssignedToUserViolation"),
  PULSE_UNKNOWN_ERROR("PulseUnknownError"),
  SERVICE_METHOD_NOT_ALLOWED("ServiceMethodNotAllowed"),
  STORE_CLOSED("StoreClosed"),
  STORE_CLOSED_FOR_CARRYOUT("StoreClosedForCarryout"),
  STORE_CLOSED_FOR_CAR_SIDE("StoreClosedForCarSide"),
  STORE_CLOSED_FOR_DELIVERY("StoreClosedForDelivery"),
  STORE_CONNECTION_ERROR("StoreConnectionError"),
  STORE_NOT_SUPPORT_PAYMENT_FOR_COUPON("StoreNotSupportPaymentForCoupon"),
  TOO_MANY_ITEMS("TooManyItems"),
  TOO_MANY_TOPPINGS("TooManyToppings"),
  UNABLE_TO_PROCESS_LOYALTY("UnableToProcessLoyalty"),
  UNFULFILLED("Unfulfilled"),
  UNKNOWN_PRODUCT_ERROR("UnknownProductError"),
  USAGE_COUNT_VIOLATION("UsageCountViolation"),
  UNKNOWN("");

  /**
   * This is the service's text for the constant, the one getCodeFromString matches against.
   */
  private final String code;

  PriceOrderErrorCode(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  /** The constant for a status item code of the ordering service (e.g. "StoreClosed"), UNKNOWN for any other. */
  public static PriceOrderErrorCode getCodeFromString(String code) {
    // Null or empty input returns UNKNOWN before the scan, so callers need no null check.
    if (code == null || code.isEmpty()) {
      return UNKNOWN;
    }
    for (PriceOrderErrorCode value : values()) {
      // For example, "STORECLOSED" gives STORE_CLOSED, and "StoreClosed" never matches
      // STORE_CLOSED_FOR_CARRYOUT, whose text must arrive whole.
      if (value.code.equalsIgnoreCase(code)) {
        return value;
      }
    }
    return UNKNOWN;
  }
}
