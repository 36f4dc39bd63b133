package com.bralenor.ecommerce.order.models.loyalty;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The session's loyalty state: the customer's account and the loyalty part of the priced order.
 */
@Getter
@Setter
public class LoyaltyData implements Serializable {
  private CustomerLoyalty customerLoyalty;
  private final java.util.concurrent.atomic.AtomicBoolean customerLoyaltyFailed = new java.util.concurrent.atomic.AtomicBoolean();
  private PricePlaceLoyalty pricePlaceLoyalty;
}
