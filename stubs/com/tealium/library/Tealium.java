// Stand-in for com.tealium:library 5.x (Tealium's older Android library, not served): an analytics service, so nothing is
// sent anywhere; instances are kept by key and their configuration keeps the event listeners added to it (the members
// the older app's analytics.TealiumHelper calls).
package com.tealium.library;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tealium {

    private static final Map<String, Tealium> INSTANCES = new HashMap<>();

    private final Config config;

    private Tealium(Config config) {
        this.config = config;
    }

    public static synchronized Tealium createInstance(String key, Config config) {
        Tealium tealium = new Tealium(config);
        INSTANCES.put(key, tealium);
        return tealium;
    }

    public static synchronized Tealium getInstance(String key) {
        return INSTANCES.get(key);
    }

    public Config getConfig() {
        return config;
    }

    public void trackView(String viewName, Map<String, ?> data) {
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
    }

    /** The account and profile of an instance, and the listeners told of its events. */
    public static final class Config {
        private final Application application;
        private final String accountName;
        private final String profileName;
        private final List<Object> eventListeners = new ArrayList<>();

        private Config(Application application, String accountName, String profileName, String environmentName) {
            this.application = application;
            this.accountName = accountName;
            this.profileName = profileName;
        }

        public static Config create(Application application, String accountName, String profileName, String environmentName) {
            return new Config(application, accountName, profileName, environmentName);
        }

        public Application getApplication() {
            return application;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getProfileName() {
            return profileName;
        }

        public List<Object> getEventListeners() {
            return eventListeners;
        }
    }
}
