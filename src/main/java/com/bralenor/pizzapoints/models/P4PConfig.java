/*
 * Serializable set of feature settings mapped from JSON by Gson, with one getter and one setter
 * per field and no logic beyond storing and returning values. The SerializedName key of every
 * annotated field equals the field name, so a field can be renamed in Java without changing the
 * JSON contract as long as the annotation string stays. Booleans default to false, ints to 0 and
 * Strings to null, which is also what a missing JSON key leaves behind. For Java serialization to
 * succeed, any List stored in the tip fields must itself be serializable.
 */
package com.bralenor.pizzapoints.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class P4PConfig implements Serializable {

  /**
   * Read as false when the key is absent, as every boolean here is, and nothing in this class
   * makes the other flags depend on it.
   */
  @SerializedName("p4pEnabled")
  private boolean p4pEnabled;

  @SerializedName("p4pConsecutiveImages")
  private int p4pConsecutiveImages;

  /**
   * Paired with p4pSubsequentAttemptThreshold; both are plain ints with no range check, and the
   * class never chooses between them, so callers pick which one applies.
   */
  @SerializedName("p4pFirstAttemptThreshold")
  private int p4pFirstAttemptThreshold;

  @SerializedName("p4pHomeBannerEnabled")
  private boolean p4pHomeBannerEnabled;

  @SerializedName("p4pHomeBannerFirstTimeEnabled")
  private boolean p4pHomeBannerFirstTimeEnabled;

  @SerializedName("p4pHomeCamIconEnabled")
  private boolean p4pHomeCamIconEnabled;

  /**
   * A missing key reads as 0, which cannot be told apart from an explicit 0 in the JSON.
   */
  @SerializedName("p4pModelVersion")
  private int p4pModelVersion;

  @SerializedName("p4pPizzaScannerMenuItemEnabled")
  private boolean p4pPizzaScannerMenuItemEnabled;

  /**
   * Like the other int thresholds, this accepts any value, including zero or negatives; no
   * validation happens on set or on read.
   */
  @SerializedName("p4pScanHelpThreshold")
  private int p4pScanHelpThreshold;

  @SerializedName("p4pScanTimeoutThreshold")
  private int p4pScanTimeoutThreshold;

  /**
   * null when absent, as is p4pShareTitle, and both getters return that null unchanged.
   */
  @SerializedName("p4pShareMessage")
  private String p4pShareMessage;

  @SerializedName("p4pShareTitle")
  private String p4pShareTitle;

  @SerializedName("p4pSubsequentAttemptThreshold")
  private int p4pSubsequentAttemptThreshold;

  @SerializedName("p4pUploadImageEnable")
  private boolean p4pUploadImageEnable;

  @SerializedName("p4pUserGateEnabled")
  private boolean p4pUserGateEnabled;

  /**
   * Unlike the fields above, the two tip lists carry no SerializedName annotation. Both stay null until their
   * setters are called, so callers must handle null.
   */
  private List<String> p4pTips;

  private List<String> p4pTipsEs;

  public int getP4pConsecutiveImages() {
    return p4pConsecutiveImages;
  }

  public int getP4pFirstAttemptThreshold() {
    return p4pFirstAttemptThreshold;
  }

  public int getP4pModelVersion() {
    return p4pModelVersion;
  }

  public int getP4pScanHelpThreshold() {
    return p4pScanHelpThreshold;
  }

  public int getP4pScanTimeoutThreshold() {
    return p4pScanTimeoutThreshold;
  }

  public String getP4pShareMessage() {
    return p4pShareMessage;
  }

  public String getP4pShareTitle() {
    return p4pShareTitle;
  }

  public int getP4pSubsequentAttemptThreshold() {
    return p4pSubsequentAttemptThreshold;
  }

  public List<String> getP4pTips() {
    return p4pTips;
  }

  public List<String> getP4pTipsEs() {
    return p4pTipsEs;
  }

  public boolean isP4pEnabled() {
    return p4pEnabled;
  }

  public boolean isP4pHomeBannerEnabled() {
    return p4pHomeBannerEnabled;
  }

  public boolean isP4pHomeBannerFirstTimeEnabled() {
    return p4pHomeBannerFirstTimeEnabled;
  }

  public boolean isP4pHomeCamIconEnabled() {
    return p4pHomeCamIconEnabled;
  }

  public boolean isP4pPizzaScannerMenuItemEnabled() {
    return p4pPizzaScannerMenuItemEnabled;
  }

  public boolean isP4pUploadImageEnable() {
    return p4pUploadImageEnable;
  }

  public boolean isP4pUserGateEnabled() {
    return p4pUserGateEnabled;
  }

  /**
   * Setters perform no checks, so a partly filled config is allowed and any field left unset keeps
   * its default.
   */
  public void setP4pConsecutiveImages(int p4pConsecutiveImages) {
    this.p4pConsecutiveImages = p4pConsecutiveImages;
  }

  public void setP4pEnabled(boolean p4pEnabled) {
    this.p4pEnabled = p4pEnabled;
  }

  public void setP4pFirstAttemptThreshold(int p4pFirstAttemptThreshold) {
    this.p4pFirstAttemptThreshold = p4pFirstAttemptThreshold;
  }

  public void setP4pHomeBannerEnabled(boolean p4pHomeBannerEnabled) {
    this.p4pHomeBannerEnabled = p4pHomeBannerEnabled;
  }

  public void setP4pHomeBannerFirstTimeEnabled(boolean p4pHomeBannerFirstTimeEnabled) {
    this.p4pHomeBannerFirstTimeEnabled = p4pHomeBannerFirstTimeEnabled;
  }

  public void setP4pHomeCamIconEnabled(boolean p4pHomeCamIconEnabled) {
    this.p4pHomeCamIconEnabled = p4pHomeCamIconEnabled;
  }

  public void setP4pModelVersion(int p4pModelVersion) {
    this.p4pModelVersion = p4pModelVersion;
  }

  public void setP4pPizzaScannerMenuItemEnabled(boolean p4pPizzaScannerMenuItemEnabled) {
    this.p4pPizzaScannerMenuItemEnabled = p4pPizzaScannerMenuItemEnabled;
  }

  public void setP4pScanHelpThreshold(int p4pScanHelpThreshold) {
    this.p4pScanHelpThreshold = p4pScanHelpThreshold;
  }

  public void setP4pScanTimeoutThreshold(int p4pScanTimeoutThreshold) {
    this.p4pScanTimeoutThreshold = p4pScanTimeoutThreshold;
  }

  public void setP4pShareMessage(String p4pShareMessage) {
    this.p4pShareMessage = p4pShareMessage;
  }

  public void setP4pShareTitle(String p4pShareTitle) {
    this.p4pShareTitle = p4pShareTitle;
  }

  public void setP4pSubsequentAttemptThreshold(int p4pSubsequentAttemptThreshold) {
    this.p4pSubsequentAttemptThreshold = p4pSubsequentAttemptThreshold;
  }

  /**
   * Stores the caller's list reference, so later changes to that list show through getP4pTips; the
   * same holds for setP4pTipsEs.
   */
  public void setP4pTips(List<String> p4pTips) {
    this.p4pTips = p4pTips;
  }

  public void setP4pTipsEs(List<String> p4pTipsEs) {
    this.p4pTipsEs = p4pTipsEs;
  }

  public void setP4pUploadImageEnable(boolean p4pUploadImageEnable) {
    this.p4pUploadImageEnable = p4pUploadImageEnable;
  }

  public void setP4pUserGateEnabled(boolean p4pUserGateEnabled) {
    this.p4pUserGateEnabled = p4pUserGateEnabled;
  }
}
