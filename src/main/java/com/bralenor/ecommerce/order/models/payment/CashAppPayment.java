/*
 * A card payment made through a Cash App wallet; it inherits every card field and adds the wallet
 * under the key Wallet.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CashAppPayment extends CreditCardPayment implements Serializable {
  @SerializedName("Wallet")
  private CashAppWallet cashAppWallet;

  public CashAppPayment() {
    // Runs after CreditCardPayment's constructor has set CREDIT_CARD, so this overrides it.
    setTypeOfPayment(PaymentType.CASH_APP);
  }
}
