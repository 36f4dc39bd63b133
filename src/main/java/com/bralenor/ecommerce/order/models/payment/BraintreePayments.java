package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Base of the wallet payments that go through Braintree (PayPal, Venmo).
 */
@Getter
@Setter
public class BraintreePayments extends Payment implements Serializable {
  @SerializedName("Token")
  private String token;
  @SerializedName("DeviceData")
  private String deviceData;
  @SerializedName("PostalCode")
  private String postalCode;
}
