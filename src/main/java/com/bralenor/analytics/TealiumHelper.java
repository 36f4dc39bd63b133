/*
 * Forwards page views and "Place Order" actions to Tealium, attaching the device advertising ID.
 * setup must run first: it builds the config, adds WebView listeners, creates the instance under
 * TEALIUM_KEY and then registers with AnalyticsManager. processEvent copies the data of any event
 * whose type is not 2 and keeps only maps with "page_url" or an event_name of "Place Order" in any
 * case. These are tracked as a view for type 1, otherwise as an event. The advertising ID is
 * cached in a field and, while empty, fetched on a BackgroundTask before tracking.
 */
package com.bralenor.analytics;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.loader.BackgroundTask;
import com.bralenor.utils.BuildConfigUtil;
import com.tealium.internal.listeners.WebViewCreatedListener;
import com.tealium.internal.listeners.WebViewLoadedListener;
import com.tealium.library.Tealium;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public class TealiumHelper extends AnalyticsProcessor {

    private static final String TAG = "TealiumHelper";

    private static TealiumHelper sInstance;
    /**
     * Name shared by createInstance in setup and getInstance in track; both must use the same key.
     */
    private static final String TEALIUM_KEY = "tealium_dominos";
    private static final String TEALIUM_TRACK_VIEW = "App.Tealium.VIEW";
    private static final String TEALIUM_TRACK_EVENT = "App.Tealium.EVENT";

    /**
     * Key under which the cached advertising ID is added to each tracked map.
     */
    private final static String ANDROID_AD_ID_KEY = "altid.md5.adid";
    private String mAdvertisingId;
    /**
     * Set from the second element of getAdvertisingIdData's pair; it stays false until a fetch
     * returns data.
     */
    private boolean mLimitAdTrackingEnabled;

    private TealiumHelper() {
    }

    public static TealiumHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TealiumHelper();
        }
        return sInstance;
    }

    public boolean isLimitAdTrackingEnabled(){
        return mLimitAdTrackingEnabled;
    }

    /**
     * The Tealium instance is created before registering, so events handed over after registration
     * find it in track.
     */
    public void setup(Application application) {
        postApplicationStart(application);
        AnalyticsManager.INSTANCE.register(this);
    }

    private void postApplicationStart(Application application) {
        String environment;
        // Debug builds also enable WebView remote debugging and report to the "dev" environment.
        if (BuildConfigUtil.isDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true);
            environment = "dev";
        } else {
            environment = "prod";
        }

        Tealium.Config config = Tealium.Config.create(application,
                "YOUR_TEALIUM_ACCOUNT",
                "android",
                environment);

        config.getEventListeners().add(createCookieEnablerListener());
        config.getEventListeners().add(createWebViewLoadedListener());


        Tealium.createInstance(TEALIUM_KEY, config);
    }

    private static WebViewCreatedListener createCookieEnablerListener() {
        return new WebViewCreatedListener() {
            @Override
            public void onWebViewCreated(WebView webView) {
                // CookieManager is process-wide, so accepting cookies applies to all WebViews;
                // third-party cookies are enabled only for the created webView.
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                CookieManager.setAcceptFileSchemeCookies(true);
                LogUtil.d(TAG, "WebView " + webView + " created and cookies enabled.");
            }

            @Override
            public String toString() {
                return "EnableCookieWebViewCreatedListener";
            }
        };
    }

    private static WebViewLoadedListener createWebViewLoadedListener() {
        return new WebViewLoadedListener() {
            @Override
            public void onWebViewLoad(WebView webView, boolean isLoaded) {
                LogUtil.d(TAG,
                        "WebView " + webView + (isLoaded ? " loaded successfully" : "failed to load"));
            }

            @Override
            public String toString() {
                return "LoggingWebViewLoadListener";
            }
        };
    }

    /**
     * Processes analytics events
     */
    @Override
    public void processEvent(AnalyticsEvent analyticsEvent) {
        // analyticsEvent itself is dereferenced without a null check, so callers must pass a
        // non-null event.
        if (analyticsEvent.eventData == null) {
            return;
        }

        int eventType = analyticsEvent.eventType;
        if (eventType != 2) {
            // Works on a copy so adding the advertising ID never changes the event's own data map.
            Map<String, Object> map = new HashMap<>(analyticsEvent.eventData);
            // Example: {event_name:"place order"} passes; {event_name:"Coupon Added"} with no
            // page_url is dropped.
            if (shouldReportPageLoad(map) || shouldReportAction(map)) {
                if (StringUtil.isNotEmpty(mAdvertisingId)) {
                    map.put(ANDROID_AD_ID_KEY, mAdvertisingId);
                    track(map, eventType);
                } else {
                    // With no cached ID, lookup and tracking move off the calling thread, so this
                    // event is sent asynchronously.
                    retryAdIdAndSendEvent(map, eventType);
                }
            }
        }
    }

    private void retryAdIdAndSendEvent(Map<String, Object> map, int eventType) {
        new BackgroundTask().start(() -> loadAdIdAndTrack(map, eventType));
    }

    private void loadAdIdAndTrack(Map<String, Object> map, int eventType) {
        // If no data comes back, the cached fields stay as they were and the event is still
        // tracked without the ID.
        Pair<String, Boolean> adIdData = Factory.appManager.getAdvertisingIdData();
        if (adIdData != null) {
            mLimitAdTrackingEnabled = adIdData.getSecond();
            mAdvertisingId = adIdData.getFirst();
            if (StringUtil.isNotEmpty(mAdvertisingId)) {
                map.put(ANDROID_AD_ID_KEY, mAdvertisingId);
            }
        }
        // Tracks whether or not an ID was found.
        track(map, eventType);
    }

    private boolean shouldReportPageLoad(Map<String, Object> map) {
        return map.containsKey("page_url");
    }

    private boolean shouldReportAction(Map<String, Object> map) {
        if (!map.containsKey("event_name")) {
            return false;
        }
        String eventName = (String) map.get("event_name");
        return StringUtil.equalsIgnoreCase(eventName, "Place Order");
    }

    private void track(Map<String, Object> map, int eventType) {
        Tealium tealium = Tealium.getInstance(TEALIUM_KEY);
        // Before setup creates the instance, events are dropped here without any log.
        if (tealium == null) {
            return;
        }

        // Type 1 is tracked as a view; other types reaching this point are tracked as events.
        if (eventType == 1) {
            tealium.trackView(TEALIUM_TRACK_VIEW, map);
        } else {
            tealium.trackEvent(TEALIUM_TRACK_EVENT, map);
        }
    }

}
