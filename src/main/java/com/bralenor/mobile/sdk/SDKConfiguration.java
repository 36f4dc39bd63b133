/*
 * Holds the SDK settings as plain mutable fields with defaults, read and written through getters
 * and setters. Setters store whatever they are given, with no validation and no synchronization.
 * DominosSDK keeps one static instance, created with these defaults and replaceable through
 * setConfiguration, so every reader of that instance sees the same values.
 */
package com.bralenor.mobile.sdk;

import com.bralenor.ecommerce.market.Market;

import java.util.Locale;

/**
 *
 * Encapsulates configuration details for the SDK. The configuration values are "pushed" from the app (which
 * is responsible for determining them).
 *
 */
public final class SDKConfiguration {

  /**
   * Defaults to an empty string rather than null, though setSourceOrgURI can still store null.
   */
  private String mSourceOrgURI = "";
  private boolean mStoreMenuLoadingEnabled = true;
  private boolean mHistoryFetchOnPlaceOrderEnabled = true;
  private boolean mLoyaltyEnabled = true;
  private boolean mLoyaltyAvailable = true;
  private boolean mHistoryFetchOnLoginEnabled = true;
  private boolean mCreditCardOrdersAccepted = true;
  /**
   * The only boolean that defaults to false; the other seven flags start true.
   */
  private boolean mFutureOrderEnabled = false;
  private boolean mVerifyDeliveryStoreForHistoricalOrders = true;
  /**
   * Defaults to 2; setGiftCardQuantityLimit accepts any int, including zero or negative values.
   */
  private int mGiftCardQuantityLimit = 2;

  /**
   * Null until setMarket is called, so getMarket can return null.
   */
  private Market mMarket;
  /**
   * Defaults to Locale.US, not the device's default locale.
   */
  private Locale mLocale = Locale.US;

  public String getSourceOrgURI() {
    return mSourceOrgURI;
  }

  public void setSourceOrgURI(String sourceOrgURI) {
    mSourceOrgURI = sourceOrgURI;
  }

  public boolean isStoreMenuLoadingEnabled() {
    return mStoreMenuLoadingEnabled;
  }

  public void setStoreMenuLoadingEnabled(boolean storeMenuFetchEnabled) {
    mStoreMenuLoadingEnabled = storeMenuFetchEnabled;
  }

  public boolean isHistoryFetchOnPlaceOrderEnabled() {
    return mHistoryFetchOnPlaceOrderEnabled;
  }

  public void setHistoryFetchOnPlaceOrderEnabled(boolean historyFetchOnPlaceOrderEnabled) {
    mHistoryFetchOnPlaceOrderEnabled = historyFetchOnPlaceOrderEnabled;
  }

  public boolean isLoyaltyEnabled() {
    return mLoyaltyEnabled;
  }

  public void setLoyaltyEnabled(boolean loyaltyEnabled) {
    mLoyaltyEnabled = loyaltyEnabled;
  }

  public boolean isLoyaltyAvailable() {
    return mLoyaltyAvailable;
  }

  /**
   * The parameter has the same name as the field, so "this." is needed to assign the field rather
   * than the parameter itself.
   */
  public void setLoyaltyAvailable(boolean mLoyaltyAvailable) {
    this.mLoyaltyAvailable = mLoyaltyAvailable;
  }

  public boolean isHistoryFetchOnLoginEnabled() {
    return mHistoryFetchOnLoginEnabled;
  }

  public void setHistoryFetchOnLoginEnabled(boolean historyFetchOnLoginEnabled) {
    mHistoryFetchOnLoginEnabled = historyFetchOnLoginEnabled;
  }

  public boolean isCreditCardOrdersAccepted() {
    return mCreditCardOrdersAccepted;
  }

  public void setCreditCardOrdersAccepted(boolean creditCardOrdersAccepted) {
    mCreditCardOrdersAccepted = creditCardOrdersAccepted;
  }

  public boolean isFutureOrderEnabled() {
    return mFutureOrderEnabled;
  }

  public void setFutureOrderEnabled(boolean futureOrderEnabled) {
    mFutureOrderEnabled = futureOrderEnabled;
  }

  public boolean isVerifyDeliveryStoreForHistoricalOrders() {
    return mVerifyDeliveryStoreForHistoricalOrders;
  }

  public void setVerifyDeliveryStoreForHistoricalOrders(boolean verifyDeliveryStoreForHistoricalOrders) {
    mVerifyDeliveryStoreForHistoricalOrders = verifyDeliveryStoreForHistoricalOrders;
  }

  public Locale getLocale() {
    return mLocale;
  }

  public void setLocale(Locale locale) {
    mLocale = locale;
  }

  public int getGiftCardQuantityLimit() {
    return mGiftCardQuantityLimit;
  }

  public void setGiftCardQuantityLimit(int giftCardQuantityLimit) {
    mGiftCardQuantityLimit = giftCardQuantityLimit;
  }

  public Market getMarket() {
    return mMarket;
  }

  public void setMarket(Market market) {
    mMarket = market;
  }

}
