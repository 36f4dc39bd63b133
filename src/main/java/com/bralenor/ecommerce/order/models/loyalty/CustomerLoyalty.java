package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The loyalty account of a customer (points and status), as the loyalty service returns it.
 */
@Getter
@Setter
public class CustomerLoyalty implements Serializable {
  @SerializedName("CustomerID")
  private String customerId;
  @SerializedName("AccountStatus")
  private String accountStatus;
  @SerializedName("Status")
  private String status;
  @SerializedName("Command")
  private String command;
  @SerializedName("VestedPointBalance")
  private int vestedPointBalance;
  @SerializedName("PendingPointBalance")
  private int pendingPointBalance;
  @SerializedName("BasePointExpirationDate")
  private String basePointExpirationDate;
  @SerializedName("LastActivityDate")
  private String lastActivityDate;
  @SerializedName("AutoEnrolled")
  private boolean autoEnrolled;
  /** The reward coupons the program offers the customer (LoyaltyCoupon's fields are their keys). */
  @SerializedName("LoyaltyCoupons")
  private List<LoyaltyCoupon> loyaltyCoupons;
}
