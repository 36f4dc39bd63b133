/*
 * Describes the PayPal account behind a payment, bound by Gson to Type, PaypalEmail and
 * BackingCardNumber.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The PayPal account paying the order.
 */
@Getter
@Setter
public class PayPalWallet implements Serializable {
  @SerializedName("Type")
  private String type;
  @SerializedName("PaypalEmail")
  private String paypalEmail;
  /**
   * An Integer, so a missing key reads as null.
   */
  @SerializedName("BackingCardNumber")
  private Integer backingCardNumber;
}
