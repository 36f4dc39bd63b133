/*
 * Reads debug settings from the SharedPreferences passed in at construction. Each named getter
 * looks up one fixed key through getStringValue, which returns null when the key is not stored.
 * remove and clear edit the same store with apply, so later reads see the change at once while the
 * disk write finishes in the background.
 */
package com.bralenor.helper;

import android.content.SharedPreferences;

/**
 * Wraps the debug settings' SharedPreferences ("DebugPreferences", written by the debug preference screen,
 * config.PreferenceFragment): the server URLs and test values set there, each read under the key of its preference.
 */
public class DebugPreferenceHelper {

    private static final String POWER_URL = "prefs_power_url";
    private static final String RETAIL_ROOT_URL = "prefs_retail_server_url";
    private static final String CONFIG_URL = "prefs_config_url";
    private static final String API_URL = "prefs_api_server_url";
    private static final String TRACKER_URL = "prefs_tracker_server_url";
    private static final String AUTH_PROXY_URL = "prefs_auth_proxy_server_url";
    /**
     * Read as strings through getStringValue, so a value stored here as a boolean makes getString
     * throw ClassCastException.
     */
    private static final String CREDIT_CARD_EXPIRED = "prefs_credit_card_expired";
    private static final String CREDIT_CARD_NOT_ACCEPTED = "prefs_credit_not_accepted";

    private final SharedPreferences settings;

    public DebugPreferenceHelper(SharedPreferences settings) {
        this.settings = settings;
    }

    public String getStringValue(String key) {
        // The null default means callers must treat null as "not set" and fall back to their own
        // value.
        return settings.getString(key, null);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        // Returns defaultValue only when the key is absent.
        return settings.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return settings.contains(key);
    }

    public void remove(String key) {
        settings.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this store, including all the URLs above, not just the ones named
        // here.
        settings.edit().clear().apply();
    }

    public String getPowerUrl() {
        return getStringValue(POWER_URL);
    }

    public String getRetailRootUrl() {
        return getStringValue(RETAIL_ROOT_URL);
    }

    public String getConfigUrl() {
        return getStringValue(CONFIG_URL);
    }

    public String getApiUrl() {
        return getStringValue(API_URL);
    }

    public String getTrackerUrl() {
        return getStringValue(TRACKER_URL);
    }

    public String getAuthProxyUrl() {
        return getStringValue(AUTH_PROXY_URL);
    }

    public String getCreditCardExpired() {
        return getStringValue(CREDIT_CARD_EXPIRED);
    }

    public String getCreditCardNotAccepted() {
        return getStringValue(CREDIT_CARD_NOT_ACCEPTED);
    }
}
