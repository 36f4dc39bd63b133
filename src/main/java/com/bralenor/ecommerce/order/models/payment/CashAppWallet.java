/*
 * Describes the wallet behind a Cash App payment, read by Gson through the keys Type,
 * CashAppCustomerId and BackingCardNumber.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The Cash App account paying the order.
 */
@Getter
@Setter
public class CashAppWallet implements Serializable {
  @SerializedName("Type")
  private String type;
  @SerializedName("CashAppCustomerId")
  private String cashAppCustomerId;
  /**
   * Boxed Integer, so it is null when the key is absent rather than 0.
   */
  @SerializedName("BackingCardNumber")
  private Integer backingCardNumber;
}
