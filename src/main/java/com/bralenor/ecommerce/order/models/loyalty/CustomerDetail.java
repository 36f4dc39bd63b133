package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerDetail implements Serializable {
  @SerializedName("CustomerID")
  private String customerId;
  @SerializedName("FirstName")
  private String firstName;
  @SerializedName("LastName")
  private String lastName;
  @SerializedName("Email")
  private String email;
  /** A custom entry's value and code (e.g. the gluten-free crust reward: "1" when granted, with its coupon's code). */
  @SerializedName("Value")
  private String value;
  @SerializedName("Code")
  private String code;
}
