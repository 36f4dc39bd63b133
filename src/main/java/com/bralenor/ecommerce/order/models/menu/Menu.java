package com.bralenor.ecommerce.order.models.menu;

import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A store's menu: its products, their variants, toppings, sides and coupons, each by code.
 */
@Getter
@Setter
public class Menu implements Serializable {
  @SerializedName("Products")
  private Map<String,Product> productMap;
  @SerializedName("Variants")
  private Map<String,Variant> variantMap;
  @SerializedName("Coupons")
  private Map<String,Coupon> couponMap;
  @SerializedName("Toppings")
  private Map<String,Map<String,Topping>> toppingMap;
  @SerializedName("Sides")
  private Map<String,Map<String,Side>> sideMap;
  @SerializedName("Sizes")
  private Map<String, Map<String, Size>> sizeMap;
  @SerializedName("Flavors")
  private Map<String, Map<String, Flavor>> flavorMap;
  @SerializedName("CookingInstructions")
  private Map<String, CookingInstruction> cookingInstructionMap;
  @SerializedName("Categorization")
  private Map<String,Category> categoryMap;
  /** Codes that stand for one or more real coupons (e.g. a home banner's code), by code; empty when the menu has none. */
  @SerializedName("VirtualCoupons")
  private Map<String, VirtualCoupon> virtualCouponMap = new HashMap<>();
}
