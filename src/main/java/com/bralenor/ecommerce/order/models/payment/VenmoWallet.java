/*
 * Venmo wallet details that Gson writes only through exposed fields; a new wallet starts with the
 * VENMO type name and a fixed backing card number.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VenmoWallet implements Serializable {

  @Expose
  @SerializedName("VenmoEmail")
  private String venmoEmail;
  @Expose
  @SerializedName("Type")
  private String type;
  @Expose
  @SerializedName("BackingCardNumber")
  private Integer backingCardNumber;

  public VenmoWallet() {
    // Gson builds instances through this no-argument constructor, so these defaults stay when the
    // JSON omits Type or BackingCardNumber.
    this.type = PaymentType.VENMO.getName();
    this.backingCardNumber = 1234;

  }
}
