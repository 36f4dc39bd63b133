package com.bralenor.ecommerce.order.models.tracker;

/**
 * Where the order was placed, from the tracker's value, compared without case, spaces or underscores (UNKNOWN for any other).
 */
public enum OrderSource {
  WEB,
  MOBILE,
  PHONE,
  STORE,
  UNKNOWN;

  public static OrderSource fromString(String value) {
    if (value != null) {
      String key = value.replaceAll("[^A-Za-z]", "");
      for (OrderSource current : values()) {
        if (current.name().replace("_", "").equalsIgnoreCase(key)) {
          return current;
        }
      }
    }
    return UNKNOWN;
  }
}
