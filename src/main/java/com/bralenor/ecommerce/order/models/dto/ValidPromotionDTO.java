/*
 * Gson model of one valid promotion entry: its code and whether it holds in store.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ValidPromotionDTO implements Serializable {
  @SerializedName("Code")
  private String code;
  /**
   * Boxed Boolean, so it stays null when ValidInStore is absent rather than reading as false.
   */
  @SerializedName("ValidInStore")
  private Boolean validInStore;
}
