package com.bralenor.mobile.sdk.android;

import android.app.Application;

import com.bralenor.mobile.sdk.DominosSDK;
import com.bralenor.mobile.sdk.data.DataProvider;
import com.bralenor.mobile.sdk.data.PersistableDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringOAuthDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource;
import com.bralenor.mobile.sdk.data.spring.SpringSiteLocatorDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringTrackerDataSource;
import com.bralenor.ecommerce.order.exception.SDKConfigurationException;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.util.StringUtil;

import org.c.e.a.l;

/**
 * This is an Application that can be extended by any Android Apps who wants to use the SDK.<br/>
 * Note that if you are planning to use your own application, your application will need to
 * extend this class.<br/>
 * <br/>
 * To set up the SDK, override {@link #getSDKInitialization()} to specify
 * developer credentials you were issued and any other configurations you
 * may have for the SDK.  See {@link com.bralenor.mobile.sdk.android.SDKInitialization} for more details.
 *
 */
public abstract class DominosApplication extends Application {

  /**
   * Package-private and held only in memory, so the customer kept by the data source set in
   * onCreate is lost when the process dies.
   */
  Customer mCustomer;
  private Session mSession;
  private SDKInitialization mSDKInitialization;

  // --------------------------------------------------
  // Setup.

  @Override
  public void onCreate() {
    // Super must run first; initialize() throws if the subclass configuration is missing or
    // incomplete, which aborts application start.
    super.onCreate();
    initialize();

    // Installed after initialize(), so a configuration error thrown there leaves no customer data
    // source registered.
    DataProvider.setCustomerDataSource(new PersistableDataSource<Customer>() {
      @Override
      public void persistEntity(Customer entity) {
        mCustomer = entity;
      }

      @Override
      public Customer getPersistedEntity() {
        return mCustomer;
      }
    });
  }

  /**
   * Lazily created; reinitialize() replaces it, so callers should not keep a Session across a
   * reinitialize.
   */
  public Session getSession() {
    if (mSession == null) {
      mSession = new Session();
    }
    return mSession;
  }

  /**
   * Re-reads getSDKInitialization() and overwrites every enabled data source; sources not enabled
   * this time keep their previous instances in DataProvider.
   */
  public void reinitialize() {
    initialize();
    // A fresh Session is made before logout so the logout acts on the new session rather than the
    // old one.
    mSession = new Session();
    // force logout
    DominosSDK.getManagerFactory().getCustomerManager(mSession).logout();
  }

  // --------------------------------------------------
  // Init.

  private void initialize() {
    // Called on every initialize, so the subclass may return a different configuration on
    // reinitialize.
    mSDKInitialization = getSDKInitialization();
    if (mSDKInitialization == null) {
      throw new SDKConfigurationException("No SDK Initialization found, please verify that your Application's getSDKInitialization() is appropriately configured.");
    }
    // Order matters only in that the first misconfigured source throws and the later ones are not
    // set up.
    if (mSDKInitialization.isPowerDataSourceNeeded()) {
      setUpPowerDataSource();
    }

    if (mSDKInitialization.isTrackerDataSourceNeeded()) {
      setUpTrackerDataSource();
    }

    if (mSDKInitialization.isOauthDataSourceNeeded()) {
      setUpOauthDataSource();
    }

    if (mSDKInitialization.isSiteLocatorDataSourceNeeded()) {
      setUpSiteLocatorDataSource();
    }
  }

  // --------------------------------------------------
  // Populate Data Sources.

  private void setUpSiteLocatorDataSource() {
    String siteLocatorRootUrl = mSDKInitialization.getSiteLocatorRootUrl();
    String userAgent = getUserAgent();

    // Verify that the RootURL exists.
    if (StringUtil.isEmpty(siteLocatorRootUrl)) {
      throw new IllegalStateException("Invalid RootURL for the SiteLocatorDataSource.");
    }

    // Each source gets its own getRestTemplate() call; with no configured template each gets a
    // separate new instance.
    SpringSiteLocatorDataSource dataSource = new SpringSiteLocatorDataSource(getRestTemplate(), siteLocatorRootUrl);
    dataSource.setUserAgent(userAgent);
    DataProvider.setSiteLocatorDataSource(dataSource);
  }

  private void setUpOauthDataSource() {
    String oauthRootUrl = mSDKInitialization.getOauthRootUrl();
    String clientId = mSDKInitialization.getClientId();
    String userAgent = getUserAgent();

    // Verify that the RootURL exists.
    if (StringUtil.isEmpty(oauthRootUrl)) {
      throw new IllegalStateException("Invalid RootURL for the OAuthDataSource.");
    }

    // Verify that the ClientId exists
    if (StringUtil.isEmpty(clientId)) {
      throw new IllegalStateException("Invalid ClientId for the OAuthDataSource.");
    }

    // The client key is always null here; only the client id comes from the configuration.
    SpringOAuthDataSource dataSource = new SpringOAuthDataSource(getRestTemplate(), oauthRootUrl, clientId, null);
    dataSource.setUserAgent(userAgent);
    DataProvider.setOAuthDataSource(dataSource);
  }

  private void setUpTrackerDataSource() {
    String trackerRootUrl = mSDKInitialization.getTrackerRootUrl();
    String userAgent = getUserAgent();

    // Verify that the RootURL exists.
    if (StringUtil.isEmpty(trackerRootUrl)) {
      throw new IllegalStateException("Invalid RootURL for the TrackerDataSource");
    }
    SpringTrackerDataSource dataSource = new SpringTrackerDataSource(getRestTemplate(), trackerRootUrl);
    dataSource.setUserAgent(userAgent);
    DataProvider.setTrackerSource(dataSource);
  }

  private void setUpPowerDataSource() {
    String powerRootUrl = mSDKInitialization.getPowerRootUrl();
    String sourceOrgUri = mSDKInitialization.getSourceOrgUri();
    String userAgent = getUserAgent();

    // Verify that the RootURL exists.
    if (StringUtil.isEmpty(powerRootUrl)) {
      throw new IllegalStateException("Invalid RootURL for the PowerDataSource.");
    }

    // Verify that the sourceOrgUri exists
    if (StringUtil.isEmpty(sourceOrgUri)) {
      throw new IllegalStateException("Invalid SourceOrgURI for the PowerDataSource");
    }

    // The source org URI is stored on the global configuration, not on the data source, so the
    // last power setup wins.
    SpringPowerDataSource dataSource = new SpringPowerDataSource(getRestTemplate(), powerRootUrl);
    dataSource.setUserAgent(userAgent);
    DominosSDK.getConfiguration().setSourceOrgURI(sourceOrgUri);
    DataProvider.setPowerDataSource(dataSource);
  }

  // --------------------------------------------------
  // Utility.

  private String getUserAgent() {
    // Shared by all data sources; an empty user agent fails setup of whichever source is built
    // first.
    String userAgent = mSDKInitialization.getUserAgent();
    if (StringUtil.isEmpty(userAgent)) {
      throw new IllegalStateException("No UserAgent set. " +
          "Please verify that your Application's getSDKInitialization() is appropriately configured.");
    }
    return userAgent;
  }

  /**
   * Falls back to a default-constructed template when none is configured.
   */
  private l getRestTemplate() {
    l restTemplate = mSDKInitialization.getRestTemplate();
    if (restTemplate == null) {
      restTemplate = new l();
    }

    return restTemplate;
  }

  // --------------------------------------------------
  // Wrap Up.

  /**
   * Implement to provide your developer credentials and any other configurations you wish.
   *
   * @return SDKInitialization that contains the configurations.
   */
  public abstract SDKInitialization getSDKInitialization();
}
