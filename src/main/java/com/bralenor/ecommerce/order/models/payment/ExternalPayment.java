/*
 * A payment handled by an outside provider, named under the Provider key; the constructor sets its
 * type to EXTERNAL.
 */
package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExternalPayment extends Payment implements Serializable {
  @SerializedName("Provider")
  private String provider;

  public ExternalPayment() {
    setTypeOfPayment(PaymentType.EXTERNAL);
  }
}
