/*
 * Pairs a list of gift card payments with a status code.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GiftCardDTO {
  @SerializedName("GiftCards")
  private List<GiftCardPayment> giftCards;

  @Expose(serialize = false)
  @SerializedName("Status")
  private int status;
}
