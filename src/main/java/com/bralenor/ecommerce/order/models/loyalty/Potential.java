package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The points a priced order would earn once placed.
 */
@Getter
@Setter
public class Potential implements Serializable {
  @SerializedName("Earn")
  private Earn earn;
}
