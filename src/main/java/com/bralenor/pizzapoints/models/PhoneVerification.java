package com.bralenor.pizzapoints.models;

import com.bralenor.pizzapoints.models.dto.AttributesDto;

import d.d.d.a.a_2;
import d.d.d.a.c_2;

/**
 * Each field carries a_2 and c_2; isVerified alone uses a_2(serialize = false), so keep that
 * setting if the field is renamed.
 */
public class PhoneVerification extends AttributesDto {

  @a_2
  @c_2("phoneNumber")
  private String phoneNumber;

  @a_2
  @c_2("promotionId")
  private String promotionId;

  @a_2
  @c_2("verificationToken")
  private String verificationToken;

  /**
   * A primitive boolean, so it reads false until it is set.
   */
  @a_2(serialize = false)
  @c_2("isVerified")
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
   * The parameter name differs from the field name, so the assignment needs no this prefix.
   */
  public void setVerified(boolean verified) {
    isVerified = verified;
  }
}
