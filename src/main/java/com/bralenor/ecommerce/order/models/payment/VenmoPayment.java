/*
 * Payment model for Venmo that carries its wallet under the JSON key "Wallet" and marks itself as
 * a VENMO payment when built.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class VenmoPayment extends BraintreePayments implements Serializable {

  @Expose
  @SerializedName("Wallet")
  @Getter
  @Setter
  private VenmoWallet venmoWallet;

  public VenmoPayment() {
    super();
    // Runs after super(), so a new instance holds VENMO here.
    super.setTypeOfPayment(PaymentType.VENMO);
  }

}
