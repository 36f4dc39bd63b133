/*
 * Gson model of a menu variant; it points to its product, size and flavor by code, not by object
 * reference.
 */
package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A sellable variant of a product (a size and flavor), with its price.
 */
@Getter
@Setter
public class Variant implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Name")
  private String name;
  /**
   * Product, size and flavor are held as codes, so the matching objects must be found in the
   * menu's maps.
   */
  @SerializedName("ProductCode")
  private String productCode;
  @SerializedName("SizeCode")
  private String sizeCode;
  @SerializedName("FlavorCode")
  private String flavorCode;
  /**
   * The price is kept as the string sent, so any arithmetic needs it parsed first.
   */
  @SerializedName("Price")
  private String price;
  @SerializedName("ImageCode")
  private String imageCode;
  @SerializedName("Prepared")
  private boolean prepared;
  /**
   * Both cooking instruction fields hold the raw strings sent under these keys, not
   * CookingInstruction objects.
   */
  @SerializedName("AllowedCookingInstructions")
  private String allowedCookingInstructionsString;
  @SerializedName("DefaultCookingInstructions")
  private String defaultCookingInstructionsString;
  @SerializedName("Tags")
  private VariantTags tags;
}
