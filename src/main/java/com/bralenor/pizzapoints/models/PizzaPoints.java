/*
 * Points record mapped from JSON and extending AttributesDto: identity fields, promotion and
 * capacity ids, a phone-verification flag, a status enum and two detail lists. Getters return the
 * stored references, so a list handed back is the same instance held here, and it is null when the
 * key was absent. No method derives anything; every value comes straight from JSON or a setter.
 */
package com.bralenor.pizzapoints.models;

import com.bralenor.pizzapoints.models.dto.AttributesDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PizzaPoints extends AttributesDto {

  /**
   * Gson matches JSON strings to these constant names exactly; an unrecognised string leaves
   * pointsAvailableStatus null rather than throwing, so callers must handle null as well as the
   * four constants.
   */
  public enum PointsAvailableStatus {
    OK,
    CAP_LIMIT_EXCEEDED,
    WEEKLY_LIMIT_EXCEEDED,
    LIFETIME_LIMIT_EXCEEDED
  }

  /**
   * false when the key is absent, which cannot be told apart from an explicit false.
   */
  @SerializedName("phoneVerification")
  private boolean phoneVerification;

  @SerializedName("id")
  private String id;

  @SerializedName("emailAddress")
  private String emailAddress;

  @SerializedName("promotionId")
  private String promotionId;

  @SerializedName("loyaltyActivityDetails")
  private List<LoyaltyActivityDetail> loyaltyActivityDetails;

  @SerializedName("capacityId")
  private String capacityId;

  @SerializedName("pointsAvailableStatus")
  private PointsAvailableStatus pointsAvailableStatus;

  /**
   * Kept as a raw String; no date or number parsing happens here, so any format checks fall to
   * callers.
   */
  @SerializedName("capAt")
  private String capAt;

  @SerializedName("transactionDetails")
  private List<TransactionDetail> transactionDetails;

  //region Getter/Setter methods
  public String getCapAt() {
    return capAt;
  }

  public String getCapacityId() {
    return capacityId;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public String getId() {
    return id;
  }

  public List<LoyaltyActivityDetail> getLoyaltyActivityDetails() {
    return loyaltyActivityDetails;
  }

  public PointsAvailableStatus getPointsAvailableStatus() {
    return pointsAvailableStatus;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public List<TransactionDetail> getTransactionDetails() {
    return transactionDetails;
  }

  public boolean isPhoneVerification() {
    return phoneVerification;
  }

  public void setCapAt(String capAt) {
    this.capAt = capAt;
  }

  public void setCapacityId(String capacityId) {
    this.capacityId = capacityId;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Keeps the caller's list itself, so later edits to it show through getLoyaltyActivityDetails;
   * setTransactionDetails behaves the same way.
   */
  public void setLoyaltyActivityDetails(
      List<LoyaltyActivityDetail> loyaltyActivityDetails) {
    this.loyaltyActivityDetails = loyaltyActivityDetails;
  }

  public void setPhoneVerification(boolean phoneVerification) {
    this.phoneVerification = phoneVerification;
  }

  public void setPointsAvailableStatus(
      PointsAvailableStatus pointsAvailableStatus) {
    this.pointsAvailableStatus = pointsAvailableStatus;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  public void setTransactionDetails(List<TransactionDetail> transactionDetails) {
    this.transactionDetails = transactionDetails;
  }
  //endregion
}
