/*
 * Extends Customer with a signed-in customer's profile data, which Gson reads and writes under the
 * SerializedName keys; Lombok generates the accessors.
 */
package com.bralenor.ecommerce.order.models.customer;

import com.bralenor.ecommerce.order.models.order.EasyOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalProducts;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A signed-in customer: the profile with its token, saved addresses, cards and order history.
 */
@Getter
@Setter
public class AuthorizedCustomer extends Customer implements Serializable {
  @Expose
  @SerializedName("Addresses")
  private List<CustomerAddress> addresses;
  @Expose
  @SerializedName("BirthDate")
  private String birthDate;
  @Expose
  @SerializedName("Gender")
  private String gender;
  /**
   * The opt-in flags are primitive booleans, so a key missing from the JSON leaves them false.
   */
  @Expose
  @SerializedName("EmailOptIn")
  private boolean emailOptIn;
  @Expose
  @SerializedName("SmsOptIn")
  private boolean smsOptIn;
  /** The vehicle saved with the customer's last carside order. */
  @Expose
  @SerializedName("Vehicle")
  private com.bralenor.ecommerce.order.models.order.Vehicle vehicle;
  @Expose
  @SerializedName("SmsPhone")
  private String smsPhone;
  /**
   * The fields from here on carry neither Expose nor SerializedName. A Gson that requires Expose
   * leaves them out, while a plain Gson uses the Java field names as keys.
   */
  private OAuthToken oauthToken;
  private List<String> authorizationScope;
  private String clientID;
  private List<CreditCardPayment> creditCardList;
  private List<HistoricalOrder> historicalOrderList;
  private EasyOrder easyOrder;
  private HistoricalProducts historicalProducts;
}
