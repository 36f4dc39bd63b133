/*
 * Holds one product line of an order as Gson maps it, each field bound to the service's key by
 * @SerializedName, with Lombok accessors. Besides the plain line data, it carries the override
 * amount and five override tax amounts, the topping options, and the per-portion descriptions that
 * getProductDescription flattens into one display string.
 */
package com.bralenor.ecommerce.order.models.order;

import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A product line of the order: the menu variant, quantity, toppings and the price the service gave it.
 */
@Getter
@Setter
public class OrderProduct implements Serializable {
  @SerializedName("ID")
  private int productId;
  @SerializedName("Code")
  private String variantCode;
  @SerializedName("Qty")
  private int quantity;
  @SerializedName("Name")
  private String name;
  @SerializedName("Price")
  private double price;
  /**
   * Boxed, unlike price, so an absent Amount key stays null instead of 0.
   */
  @SerializedName("Amount")
  private Double amount;
  @SerializedName("Status")
  private int status;
  @SerializedName("AutoRemove")
  private boolean autoRemove;
  @SerializedName("Fulfilled")
  private boolean fulfilled;
  @SerializedName("NeedsCustomization")
  private boolean needsCustomization;
  @SerializedName("CategoryCode")
  private String categoryCode;
  @SerializedName("FlavorCode")
  private String flavorCode;
  /**
   * Lombok strips the is-prefix of a boolean field, so the accessors are isNew() and setNew().
   */
  @SerializedName("IsNew")
  private boolean isNew;
  @SerializedName("Keep")
  private boolean keep;
  @SerializedName("LikeProductID")
  private int likeProductId;
  @SerializedName("NoCombine")
  private boolean noCombine;
  @SerializedName("OverrideAmount")
  private double overrideAmount;
  @SerializedName("OverrideType")
  private String overrideType;
  @SerializedName("OverrideCode")
  private String overrideCode;
  /**
   * Five separate override tax slots, each bound to its own numbered key.
   */
  @SerializedName("OverrideTaxAmount1")
  private double overrideTaxAmount1;
  @SerializedName("OverrideTaxAmount2")
  private double overrideTaxAmount2;
  @SerializedName("OverrideTaxAmount3")
  private double overrideTaxAmount3;
  @SerializedName("OverrideTaxAmount4")
  private double overrideTaxAmount4;
  @SerializedName("OverrideTaxAmount5")
  private double overrideTaxAmount5;
  @SerializedName("PricedCode")
  private String pricedCode;
  @SerializedName("SizeCode")
  private String sizeCode;
  @SerializedName("SpecialtyCode")
  private String specialtyCode;
  @SerializedName("Instructions")
  private String cookingInstructions;
  @SerializedName("Options")
  private List<ToppingOption> toppingOptionList;
  /**
   * The only lowercase key of the class; renaming it breaks the mapping.
   */
  @SerializedName("descriptions")
  private List<OrderProductDescription> orderProductDescriptionList;
  @SerializedName("StatusItems")
  private List<StatusItem> statusItemList;
  @SerializedName("CouponIDs")
  private List<String> couponIds;
  @SerializedName("Tags")
  private Map<String,String> tags;

  /** The product's description as shown: its descriptions' values (each part of the pizza) joined by ", "; blank without any. */
  public String getProductDescription() {
    // A null or empty list yields an empty string rather than null, so callers can show or
    // concatenate the result directly.
    if (orderProductDescriptionList == null || orderProductDescriptionList.isEmpty()) {
      return "";
    }
    StringBuilder text = new StringBuilder();
    for (OrderProductDescription description : orderProductDescriptionList) {
      // Null entries and null or whitespace-only values are skipped, so they never add an empty
      // piece or a stray separator.
      if (description != null && description.getValue() != null && !description.getValue().trim().isEmpty()) {
        // A non-empty builder means a value was already appended, so ", " goes only between kept
        // values; e.g. "  Pepperoni ", null and "Extra cheese" give "Pepperoni, Extra cheese".
        text.append(text.length() > 0 ? ", " : "").append(description.getValue().trim());
      }
    }
    return text.toString();
  }
}
