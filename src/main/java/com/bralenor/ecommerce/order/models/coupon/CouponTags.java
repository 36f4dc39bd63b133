package com.bralenor.ecommerce.order.models.coupon;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The rules of a coupon: service methods, days and times it is valid for.
 */
@Getter
@Setter
public class CouponTags implements Serializable {
  @SerializedName("ServiceMethod")
  private String serviceMethod;
  @SerializedName("ValidServiceMethods")
  private List<ServiceMethod> validServiceMethods;
  @SerializedName("Days")
  private List<String> days;
  @SerializedName("EffectiveAt")
  private List<String> effectiveAt;
  @SerializedName("ExpiresAt")
  private List<String> expiresAt;
  @SerializedName("Hidden")
  private boolean hidden;
  @SerializedName("Combine")
  private boolean combine;
  @SerializedName("Limit")
  private int limit;
}
