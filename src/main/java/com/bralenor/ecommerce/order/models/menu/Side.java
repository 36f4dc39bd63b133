package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Side extends MenuItem implements Serializable {
  @SerializedName("Tags")
  private SideTags sideTags;
  /** How many of the side a product comes with (its DefaultSides amount); 0 outside a product's default sides. */
  private transient int defaultQuantity;
}
