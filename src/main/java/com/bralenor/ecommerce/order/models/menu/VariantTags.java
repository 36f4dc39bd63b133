package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** A menu variant's Tags: the topping codes (comma-separated) the product builder hides for it; a new item of the menu. */
@Getter
@Setter
public class VariantTags implements Serializable {
  @SerializedName("HideOption")
  private String hideOption;
  @SerializedName("NewItem")
  private boolean newItem;
}
