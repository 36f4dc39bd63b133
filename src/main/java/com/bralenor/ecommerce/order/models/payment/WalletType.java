package com.bralenor.ecommerce.order.models.payment;

import com.bralenor.ecommerce.order.util.StringUtil;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum WalletType {
  GOOGLE("Google"),
  UNKNOWN("");

  private final String walletName;

  /**
   * Finds the wallet type whose name matches, ignoring case.
   *
   * @param name name
   * @return {@link WalletType}, or UNKNOWN if none matches
   */
  public static WalletType getWalletType(String name) {
    for (WalletType walletType : WalletType.values()) {
      // UNKNOWN's name is empty, so it matches only when name compares equal to "" under
      // StringUtil.equalsIgnoreCase.
      if (StringUtil.equalsIgnoreCase(walletType.walletName, name)) {
        return walletType;
      }
    }

    // Unmatched names fall back to UNKNOWN rather than null.
    return WalletType.UNKNOWN;
  }
}
