/*
 * Names each payment type the ordering service knows, and looks one up by name, ignoring case,
 * with UNKNOWN as the fallback.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.bralenor.ecommerce.order.util.StringUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The payment types of the ordering service, by the name the service sends and expects.
 */
@AllArgsConstructor
public enum PaymentType {
  CASH("Cash"),
  CHECK("Check"),
  CREDIT_CARD("CreditCard"),
  GIFT_CARD("GiftCard"),
  DOOR_CREDIT("DoorCredit"),
  DOOR_DEBIT("DoorDebit"),
  EXTERNAL("External"),
  PAY_PAL("PayPal"),
  VENMO("Venmo"),
  CASH_APP("CashApp"),
  UNKNOWN("");

  /**
   * getName() returns the service spelling, e.g. "CreditCard" for CREDIT_CARD, unlike Enum.name().
   */
  @Getter
  private final String name;

  /**
   * Checks constants in declared order and returns the first whose service name matches, so
   * "paypal" gives PAY_PAL, and a name matching none, such as "Bitcoin", gives UNKNOWN.
   */
  public static PaymentType getPaymentType(String name) {
    for (PaymentType paymentType : PaymentType.values()) {
      if (StringUtil.equalsIgnoreCase(paymentType.name, name)) {
        return paymentType;
      }
    }
    return PaymentType.UNKNOWN;
  }
}
