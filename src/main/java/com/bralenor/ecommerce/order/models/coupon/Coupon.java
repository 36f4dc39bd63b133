package com.bralenor.ecommerce.order.models.coupon;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A coupon of the store's menu.
 */
@Getter
@Setter
public class Coupon implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Name")
  private String name;
  @SerializedName("Description")
  private String description;
  @SerializedName("Price")
  private String price;
  @SerializedName("ImageCode")
  private String imageCode;
  @SerializedName("Local")
  private boolean local;
  @SerializedName("Bundle")
  private boolean bundled;
  @SerializedName("ProductGroups")
  private List<CouponProductGroup> productGroups;
  @SerializedName("Tags")
  private CouponTags tags;
  @SerializedName("PulseCode")
  private String pulseCode;

  /** Nothing is left to choose in the coupon wizard: no product group of the coupon requires a product. */
  public boolean isDoneEditing() {
    if (productGroups != null) {
      for (CouponProductGroup group : productGroups) {
        if (group.getRequiredQty() > 0) {
          return false;
        }
      }
    }
    return true;
  }
}
