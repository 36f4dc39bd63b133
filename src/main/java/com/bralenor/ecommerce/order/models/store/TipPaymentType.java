/*
 * Tip payment methods, each tied to a wire name, with a lookup from a name back to its constant.
 */
package com.bralenor.ecommerce.order.models.store;

import com.bralenor.ecommerce.order.util.StringUtil;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum TipPaymentType {
  GIFT_CARD("GiftCard"),
  EXTERNAL("External"),
  CREDIT_CARD("CreditCard"),
  UNKNOWN("");

  private final String tipsName;

  /**
   * Scans constants in declaration order, ignoring case, so "creditcard" gives CREDIT_CARD; no
   * match returns UNKNOWN.
   */
  public static TipPaymentType getTipPaymentType(String name) {
    for (TipPaymentType tipsPaymentType : TipPaymentType.values()) {
      if (StringUtil.equalsIgnoreCase(tipsPaymentType.tipsName, name)) {
        return tipsPaymentType;
      }
    }

    return TipPaymentType.UNKNOWN;
  }


}
