package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.exception.SDKConfigurationException;

import java.util.Locale;

import org.springframework.http.HttpHeaders;

/**
 * A Data Source for anything that connects over HTTP.
 * Specifies a method to get the full URL to a resource.
 */
public abstract class HttpDataSource {

    /**
     * Null until configured, either through the constructor or setRootURL. getURL refuses to build
     * any URL while it is null, so a data source may be created early and pointed at a server
     * later.
     */
    private String mRootURL;

    /**
     * Instantiates a new Data source.
     *
     * @param rootURL the base URL to configure the api to
     */

    public HttpDataSource(String rootURL) {
        // A null rootURL is accepted here. The failure only shows up when getURL is first called.
        this.mRootURL = rootURL;
    }

    /**
     * Abstract method to set the User-Agent header for the HTTP requester used by the data source
     *
     * @param userAgent the user agent string to include with all REST requests
     */

    public abstract void setUserAgent(String userAgent);

    /**
     * Adds the market and its language to the headers.
     *
     * @param h      the headers
     * @param market the market of the store you want to query
     * @param locale the custom locale, or null to use the market's locale
     */

    public void addMarketToHeader(HttpHeaders h, Market market, Locale locale) {
        // Every request needs a market to fill the market and language headers. A missing market
        // fails at once with IllegalStateException rather than sending a request without them.
        if (market == null) {
            throw new IllegalStateException("Market is not set");
        } else {
            // An explicit locale takes priority over the market's own locale. Only the language
            // part is sent: for example, a locale of en_GB sends "en", and so would en_US. A
            // market whose getLocale returns null would fail here.
            h.set("DPZ-Language", (locale == null) ? market.getLocale().getLanguage() : locale.getLanguage());
            // The market's enum constant name is sent as is, so renaming a Market constant changes
            // what the server receives.
            h.set("DPZ-Market", market.name());
        }
    }

    /**
     * Gets the URL from the HTTP Configured Root URL
     *
     * @param url the resource to add to the root URL
     * @return the full URL
     */
    public String getURL(String url) {
        // Only null is rejected. An empty root passes, and the result is just the relative path on
        // its own.
        if (mRootURL == null) {
            throw new SDKConfigurationException("The Http Data Source Root URL is empty, " +
                    "please take a look at the Power or OAuth data source configurations.");
        }
        return mRootURL.concat(url);
    }

    /**
     * Sets the SDK Root URL to which all relative URLs are added
     *
     * @param rootURL the root URL where the api is located
     */
    public void setRootURL(String rootURL) {
        // Replaces the root for every later getURL call on this instance. Passing null makes the
        // next getURL call throw SDKConfigurationException.
        this.mRootURL = rootURL;
    }

}
