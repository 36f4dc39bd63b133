package com.bralenor.ecommerce.order.models.tracker;

/**
 * The order's state in the store, from the tracker's value, compared without case, spaces or underscores (UNKNOWN for any other).
 */
public enum OrderStatus {
  NEW,
  FUTURE,
  WAITING,
  BEING_MADE,
  IN_THE_OVEN,
  ON_THE_RACK,
  OUT_THE_DOOR,
  COMPLETE,
  CANCELLED,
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
