package com.bralenor.ecommerce.order.models.upsell;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpsellForOrder implements Serializable {
  @SerializedName("ProductCodes")
  private List<String> productCodes;
  /** The products the upsell service offers for the order, ranked. */
  @SerializedName("UpsellProducts")
  private UpsellProduct[] upsellProducts;
  /** Which upsell the service answered with (UpsellUtil.toUpsellServiceType). */
  @SerializedName("UpsellType")
  private String upsellType;
}
