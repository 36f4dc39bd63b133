/*
 * Static helpers that send named events and one user property to Firebase Analytics. Callers pass
 * the public constants below as event names to logEvent. logError logs the same kind of name with
 * an "error_" prefix. logEventCameraPercentage reports a confidence value, and setPlayerType tags
 * the user with one of two UI types. Each call fetches the FirebaseAnalytics instance from the
 * given Context, so no state is kept here.
 */
package com.bralenor.pizzapoints.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLogger {

    // Common Events
    public static final String THANK_YOU = "thank_you";
    public static final String TO_MENU = "to_menu";
    public static final String SURVEY_DONE = "survey_done";
    public static final String HOME_MENU = "home_menu";
    public static final String HOME_BOTTOM_ICON = "home_bottom_icon";

    // Intro Events
    public static final String INTRO = "intro_screens";
    public static final String INTRO_ENABLE_DEVICE_NOTI = "intro_device_notification";
    public static final String INTRO_APP_NOTIFICATION = "intro_app_notification";
    public static final String INTRO_DONE = "intro_done";

    // Phone verification
    public static final String PHONE_VERIFICATION = "p4p_phone_verifi_screen";

    // Survey Events
    public static final String SURVEY = "survey_screen";
    /**
     * Prefix that logError puts in front of the caller's name, so logError(context, SURVEY_LOAD)
     * logs the event "error_survey_load".
     */
    private static final String ERROR_ = "error_";
    public static final String SURVEY_ALL_SET = "survey_all_set";
    public static final String SURVEY_LOAD = "survey_load";

    public static final String FIRST_TIME_SCAN = "p4p_scan_screen_first_time";
    public static final String SEQ_TIME_SCAN = "p4p_scan_screen_retry";
    public static final String SCAN_TIMEOUT = "scan_timeout";

    //Camera Icons
    public static final String HOME_BANNER = "home_banner";
    public static final String HOME_DIALOG = "home_dialog";
    public static final String HOME_DIALOG_EARN = "home_dialog_earn_points";
    public static final String HOME_DIALOG_ORDER = "home_dialog_order_now";

    //P4P User Type (event)
    public static final String P4P_MAIN = "p4p_main_screen";
    public static final String CREATE_PROFILE = "p4p_create_profile";
    public static final String SIGN_IN = "p4p_sign_in";
    public static final String GUEST = "p4p_guest_screen";

    //Camera
    public static final String REQUEST_CAMERA_PERMISSION = "p4p_camera_permission_req";
    public static final String CAMERA_PERMISSION_DENIED = "p4p_camera_permission_denied";

    //Camera
    public static final String CAMERA_LOAD = "camera_load";
    public static final String TAP_TO_SCAN = "p4p_camera_tap_to_scan";
    public static final String PIZZA_FOUND_SCREEN = "p4p_pizza_found_screen";
    public static final String SCAN_SCREEN_TIMEOUT = "p4p_scan_timeout_screen";

    //Captcha
    public static final String CAPTCHA_SCREEN = "p4p_captcha_screen";

    //Pizza Success
    public static final String PIZZA_SUCCESS = "p4p_pizza_success";
    public static final String CLOUD_FALLBACK = "p4p_cloud_fallback";

    //Pizza Limit
    public static final String CAP_LIMIT_EXCEEDED = "cap_limit_exceeded";
    public static final String LIFETIME_LIMIT_EXCEEDED = "lifetime_limit_exceeded";
    public static final String WEEKLY_LIMIT_EXCEEDED = "weekly_limit_exceeded";

    //404
    public static final String FRAGMENT_404 = "fragment_404";
    public static final String GPS_STORE_LOCATOR_ERROR = "gps_store_locator";

    //user properties
    private static final String UI_TYPE = "ui_type";
    /**
     * HOME and P4P are the only two values setPlayerType writes under the UI_TYPE user property.
     */
    private static final String HOME = "home";
    public static final String HOME_OLD = "home_old";
    private static final String P4P = "P4P";
    public static final String CAPTCHA = "captcha";
    public static final String HOME_DEEPLINK = "home_deeplink";

    /**
     * Parameter key inside the PIZZA_CONFIDENCE event's bundle; it carries the percentage as text.
     */
    private static final String PERCENTAGE = "percentageString";
    private static final String PIZZA_CONFIDENCE = "pizza_confidence";

    /**
     * Sends no parameters; only the prefixed name tells the error apart, so eventName must keep
     * the result within Firebase's event-name rules.
     */
    public static void logError(Context context,String eventName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(ERROR_+eventName, null);
    }

    /**
     * Logs eventName exactly as given, with no parameter bundle.
     */
    public static void logEvent(Context context,String eventName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(eventName, null);
    }

    /**
     * The int is stored with putString, so a score of 87 arrives as the string "87" under
     * PIZZA_CONFIDENCE, not as a number.
     */
    public static void logEventCameraPercentage(Context context,int percentage) {
    final Bundle bundle = new Bundle();
        bundle.putString(PERCENTAGE, String.valueOf(percentage));
        FirebaseAnalytics.getInstance(context).logEvent(PIZZA_CONFIDENCE, bundle);
    }
    /**
     * true sets ui_type to "P4P" and false sets it to "home"; calling again overwrites the earlier
     * value.
     */
    public static void setPlayerType(Context context, boolean isP4pEnabled) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserProperty(UI_TYPE, isP4pEnabled?P4P:HOME);
    }
}
