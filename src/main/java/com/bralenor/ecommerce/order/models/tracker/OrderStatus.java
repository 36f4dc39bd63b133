package com.bralenor.ecommerce.order.models.tracker;

/**
 * The order's state in the store, from the tracker's value, compared without case, spaces or underscores (UNKNOWN for any other).
 */
public enum OrderStatus {
  ORDER_PLACED,
  PREP,
  BAKE,
  QUALITY_CHECK,
  OUT_FOR_DELIVERY,
  COMPLETE,
  UNKNOWN;

  public static OrderStatus fromString(String value) {
    if (value != null) {
      String key = value.replaceAll("[^A-Za-z]", "");
      for (OrderStatus current : values()) {
        if (current.name().replace("_", "").equalsIgnoreCase(key)) {
          return current;
        }
      }
    }
    return UNKNOWN;
  }
}
