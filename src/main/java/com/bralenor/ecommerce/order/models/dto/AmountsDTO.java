/*
 * Carries a set of monetary amounts as doubles, each bound by Gson to a capitalised JSON key;
 * nothing here derives one amount from another, so the sender must keep them consistent.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class AmountsDTO implements Serializable {

  /**
   * A key missing from the JSON leaves its amount at 0.0, which cannot be told apart from a real
   * zero.
   */
  @SerializedName("Adjustment")
  private double adjustment;
  @SerializedName("Bottle")
  private double bottle;
  @SerializedName("Customer")
  private double customer;
  @SerializedName("Discount")
  private double discount;
  @SerializedName("Menu")
  private double menu;
  @SerializedName("Net")
  private double net;
  @SerializedName("Payment")
  private double payment;
  @SerializedName("Surcharge")
  private double surcharge;
  @SerializedName("Tax")
  private double tax;
  @SerializedName("Tax1")
  private double tax1;
  @SerializedName("Tax2")
  private double tax2;

}
