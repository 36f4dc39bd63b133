package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A flavor (crust) of a product type.
 */
@Getter
@Setter
public class Flavor extends MenuItem implements Serializable {
  @SerializedName("SortSeq")
  private String sortSeq;
}
