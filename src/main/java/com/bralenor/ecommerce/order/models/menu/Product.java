/*
 * Gson model of a menu product; MenuItem supplies code, name and description, and this class adds
 * type, image, topping and side strings, variant codes and tags.
 */
package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A product of the menu, with the codes of its variants and its default toppings.
 */
@Getter
@Setter
public class Product extends MenuItem implements Serializable {
  @SerializedName("ProductType")
  private String productType;
  @SerializedName("ImageCode")
  private String imageCode;
  /**
   * Topping and side lists are kept as the raw strings the menu sends, not parsed into amounts.
   */
  @SerializedName("DefaultToppings")
  private String defaultToppings;
  @SerializedName("AvailableToppings")
  private String availableToppings;
  @SerializedName("DefaultSides")
  private String defaultSides;
  @SerializedName("AvailableSides")
  private String availableSides;
  /**
   * Variant codes only; the Variant objects sit in Menu's variantMap under the same codes.
   */
  @SerializedName("Variants")
  private List<String> variants;
  /**
   * Null when the product carries no Tags key.
   */
  @SerializedName("Tags")
  private ProductTags tags;
}
