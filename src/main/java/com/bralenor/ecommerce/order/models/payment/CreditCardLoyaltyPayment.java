package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A card saved with a captcha check, with the loyalty points the save earned.
 */
@Getter
@Setter
public class CreditCardLoyaltyPayment extends CreditCardPayment implements Serializable {
  @Expose
  @SerializedName("PointsEarned")
  private int pointsEarned;
}
