package com.bralenor.ecommerce.order.models.tracker;

/**
 * How far the delivery has come, from the tracker's value, compared without case, spaces or underscores (UNKNOWN for any other).
 */
public enum DeliveryStatus {
  PENDING,
  ON_ROUTE,
  DELIVERED,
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
