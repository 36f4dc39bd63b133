package com.bralenor.ecommerce.order.models.order;

import com.bralenor.ecommerce.order.util.StringUtil;

/**
 * How an order reaches the customer. The first name is the one the ordering service expects; the
 * others are older spellings it may send back.
 */
public enum ServiceMethod {
  DELIVERY("Delivery"),
  CARRYOUT("Carryout"),
  CARSIDE("Carside"),
  HOTSPOT("Hotspot"),
  DRIVE_THRU("DriveThru", "Drive Thru"),
  DINE_IN("DineIn", "Dine In"),
  DELIVER_TO_ME("DeliverToMe"),
  UNKNOWN("");

  private final String[] names;

  ServiceMethod(String... names) {
    this.names = names;
  }

  public String[] getNames() {
    return names;
  }

  public static ServiceMethod fromNameString(String name) {
    for (ServiceMethod serviceMethod : values()) {
      for (String current : serviceMethod.names) {
        if (StringUtil.equalsIgnoreCase(current, name)) {
          return serviceMethod;
        }
      }
    }
    return UNKNOWN;
  }
}
