package com.bralenor.ecommerce.order.models.customer;

import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The customer an order is for: a guest or, as AuthorizedCustomer, a signed-in profile.
 */
@Getter
@Setter
public class Customer implements Serializable {
  @SerializedName("CustomerID")
  private String customerId;
  @SerializedName("FirstName")
  private String firstName;
  @SerializedName("LastName")
  private String lastName;
  @SerializedName("Email")
  private String email;
  @SerializedName("Phone")
  private String phone;
  @SerializedName("PhonePrefix")
  private String phonePrefix;
  @SerializedName("Extension")
  private String extension;
  @SerializedName("Password")
  private String password;
  @SerializedName("Loyalty")
  private CustomerLoyalty customerLoyalty;
}
