package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A size of a product type (e.g. the medium of a pizza).
 */
@Getter
@Setter
public class Size extends MenuItem implements Serializable {
  @SerializedName("SortSeq")
  private String sortSeq;
}
