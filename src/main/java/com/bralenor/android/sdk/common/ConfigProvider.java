package com.bralenor.android.sdk.common;

import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.DebugPreferenceHelper;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.helper.SharedPreferencesHelper;
import com.google.gson.Gson;

/**
 * Where the older app's services are and the configuration it cached. Every root URL is the app's one server setting
 * (the system property app.server.url, as AppMarketSpecConfig reads it) unless the debug settings (config.PreferenceFragment)
 * hold another for that service. The configuration is the CDN's last answer, cached as JSON in the preferences.
 */
public final class ConfigProvider {

    private static final String SERVER_URL_PROPERTY = "app.server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";
    private static final String DEV_CDN_KEY = "prefs_key_debug_image_cdn";
    private static final String NEWS_FEED_PATH = "newsfeed";
    private static final String DEV_NEWS_FEED_PATH = "newsfeeddev";

    private ConfigProvider() {
    }

    private static String serverRoot() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    private static DebugPreferenceHelper debug() {
        return PreferenceProvider.getDebugPreferenceHelper();
    }

    /** The debug setting's URL when one is set, else the server root. */
    private static String root(String debugUrl) {
        return StringUtil.isBlank(debugUrl) ? serverRoot() : debugUrl;
    }

    public static String getRootURL() {
        return root(debug() == null ? null : debug().getPowerUrl());
    }

    public static String getApiRootURL() {
        return root(debug() == null ? null : debug().getApiUrl());
    }

    public static String getTrackerRootURL() {
        return root(debug() == null ? null : debug().getTrackerUrl());
    }

    public static String getAuthProxyRootURL() {
        return root(debug() == null ? null : debug().getAuthProxyUrl());
    }

    public static String getRetailRootURL() {
        return root(debug() == null ? null : debug().getRetailRootUrl());
    }

    public static String getConfigRootUrl() {
        return root(debug() == null ? null : debug().getConfigUrl());
    }

    public static String getWebURL() {
        return serverRoot();
    }

    public static String getCDNMobileBaseURL() {
        return getConfigRootUrl();
    }

    /** The retail services are the app's own (no debug URL set for them). */
    public static boolean isRetailRootUrlProd() {
        return debug() == null || StringUtil.isBlank(debug().getRetailRootUrl());
    }

    /** The debug settings' switch for the CDN's test folders. */
    public static boolean isDevCDNEnabled() {
        return debug() != null && debug().getBooleanValue(DEV_CDN_KEY, false);
    }

    /** The news feed's folder on the CDN (its test folder when the dev CDN is on). */
    public static String getNewsFeedPath() {
        return isDevCDNEnabled() ? DEV_NEWS_FEED_PATH : NEWS_FEED_PATH;
    }

    /** The card type the debug settings make stores refuse, or null. */
    public static CreditCardType getCreditCardsNotTakenByStores() {
        return cardType(debug() == null ? null : debug().getCreditCardNotAccepted());
    }

    /** The card type the debug settings make count as expired, or null. */
    public static CreditCardType getCreditCardsExpired() {
        return cardType(debug() == null ? null : debug().getCreditCardExpired());
    }

    private static CreditCardType cardType(String name) {
        if (StringUtil.isBlank(name)) {
            return null;
        }
        for (CreditCardType type : CreditCardType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    /** The configuration cached from the CDN, or null before the first one is stored. */
    public static ApplicationConfiguration getCachedConfiguration() {
        SharedPreferencesHelper preferences = PreferenceProvider.getPreferencesHelper();
        String json = preferences == null ? null : preferences.getApplicationConfigJson();
        return StringUtil.isBlank(json) ? null : new Gson().fromJson(json, ApplicationConfiguration.class);
    }
}
