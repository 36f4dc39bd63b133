package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Place order request to be made using Braintree payment
 */
@Getter
@Setter
public class BraintreePaymentsPlaceOrderDTO implements Serializable {

  /**
   * The Java field says DTO but the JSON key stays "orderRequestDto"; the annotation keeps the two
   * apart.
   */
  @SerializedName("orderRequestDto")
  private PricePlaceOrderDTO orderRequestDTO;
  @SerializedName("transactionStatus")
  private String transactionStatus;

}
