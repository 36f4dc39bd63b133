package com.bralenor.analytics;

import com.appboy.Appboy;
import com.bralenor.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Braze (Appboy) custom events of the older screens: the event name, with the page it was raised on
 * and the user's action as its properties.
 */
public final class AppboyAnalytics {

    private AppboyAnalytics() {
    }

    public static void trackEvent(String pageName, String eventName, String action) {
        Map<String, String> properties = new HashMap<>();
        properties.put("page", pageName);
        properties.put("action", action);
        Appboy.getInstance(App.getInstance()).logCustomEvent(eventName, properties);
    }
}
