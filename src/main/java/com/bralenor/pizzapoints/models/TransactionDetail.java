/*
 * One points transaction mapped from JSON and Serializable: a point count, a status enum, and
 * expiration and transaction times kept as unparsed Strings.
 */
package com.bralenor.pizzapoints.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionDetail implements Serializable {

  /**
   * Gson maps JSON strings to these names exactly; an unrecognised value leaves pointStatus null,
   * so callers must handle null as well as the three constants.
   */
  public enum PointStatus {
    PENDING,
    ACTIVE,
    INACTIVE
  }

  @SerializedName("expirationOn")
  private String expirationOn;

  @SerializedName("pointStatus")
  private PointStatus pointStatus;

  /**
   * Reads as 0 when the key is absent; no sign or range check is applied.
   */
  @SerializedName("points")
  private int points;

  /**
   * Stored as received with no parsing, as expirationOn is, so comparing or formatting times is
   * left to callers.
   */
  @SerializedName("transactionDateTime")
  private String transactionDateTime;

  //region Getter/Setter methods
  public String getExpirationOn() {
    return expirationOn;
  }

  public PointStatus getPointStatus() {
    return pointStatus;
  }

  public int getPoints() {
    return points;
  }

  public String getTransactionDateTime() {
    return transactionDateTime;
  }

  public void setExpirationOn(String expirationOn) {
    this.expirationOn = expirationOn;
  }

  public void setPointStatus(PointStatus pointStatus) {
    this.pointStatus = pointStatus;
  }

  public void setPoints(int points) {
    this.points = points;
  }

  public void setTransactionDateTime(String transactionDateTime) {
    this.transactionDateTime = transactionDateTime;
  }
  //endregion
}
