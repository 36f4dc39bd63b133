package com.bralenor.ecommerce.order.models.upsell;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/** A product the upsell service offers for the order: its variants by code (the first is offered). */
@Getter
@Setter
public class UpsellProduct implements Serializable {
  @SerializedName("Variants")
  private Map<String, UpsellVariant> variants;
}
