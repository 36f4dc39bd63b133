/*
 * Lists card brands by their service names and maps a name back to a brand, ignoring case, with
 * UNKNOWN as the fallback.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.bralenor.ecommerce.order.util.StringUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Card brands, by the name the ordering service uses for them.
 */
@AllArgsConstructor
public enum CreditCardType {
  VISA("Visa"),
  MASTERCARD("Mastercard"),
  AMERICAN_EXPRESS("AmericanExpress"),
  DISCOVER("Discover"),
  DINERS_CLUB("DinersClub"),
  JCB("JCB"),
  OPTIMA("Optima"),
  UNKNOWN("");

  /**
   * Lombok's getName() returns the service spelling, e.g. "AmericanExpress" for AMERICAN_EXPRESS,
   * not the constant's name().
   */
  @Getter
  private final String name;

  /**
   * Checks constants in declared order and returns the first match, so "visa" gives VISA and
   * "Maestro" gives UNKNOWN.
   */
  public static CreditCardType fromNameString(String name) {
    for (CreditCardType type : CreditCardType.values()) {
      if (StringUtil.equalsIgnoreCase(type.name, name)) {
        return type;
      }
    }
    return CreditCardType.UNKNOWN;
  }
}
