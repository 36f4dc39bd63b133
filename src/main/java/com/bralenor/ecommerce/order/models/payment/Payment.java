package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A payment of the order: its type, the amount it pays and the tip it adds.
 */
@Getter
@Setter
public class Payment implements Serializable {
  @SerializedName("Type")
  private PaymentType typeOfPayment;
  @SerializedName("Amount")
  private double amount;
  @SerializedName("TipAmount")
  private Double tipAmount;

  public Payment() {
  }

  public Payment(PaymentType typeOfPayment) {
    this.typeOfPayment = typeOfPayment;
  }
}
