/*
 * Each constant pairs with the code text the ordering service sends. getFailureType maps a text
 * back to its constant by scanning values() with a case-insensitive, whole-string compare.
 * NO_FAILURE stands for the "Success" code, so a successful status does not map to UNKNOWN. Any
 * text not listed, and null or empty text, gives UNKNOWN.
 */
package com.bralenor.ecommerce.order.error;

/**
 * Why the ordering service refused or warned about a placed order, from the codes of its status items.
 */
public enum PlaceOrderErrorCode {
  /**
   * These codes differ from one another even ignoring case, so at most one constant matches a
   * given text.
   */
  NO_FAILURE("Success"),
  BELOW_MINIMUM_DELIVER_AMOUNT("BelowMinimumDeliverAmount"),
  CASH_LIMIT_EXCEEDED("CashLimitExceeded"),
  COMPLETE_PREPAYMENT_REQUIRED_FOR_CARSIDE_ORDERS("CompletePrepaymentRequiredForCarsideOrders"),
  CUSTOMER_PROFILE_ORDER_MISMATCH_ADDRESS_OR_PAYMENT("CustomerProfileOrderMismatchAddressOrPayment"),
  FUTURE_TIME_ERROR("FutureTimeError"),
  FUTURE_TIME_STORE_CLOSED_ERROR("FutureTimeStoreClosedError"),
  GENERIC_CREDIT_CARD_ERROR("GenericCreditCardError"),
  GENERIC_PULSE_ERROR("GenericPulseError"),
  LOYALTY_VERIFICATION_CODE_ATTEMPT_LIMIT_EXCEEDED("LoyaltyVerificationCodeAttemptLimitExceeded"),
  LOYALTY_VERIFICATION_CODE_EXPIRED("LoyaltyVerificationCodeExpired"),
  LOYALTY_VERIFICATION_CODE_INVALID("LoyaltyVerificationCodeInvalid"),
  LOYALTY_VERIFICATION_CODE_REQUIRED("LoyaltyVerificationCodeRequired"),
  MISSING_INVALID_PHONE_NUMBER("MissingInvalidPhoneNumber"),
  POS_MINIMUM_DELIVERY_AMOUNT("PosMinimumDeliveryAmount"),
  STORE_CLOSED("StoreClosed"),
  STORE_CLOSED_FOR_CARRYOUT("StoreClosedForCarryout"),
  STORE_CLOSED_FOR_CAR_SIDE("StoreClosedForCarSide"),
  STORE_CLOSED_FOR_DELIVERY("StoreClosedForDelivery"),
  STORE_NOT_ALLOWED_FOR_CARRYOUT("StoreNotAllowedForCarryout"),
  STORE_NOT_ALLOWED_FOR_DELIVERY("StoreNotAllowedForDelivery"),
  UNABLE_TO_PROCESS_ANONYMOUS_CREDIT_CARD("UnableToProcessAnonymousCreditCard"),
  UNABLE_TO_PROCESS_GIFT_CARDS("UnableToProcessGiftCards"),
  UNABLE_TO_PROCESS_LOYALTY("UnableToProcessLoyalty"),
  UNABLE_TO_PROCESS_LOYALTY_AT_THIS_TIME("UnableToProcessLoyaltyAtThisTime"),
  UNABLE_TO_PROCESS_SAVED_CREDIT_CARDS("UnableToProcessSavedCreditCards"),
  UNABLE_TO_REDEEM("UnableToRedeem"),
  UNAUTHORIZED("Unauthorized"),
  UNKNOWN("");

  /**
   * This is the service's text for the constant, the one getFailureType matches against.
   */
  private final String code;

  PlaceOrderErrorCode(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  /** The constant for a status item code of the ordering service (e.g. "StoreClosed"), UNKNOWN for any other. */
  public static PlaceOrderErrorCode getFailureType(String code) {
    // Null or empty input returns UNKNOWN before the scan, so callers need no null check.
    if (code == null || code.isEmpty()) {
      return UNKNOWN;
    }
    for (PlaceOrderErrorCode value : values()) {
      // For example, "storeclosed" gives STORE_CLOSED, while "StoreClosedNow" gives UNKNOWN,
      // because only whole strings match.
      if (value.code.equalsIgnoreCase(code)) {
        return value;
      }
    }
    return UNKNOWN;
  }
}
