/*
 * Holds a gift card's number, PIN and balance for paying an order; the constructor tags the
 * payment GIFT_CARD.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A gift card paying (part of) the order.
 */
@Getter
@Setter
public class GiftCardPayment extends Payment implements Serializable {
  @SerializedName("Number")
  private String cardNumber;
  /**
   * The PIN travels under SecurityCode, the same key CreditCardPayment uses for its security code.
   */
  @SerializedName("SecurityCode")
  private String pin;
  @SerializedName("Balance")
  private double balance;

  public GiftCardPayment() {
    setTypeOfPayment(PaymentType.GIFT_CARD);
  }
}
