/*
 * Holds one process-wide instance of each SDK data source in static fields. Setters install or
 * replace a source, and each getter either returns it or throws SDKConfigurationException when
 * none is set. Every source must therefore be installed before its first use; DominosApplication
 * does this from onCreate and initialize.
 */
package com.bralenor.mobile.sdk.data;

import com.bralenor.ecommerce.order.exception.SDKConfigurationException;
import com.bralenor.ecommerce.order.models.customer.Customer;

/**
 * This class provides the various data sources used by the SDK.
 */
public enum DataProvider {
  /**
   * The empty constant list means the enum has no instances, so it acts only as a holder for
   * static members.
   */
  ;

  /**
   * Each field starts as null and stays null until its setter runs; the matching getter checks for
   * that null.
   */
  private static OAuthDataSource mOAuthDataSource;
  private static PowerDataSource mPowerDataSource;
  private static PersistableDataSource<Customer> mCustomerDataSource;
  private static TrackerDataSource mTrackerSource;
  private static SiteLocatorDataSource mSiteLocatorDataSource;
  private static UpsellDataSource mUpsellDataSource;

  public static OAuthDataSource getOAuthDataSource() {
    // Throws a configuration error instead of returning null, so callers never need their own null
    // check.
    if (mOAuthDataSource == null) {
      throw new SDKConfigurationException("The OAuth Data Source is not set, see the SDK's DataProvider for more information.");
    }
    return mOAuthDataSource;
  }

  /**
   * Replaces any earlier source. Passing null makes the getter throw again.
   */
  public static void setOAuthDataSource(OAuthDataSource dataSource) {
    mOAuthDataSource = dataSource;
  }

  public static PowerDataSource getPowerDataSource() {
    if (mPowerDataSource == null) {
      throw new SDKConfigurationException("The Power Data Source is not set, see the SDK's DataProvider for more information.");
    }
    return mPowerDataSource;
  }

  public static void setPowerDataSource(PowerDataSource dataSource) {
    mPowerDataSource = dataSource;
  }

  /**
   * The customer source is a persistence hook, not an HTTP client; it stores and returns a single
   * Customer.
   */
  public static PersistableDataSource<Customer> getCustomerDataSource() {
    if (mCustomerDataSource == null) {
      throw new SDKConfigurationException("The Customer Data Source is not set, see the SDK's DataProvider for more information.");
    }
    return mCustomerDataSource;
  }

  public static void setCustomerDataSource(PersistableDataSource<Customer> dataSource) {
    mCustomerDataSource = dataSource;
  }

  public static TrackerDataSource getTrackerSource() {
    if (mTrackerSource == null) {
      throw new SDKConfigurationException("The Tracker Data Source is not set, see the SDK's DataProvider for more information");
    }
    return mTrackerSource;
  }

  public static void setTrackerSource(TrackerDataSource dataSource) {
    mTrackerSource = dataSource;
  }

  public static SiteLocatorDataSource getSiteLocatorDataSource() {
    if (mSiteLocatorDataSource == null) {
      throw new SDKConfigurationException("The site locator Data Source is not set, see the SDK's DataProvider for more information");
    }
    return mSiteLocatorDataSource;
  }

  public static void setSiteLocatorDataSource(SiteLocatorDataSource siteLocatorDataSource) {
    mSiteLocatorDataSource = siteLocatorDataSource;
  }

  public static UpsellDataSource getUpsellDataSource() {
    if (mUpsellDataSource == null) {
      throw new SDKConfigurationException("The Upsell Data Source is not set, see the SDK's DataProvider for more information");
    }
    return mUpsellDataSource;
  }

  public static void setUpsellDataSource(UpsellDataSource dataSource) {
    mUpsellDataSource = dataSource;
  }
}
