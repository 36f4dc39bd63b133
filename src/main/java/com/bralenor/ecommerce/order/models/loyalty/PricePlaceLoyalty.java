package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The loyalty part of a priced or placed order.
 */
@Getter
@Setter
public class PricePlaceLoyalty implements Serializable {
  @SerializedName("LoyaltyCustomer")
  private boolean loyaltyCustomer;
  @SerializedName("BasePoints")
  private String basePoints;
  @SerializedName("BonusPoints")
  private String bonusPoints;
  @SerializedName("PendingPoints")
  private String pendingPoints;
  @SerializedName("AccountStatus")
  private String accountStatus;
  /** What the order earns (answers only; not sent). */
  @SerializedName("Earn")
  private Earn earn;
  /** What the order would earn once placed (answers only; not sent). */
  @SerializedName("Potential")
  private Potential potential;
  /** The order can earn points whatever its total (answers only; not sent). */
  @SerializedName("EligibleForPOE")
  private boolean eligibleForPOE;
  /** The rewards customer the order was credited to, as the service resolved it at place order. */
  @SerializedName("ResolvedCustomerId")
  private String resolvedCustomerId;
}
