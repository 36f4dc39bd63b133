package com.bralenor.mobile.sdk.data;

import com.bralenor.mobile.sdk.DominosSDK;
import com.bralenor.ecommerce.order.exception.SDKConfigurationException;
import com.bralenor.mobile.sdk.models.Market;

import org.c.c.f;

/**
 * Base class for all HTTP data source implementations.
 */
public abstract class HttpDataSource {

  private String mRootURL;

  /**
   * The root URL is not checked here; a null value only fails later in getURL.
   */
  public HttpDataSource(String rootURL) {
    mRootURL = rootURL;
  }

  /**
   * Set the Root URL.
   */
  public void setRootURL(String rootURL) {
    mRootURL = rootURL;
  }

  /**
   * Get a URL with the root URL as the base.
   */
  public String getURL(String urlSpecial) {
    // Only null is rejected; an empty root URL passes and yields just the suffix.
    if (mRootURL == null) {
      throw new SDKConfigurationException("The Http Data Source Root URL is empty, please take a look at the Power or OAuth data source configurations.");
    }
    return mRootURL.concat(urlSpecial);
  }

  /**
   * Sets up the headers necessary for power Data Source calls.
   *
   * @param headers The headers to be updated with information required for a power call
   */
  protected void addMarketToHeader(f headers) {

    // Requires the market to be set on the global configuration before any call that adds these
    // headers.
    Market market = DominosSDK.getConfiguration().getMarket();
    if (market == null) {
      throw new SDKConfigurationException("Client should set its market, Market is null while attempting to add market and language to power call as header.");
    }
    headers.set("DPZ-Language", market.getLanguage());
    headers.set("DPZ-Market", market.getMarket());
  }

  /**
   * This will be set by the DominosApplication.initialize.
   */
  public abstract void setUserAgent(String userAgent);
}
