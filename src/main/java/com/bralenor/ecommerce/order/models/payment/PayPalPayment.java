/*
 * A Braintree wallet payment by PayPal: it inherits the token, device data and postal code and
 * adds the PayPal wallet under Wallet.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayPalPayment extends BraintreePayments implements Serializable {
  @SerializedName("Wallet")
  private PayPalWallet payPalWallet;

  public PayPalPayment() {
    // Sets the Type, which Payment's no-arg constructor leaves null.
    setTypeOfPayment(PaymentType.PAY_PAL);
  }
}
