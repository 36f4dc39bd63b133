package com.bralenor.ecommerce.order.models.order;

/**
 * How the customer built the order, sent as the order's "OrderMethod" by its canonical name.
 */
public enum OrderMethod {
  VOICE("Voice"),
  TEXT("Text"),
  TOUCH("Touch");

  private final String canonicalName;

  OrderMethod(String canonicalName) {
    this.canonicalName = canonicalName;
  }

  public String getCanonicalName() {
    return canonicalName;
  }
}
