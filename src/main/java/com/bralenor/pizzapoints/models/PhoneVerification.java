/*
 * Carries a phone number, promotion id, verification token and verified flag as a Gson-mapped
 * object extending AttributesDto. Expose only takes effect when Gson is built to exclude fields
 * without it; with that setting, isVerified is read from JSON but never written back out.
 */
package com.bralenor.pizzapoints.models;

import com.bralenor.pizzapoints.models.dto.AttributesDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field carries Expose and SerializedName; isVerified alone uses Expose(serialize = false), so keep that
 * setting if the field is renamed.
 */
public class PhoneVerification extends AttributesDto {

  @Expose
  @SerializedName("phoneNumber")
  private String phoneNumber;

  @Expose
  @SerializedName("promotionId")
  private String promotionId;

  @Expose
  @SerializedName("verificationToken")
  private String verificationToken;

  @Expose(serialize = false)
  @SerializedName("isVerified")
  private boolean isVerified;

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public String getVerificationToken() {
    return verificationToken;
  }

  public boolean isVerified() {
    return isVerified;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  public void setVerificationToken(String verificationToken) {
    this.verificationToken = verificationToken;
  }

  /**
   * The setter name drops the "is" prefix while the field keeps it; both refer to the same flag.
   */
  public void setVerified(boolean verified) {
    isVerified = verified;
  }
}
