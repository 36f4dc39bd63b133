package com.bralenor.ecommerce.order.models.order;

/**
 * The screen a price or place call comes from, sent in the "DPZ-Source" header (none for UNKNOWN).
 */
public enum DPZSource {
  PRICE_ORDER("PriceOrder"),
  PLACE_ORDER("PlaceOrder"),
  PAYMENT_PAGE("PaymentPage"),
  UNKNOWN("");

  private final String name;

  DPZSource(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
