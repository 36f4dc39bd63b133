package com.bralenor.ecommerce.order.models.order;

/**
 * The part of a pizza a topping is put on, as the older screens let the customer pick it: the whole pizza or one half
 * (WeightDistribution.SideDistribution is the same choice by the ordering service's keys).
 */
public enum ToppingSide {
  WHOLE,
  LEFT,
  RIGHT
}
