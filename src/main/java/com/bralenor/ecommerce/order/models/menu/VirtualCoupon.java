package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A menu code that stands for real coupons: the codes of the coupons it adds, first one first.
 */
@Getter
@Setter
public class VirtualCoupon implements Serializable {
  @SerializedName("Coupons")
  private List<String> coupons;
}
