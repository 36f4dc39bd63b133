/*
 * Points totals and identifiers for a promotion, mapped from JSON and extending AttributesDto. The
 * six int point fields default to 0 when absent, so 0 cannot be told apart from a missing key.
 * Because promotionId alone is exposed, a Gson instance built to exclude fields without Expose
 * reads and writes only that field, while a default Gson handles every annotated field.
 */
package com.bralenor.pizzapoints.models;

import com.bralenor.pizzapoints.models.dto.AttributesDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Promotion extends AttributesDto {

  @SerializedName("bonusPoints")
  private int bonusPoints;

  /**
   * The point fields are not tied together by any arithmetic here; totalPoints is stored as
   * received, not computed from basePoints plus bonusPoints.
   */
  @SerializedName("basePoints")
  private int basePoints;

  @SerializedName("redemptionPoints")
  private int redemptionPoints;

  @SerializedName("pendingPoints")
  private int pendingPoints;

  /**
   * Set independently of pendingPoints, and the two are never compared or combined in this class.
   */
  @SerializedName("pendingBalance")
  private int pendingBalance;

  @SerializedName("totalPoints")
  private int totalPoints;

  @SerializedName("id")
  private String id;

  /**
   * Only promotionId carries Expose in this class.
   */
  @Expose
  @SerializedName("promotionId")
  private String promotionId;

  @SerializedName("loyaltyActivityDetails")
  private List<LoyaltyActivityDetail> loyaltyActivityDetails;

  @SerializedName("transactionDetails")
  private List<TransactionDetail> transactionDetails;

  @SerializedName("dominosTransactionId")
  private String dominosTransactionId;

  /**
   * Unlike every other field here, jwtHeader has no SerializedName annotation. It stays null until
   * setJwtHeader is called.
   */
  private String jwtHeader;

  //region Getter/Setter methods
  public int getBasePoints() {
    return basePoints;
  }

  public int getBonusPoints() {
    return bonusPoints;
  }

  public String getDominosTransactionId() {
    return dominosTransactionId;
  }

  public String getId() {
    return id;
  }

  public String getJwtHeader() {
    return jwtHeader;
  }

  public List<LoyaltyActivityDetail> getLoyaltyActivityDetails() {
    return loyaltyActivityDetails;
  }

  public int getPendingBalance() {
    return pendingBalance;
  }

  public int getPendingPoints() {
    return pendingPoints;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public int getRedemptionPoints() {
    return redemptionPoints;
  }

  public int getTotalPoints() {
    return totalPoints;
  }

  public List<TransactionDetail> getTransactionDetails() {
    return transactionDetails;
  }

  public void setBasePoints(int basePoints) {
    this.basePoints = basePoints;
  }

  public void setBonusPoints(int bonusPoints) {
    this.bonusPoints = bonusPoints;
  }

  public void setDominosTransactionId(String dominosTransactionId) {
    this.dominosTransactionId = dominosTransactionId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setJwtHeader(String jwtHeader) {
    this.jwtHeader = jwtHeader;
  }

  /**
   * Keeps the caller's list itself, so later edits to it show through getLoyaltyActivityDetails;
   * setTransactionDetails behaves the same way.
   */
  public void setLoyaltyActivityDetails(
      List<LoyaltyActivityDetail> loyaltyActivityDetails) {
    this.loyaltyActivityDetails = loyaltyActivityDetails;
  }

  public void setPendingBalance(int pendingBalance) {
    this.pendingBalance = pendingBalance;
  }

  public void setPendingPoints(int pendingPoints) {
    this.pendingPoints = pendingPoints;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  public void setRedemptionPoints(int redemptionPoints) {
    this.redemptionPoints = redemptionPoints;
  }

  public void setTotalPoints(int totalPoints) {
    this.totalPoints = totalPoints;
  }

  public void setTransactionDetails(List<TransactionDetail> transactionDetails) {
    this.transactionDetails = transactionDetails;
  }
  //endregion
}
