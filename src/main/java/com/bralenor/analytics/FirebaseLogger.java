/*
 * Sends app analytics to Firebase Analytics, either directly through the static helpers or through
 * processEvent once setUp has registered the instance with AnalyticsManager. processEvent reads
 * "event_name" from the event's data map and chooses which fields to copy into a Bundle. It then
 * passes that Bundle to logFireBaseAnalyticsEvent, which adds the device language, store, device
 * id, service method and session market before handing off to _FirebaseAnalyticsKt.logEvent. Names
 * not matched by the switch are dropped unless the event's type is 2. The static helpers send a
 * bare, "error_"-prefixed or single-"extra" event with none of the added fields.
 */
package com.bralenor.analytics;

import android.content.Context;
import android.os.Bundle;

import com.bralenor.dsl.extension._FirebaseAnalyticsKt;
import com.bralenor.factory.Factory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class FirebaseLogger extends AnalyticsProcessor {
    /**
     * Prefix added by logError, so logError(context, "timeout") logs the event "error_timeout".
     */
    private static final String ERROR = "error_";
    private static final String LANGUAGE = "language";
    private static final String MARKET = "market";
    public static final String RE_CAPTCHA_RETRY_SUFFIX = "_retry";
    /**
     * Parameter name under which the value stored at "x_dpz_d" in the event data is sent.
     */
    private static final String DEVICE_ID = "device_id";

    /* Event Logging Constants */
    public static final String LOGIN_FAILURE = "login_failure";
    public static final String LOGOUT = "logout";
    /**
     * LOGIN_FAILURE, PLACE_ORDER_FAILURE and PAYMENT_FAILURE share one switch branch in
     * processEvent that forwards the payment method and error code.
     */
    public static final String PLACE_ORDER_FAILURE = "place_order_failure";
    public static final String PAYMENT_FAILURE = "payment_failure";
    /**
     * PAYMENT_METHOD and ERROR_CODE serve both as keys read from the event data and as the Bundle
     * parameter names they are written under.
     */
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String ERROR_CODE = "error_code";
    public static final String POINT_AMOUNT = "point_amount";
    public static final String COUPON_NAME = "coupon_name";
    public static final String COUPON_REDEEMED = "mdr_coupon_redeemed";
    public static final String ITEM_REDEEMED = "mdr_item_redeemed";
    public static final String COUPON_UTIL = "coupon_util";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_IMAGE_MISSING = "product_image_missing";
    public static final String PRIMARY_LOAD_TASK = "primary_load_tasks";
    public static final String GOOGLE_API_DISTANCE_MATRIX = "google_distance_matrix_api";
    public static final String GOOGLE_API_GEO_CODER = "google_geo_coder_api";
    /**
     * Only parameter sent by logEvent(String, String).
     */
    private static final String EXTRA = "extra";
    public static final String GPS_STORE_LOCATOR_ERROR = "gps_store_locator";

    /* Error Logging Constants */
    public static final String EXCEPTION = "exception";

    /* ReCaptcha v3 */
    public static final String RE_CAPTCHA_V3_INIT_SUCCESS = "re_captcha_v3_init";
    public static final String RE_CAPTCHA_V3_INIT_FAILED = "re_captcha_v3_init_failure";
    public static final String RE_CAPTCHA_V3_TIME_OUT = "re_captcha_v3_timeout";
    public static final String RE_CAPTCHA_V3_EXECUTE_SUCCESS = "re_captcha_v3_execute";
    public static final String RE_CAPTCHA_V3_EXECUTE_FAILED = "re_captcha_v3_execute_failure";

    /* Cash App Pays */
    public static final String CASH_APP_START = "cash_app_init_start";
    public static final String CASH_APP_FAILED = "cash_app_init_failed";
    public static final String CASH_APP_CARD_FAILED = "cash_app_add_card_failed";
    public static final String CASH_APP_PAYMENT_SUCCESS = "cash_app_payment_success";
    public static final String CASH_APP_CARD_CHECKOUT_ERROR = "cash_app_error";
    public static final String CASH_APP_CARD_POLLING = "cash_app_polling";

    /**
     * Read from event data and forwarded only for "Coupon Added" events.
     */
    private static final String COUPON_CODE = "coupon_code";

    /**
     * Logs a parameterless event through the Context-based Firebase instance, so language, store
     * and market are not attached.
     */
    public static void logEvent(Context context, String message) {
        FirebaseAnalytics.getInstance(context).logEvent(message, null);
    }

    /**
     * Same as logEvent but prefixes the name with "error_".
     */
    public static void logError(Context context, String message) {
        FirebaseAnalytics.getInstance(context).logEvent(ERROR + message, null);
    }

    /**
     * Copies the caller's bundle into a new one so the added fields never touch the original. It
     * then always sets language and sets each other field only when its source is non-null.
     * eventData must itself be non-null because get is called on it unconditionally.
     */
    private static void logFireBaseAnalyticsEvent(String eventName, @Nullable Bundle bundle, Map<String, Object> eventData) {
        Bundle extras;
        if (bundle == null) {
            extras = new Bundle();
        }
        else {
            extras = new Bundle(bundle);
        }
        // Two-letter language of the default locale, e.g. "en" for en_US.
        extras.putString(LANGUAGE, Locale.getDefault().getLanguage());
        if(eventData.get("store_id") != null) {
            extras.putString("store_id", (String) eventData.get("store_id"));
        }
        if(eventData.get("x_dpz_d") != null) {
            extras.putString(DEVICE_ID, (String) eventData.get("x_dpz_d"));
        }
        if(eventData.get("my_srv_methd") != null) {
            extras.putString("service_method", (String) eventData.get("my_srv_methd"));
        }
        // Market is looked up on the session twice; it is sent as its name() only when present.
        if (Factory.INSTANCE.getAppManager().getSession().getMarket() != null) {
            extras.putString(MARKET, Factory.INSTANCE.getAppManager().getSession().getMarket().name());
        }
        // Hands off to the Kotlin extension, which takes no Context, unlike the two-argument
        // logEvent above.
        _FirebaseAnalyticsKt.logEvent(eventName, extras);
    }

    /**
     * Logs eventName with one "extra" parameter; no language, store or market fields are added.
     */
    public static void logEvent(String eventName, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA, extra);
        _FirebaseAnalyticsKt.logEvent(eventName, bundle);
    }

    /**
     * Processes analytics events
     */
    @Override
    public void processEvent(AnalyticsEvent analyticsEvent) {
        // Events with no data map are ignored rather than logged empty.
        if(analyticsEvent == null || analyticsEvent.eventData == null) {
            return;
        }
        // Without an "event_name" entry there is nothing to name the Firebase event, so the event
        // is skipped.
        Object eventNameObject = analyticsEvent.eventData.get("event_name");
        if(eventNameObject == null) {
            return;
        }
        Bundle bundle = new Bundle();
        String eventName = (String) eventNameObject;
        // String switch matches exactly and case-sensitively, so "place order" falls to the
        // default branch.
        switch (eventName) {
            case LOGIN_FAILURE:
            case PLACE_ORDER_FAILURE:
            case PAYMENT_FAILURE:
                // Each field is copied only when present; absent fields are omitted from the
                // Bundle rather than sent as null.
                if(analyticsEvent.eventData.get(PAYMENT_METHOD) != null) {
                    bundle.putString(PAYMENT_METHOD, (String) analyticsEvent.eventData.get(PAYMENT_METHOD));
                }
                if(analyticsEvent.eventData.get(ERROR_CODE) != null) {
                    bundle.putString(ERROR_CODE, (String) analyticsEvent.eventData.get(ERROR_CODE));
                }
                logFireBaseAnalyticsEvent(eventName, bundle, analyticsEvent.eventData);
                break;
            // These names are logged with only the common fields added by
            // logFireBaseAnalyticsEvent.
            case "Place Order":
            case "User Logged In":
            case "Checkout Failed":
                logFireBaseAnalyticsEvent(eventName, bundle, analyticsEvent.eventData);
                break;
            case "product_image_missing":
                if(analyticsEvent.eventData.get(PRODUCT_NAME) != null) {
                    bundle.putString(PRODUCT_NAME, (String) analyticsEvent.eventData.get(PRODUCT_NAME));
                }
                logFireBaseAnalyticsEvent(eventName, bundle, analyticsEvent.eventData);
                break;
            // Example: data {event_name:"Coupon Added", coupon_code:"SAVE", error_code:"E1"} gives
            // coupon_code SAVE, error_code E1 and response "failure". Without error_code it gives
            // response "success".
            case "Coupon Added":
                if(analyticsEvent.eventData.get(COUPON_CODE) != null) {
                    bundle.putString(COUPON_CODE, (String) analyticsEvent.eventData.get(COUPON_CODE));
                }
                if(analyticsEvent.eventData.get(ERROR_CODE) != null) {
                    bundle.putString(ERROR_CODE, (String) analyticsEvent.eventData.get(ERROR_CODE));
                    bundle.putString("response", "failure");
                } else {
                    bundle.putString("response", "success");
                }
                logFireBaseAnalyticsEvent(eventName, bundle, analyticsEvent.eventData);
                break;
            default:
                // Unlisted names are forwarded only for event type 2; any other type returns
                // without logging.
                if (analyticsEvent.eventType != 2) {
                    return;
                }
                // Re-reads the same "event_name" value held in eventName and sends it with an
                // empty Bundle plus the common fields.
                logFireBaseAnalyticsEvent((String) analyticsEvent.eventData.get("event_name"), bundle, analyticsEvent.eventData);
        }
    }

    /**
     * Registers this instance with AnalyticsManager so it can be given events through
     * processEvent.
     */
    public void setUp() {
        AnalyticsManager.INSTANCE.register(this);
    }
}
