/*
 * Gson model of a promotions answer: a code, then lists of redeemable and valid promotion entries,
 * each a class of its own.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PromotionsDTO implements Serializable {
  @SerializedName("Code")
  private String code;
  /**
   * Concrete ArrayList fields, which stay null when the answer omits the key.
   */
  @SerializedName("Redeemable")
  private ArrayList<RedeemablePromotionDTO> redeemable;
  @SerializedName("Valid")
  private ArrayList<ValidPromotionDTO> valid;
}
