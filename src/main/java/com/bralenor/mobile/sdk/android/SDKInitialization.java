package com.bralenor.mobile.sdk.android;

import org.springframework.web.client.RestTemplate;

/**
 * This SDKInitialization is currently for those who wish to specify the various
 * configurations the SDK data sources require.<br/>
 * <br/>
 * SDKInitialization allows the setup of the SDK's data sources (power, oauth, tracker, site locator).<br/>
 * <br/>
 * You will need to additionally provide your requestor agent and optionally a RestTemplate to be used
 * with your data sources.
 *
 */
public class SDKInitialization {

  /**
   * Optional; null means each data source builds its own default.
   */
  private RestTemplate restTemplate;
  private String oauthRootUrl;
  private String clientId;
  private String userAgent;
  private String siteLocatorRootUrl;
  private String trackerRootUrl;
  private String sourceOrgUri;
  private String powerRootUrl;
  /**
   * Each flag is set only by its matching setter and never cleared, so calling a setter even with
   * null values enables that source and makes application start throw.
   */
  private boolean isPowerDataSourceNeeded;
  private boolean isTrackerDataSourceNeeded;
  private boolean isOauthDataSourceNeeded;
  private boolean isSiteLocatorDataSourceNeeded;

  // --------------------------------------------------
  // Setter Methods.

  /**
   * Sets up the Power Data Source.  This is needed if you wish to
   * place orders and perform customer authorized calls.
   *
   * @param powerRootUrl The URL of the endpoint to hit.
   * @param sourceOrgUri The organization identifier you are given by Dominos.
   */
  public void setPowerDataSource(String powerRootUrl, String sourceOrgUri) {
    // Both values are required later; an empty one makes DominosApplication throw at start.
    isPowerDataSourceNeeded = true;
    this.powerRootUrl = powerRootUrl;
    this.sourceOrgUri = sourceOrgUri;
  }

  /**
   * Sets up the OAuth Data Source.
   *
   * @param oauthRootUrl The URL of the endpoint to hit.
   * @param clientId     The client identifier for the OAuth data source.
   */
  public void setOAuthDataSource(String oauthRootUrl, String clientId) {
    // Empty root URL or client id makes DominosApplication throw at start.
    isOauthDataSourceNeeded = true;
    this.oauthRootUrl = oauthRootUrl;
    this.clientId = clientId;
  }

  /**
   * Sets up the Site Locator Data Source.  This is needed if you wish to
   * display campus stores rather than normal case stores in your app.
   *
   * @param siteLocatorRootUrl The URL of the endpoint to hit.
   */
  public void setSiteLocatorDataSource(String siteLocatorRootUrl) {
    isSiteLocatorDataSourceNeeded = true;
    this.siteLocatorRootUrl = siteLocatorRootUrl;
  }

  /**
   * Sets up the Order Tracker Data Source.  This is needed if you wish to track
   * previously ordered orders.
   *
   * @param trackerRootUrl The URL of the endpoint to hit.
   */
  public void setTrackerDataSource(String trackerRootUrl) {
    isTrackerDataSourceNeeded = true;
    this.trackerRootUrl = trackerRootUrl;
  }

  /**
   * Sets the user agent to be used with requests to the data sources.
   *
   * @param userAgent The user agent to use.
   */
  public void setUserAgent(String userAgent) {
    // Required whenever any data source is enabled, even though it has no flag of its own.
    this.userAgent = userAgent;
  }

  /**
   * Sets the default RestTemplate to be used with data sources.
   *
   * @param restTemplate The RestTemplate to use.
   */
  public void setRestTemplate(RestTemplate restTemplate) {
    this.restTemplate = restTemplate;
  }

  // --------------------------------------------------
  // Getter Methods.

  public RestTemplate getRestTemplate() {
    return restTemplate;
  }

  public String getOauthRootUrl() {
    return oauthRootUrl;
  }

  public String getClientId() {
    return clientId;
  }

  public String getUserAgent() {
    return userAgent;
  }

  public String getSiteLocatorRootUrl() {
    return siteLocatorRootUrl;
  }

  public String getTrackerRootUrl() {
    return trackerRootUrl;
  }

  public String getSourceOrgUri() {
    return sourceOrgUri;
  }

  public String getPowerRootUrl() {
    return powerRootUrl;
  }

  public boolean isPowerDataSourceNeeded() {
    return isPowerDataSourceNeeded;
  }

  public boolean isSiteLocatorDataSourceNeeded() {
    return isSiteLocatorDataSourceNeeded;
  }

  public boolean isTrackerDataSourceNeeded() {
    return isTrackerDataSourceNeeded;
  }

  public boolean isOauthDataSourceNeeded() {
    return isOauthDataSourceNeeded;
  }
}
