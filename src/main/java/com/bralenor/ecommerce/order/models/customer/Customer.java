package com.bralenor.ecommerce.order.models.customer;

import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The customer an order is for: a guest or, as AuthorizedCustomer, a signed-in profile. The profile fields are marked
 * Expose: they are what a save sends (Gsons.SAVE_CUSTOMER_GSON writes only those).
 */
@Getter
@Setter
public class Customer implements Serializable {
  @Expose
  @SerializedName("CustomerID")
  private String customerId;
  @Expose
  @SerializedName("FirstName")
  private String firstName;
  @Expose
  @SerializedName("LastName")
  private String lastName;
  @Expose
  @SerializedName("Email")
  private String email;
  /** A new e-mail address the customer asked for, waiting for the customer to confirm it (the profile keeps the old one till then). */
  @SerializedName("EmailRequested")
  private String emailRequested;
  @Expose
  @SerializedName("Phone")
  private String phone;
  @Expose
  @SerializedName("PhonePrefix")
  private String phonePrefix;
  @Expose
  @SerializedName("PhoneAB")
  private String phoneAB;
  @Expose
  @SerializedName("Extension")
  private String extension;
  @Expose
  @SerializedName("Password")
  private String password;
  @SerializedName("Loyalty")
  private CustomerLoyalty customerLoyalty;
  /** Consents the sign-up forms set when a profile is created. */
  @Expose
  @SerializedName("AgreeToTermsOfUse")
  private boolean agreeToTermsOfUse;
  @Expose
  @SerializedName("Age13OrOlder")
  private boolean age13OrOlder;
  /** Where a loyalty enrolment came from (the screen's tag and the app's origin), sent with the enrolment. */
  @Expose
  @SerializedName("EnrollmentSourceTag")
  private String enrollmentSourceTag;
  @Expose
  @SerializedName("EnrollmentSourceOrgUri")
  private String enrollmentSourceOrgUri;
}
