package com.bralenor.ecommerce.order.models.tracker;

/**
 * How far the delivery has come, from the tracker's value, compared without case, spaces or underscores (UNKNOWN for any other).
 */
public enum DeliveryStatus {
  DISPATCHED,
  LEFT_STORE,
  APPROACHING_DESTINATION,
  AT_THE_DOOR,
  COMPLETE,
  DRIVER_IN,
  UNKNOWN;

  public static DeliveryStatus fromString(String value) {
    if (value != null) {
      String key = value.replaceAll("[^A-Za-z]", "");
      for (DeliveryStatus current : values()) {
        if (current.name().replace("_", "").equalsIgnoreCase(key)) {
          return current;
        }
      }
    }
    return UNKNOWN;
  }
}
