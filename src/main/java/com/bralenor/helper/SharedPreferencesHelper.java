/*
 * Wraps one SharedPreferences instance as a typed store for app settings and one-off flags. Each
 * public getter or setter pairs a fixed key constant with a generic read or write helper. When a
 * key is absent, reads fall back to per-type defaults (false, -1, empty string), though several
 * accessors pass their own default such as true or 0. Writes use apply(), so the in-memory value
 * changes at once and the disk write happens in the background; clearFirstTimeSfSDKPushInit is the
 * one place that uses commit(). The two first-time checks are test-and-set: the first call records
 * the key, and later calls see it present.
 */
package com.bralenor.helper;

import android.content.SharedPreferences;

import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.BuildConfigUtil;

public class SharedPreferencesHelper {

    /**
     * These string values are the names persisted on the device, so changing one orphans data
     * already saved under the old name; the Java constant names can be renamed freely.
     */
    private static final String OAUTH_TOKEN = "oauth_token";
    private static final String TRACKER_PHONE_NUMBER = "prefTrackerKey";
    private static final String TRACKER_PHONE_EXTENSION = "prefTrackerExtension";
    private static final String DINNER_BELL_GROUP_ORDER_ID = "prefDinnerBellGroupOrderId";
    private static final String MARKETING_PUSH_ENABLED = "marketing_push_enabled";
    private static final String NOTIFICATION_SETTINGS_ENABLED = "notification_settings_enabled";
    private static final String PREF_FIRST_TIME_SF_SDK_PUSH_INIT = "prefs_first_time_sf_sdk_push_init";
    private static final String PREF_FIRST_TIME_USER = "prefs_first_time_user";
    private static final String KEY_DOMINOS_DROPS_REVEALED = "key_dominos_drops_revealed";
    private static final String KEY_BONUS_CHALLENGE_STARTED = "key_bonus_challenge_started";
    private static final String KEY_USER_ROLLOUT_VALUE = "key_user_rollout_value";
    private static final String KEY_CDN_ROLLOUT_PERCENTAGE = "key_cdn_rollout_Percentage";
    private static final String KEY_LOYALTY_AUTO_ENROLLED = "key_loyalty_auto_enrolled";
    private static final String KEY_APP_LOCAL_ADVERTISING_ID = "key_app_local_advertising_id";
    private static final String KEY_P4P_HOW_TO_ACCESS_SHOWN = "key_p4p_how_to_access_shown";
    private static final String KEY_P4P_INTRO_DIALOG_SHOWN = "key_p4p_intro_dialog_shown";
    private static final String KEY_P4P_INTRO_SCREEN_SHOWN = "key_p4p_intro_screen_shown";
    private static final String KEY_P4P_SURVEY_DATA = "key_p4p_survey_data";
    private static final String KEY_CCPA_CUSTOMER_OPTED_OUT = "isCustomerOptedOutCCPA";
    private static final String KEY_APP_50_VERSION = "key_app_50_version";
    private static final String APP_RATED_VERSION = "app_rated_version";
    private static final String KEY_FORCE_REDESIGN_EXP = "key_force_redesign_exp";
    private static final String KEY_FORCE_LEGACY_EXP = "key_force_legacy_exp";
    private static final String KEY_IS_ON_REDESIGN_EXP = "key_is_on_redesign_exp";

    /**
     * Each key stores whether its dialog should still be shown and is read with a default of true,
     * so the dialog keeps showing until its setter is called with false.
     */
    private static final String NO_SAUCE_DONT_SHOW = "no_sauce_dont_show_again";
    private static final String NO_CHEESE_DONT_SHOW = "no_cheese_dont_show_again";
    private static final String NO_CHEESE_SAUCE_DONT_SHOW = "no_cheese_sauce_dont_show_again";

    private static final String KEY_NOTIFICATION_PERMISSION_SHOWN_VERSION = "key_notification_permission_shown_version";
    private static final String IMAGE_CACHE_VERSION = "key_image_cache_version";

    private static final String APP_CONFIGURATION_JSON = "application_config_json";
    private static final String APP_CONFIGURATION_VERSION_CODE = "application_config_version_code";
    private static final String APP_CONFIGURATION_VERSION_NAME = "application_config_version_name";

    private static final String WEAR_INTRO_TRIGGERED = "wear_intro_triggered";

    /**
     * Returned by the one-argument getIntegerValue when a key is absent, so callers can tell an
     * unset value from a stored 0.
     */
    private static final int DEFAULT_INT_VALUE = -1;

    /**
     * The only backing store for every read and write; the constructor does not check it, so a
     * null here throws NullPointerException on the first access.
     */
    private SharedPreferences settings;

    public SharedPreferencesHelper(SharedPreferences settings) {
        this.settings = settings;
    }

    public boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }

    private long getLongValue(String key) {
        return settings.getLong(key, 0L);
    }

    public int getIntegerValue(String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    public int getIntegerValue(String key) {
        return settings.getInt(key, DEFAULT_INT_VALUE);
    }

    /**
     * Absent keys read as an empty string, so callers cannot tell a missing value from a stored
     * empty one.
     */
    public String getStringValue(String key) {
        return settings.getString(key, "");
    }

    /**
     * Default true: the dialog shows until setShowNoSauceDialog(false) has been called once.
     */
    public boolean isShowNoSauceDialog() {
        return getBooleanValue(NO_SAUCE_DONT_SHOW, true);
    }

    public void setShowNoSauceDialog(boolean showNoSauceDialog) {
        setBooleanValue(NO_SAUCE_DONT_SHOW, showNoSauceDialog);
    }

    public boolean isShowNoCheeseDialog() {
        return getBooleanValue(NO_CHEESE_DONT_SHOW, true);
    }

    public void setShowNoCheeseDialog(boolean showDialog) {
        setBooleanValue(NO_CHEESE_DONT_SHOW, showDialog);
    }

    public boolean isShowNoCheeseSauceDialog() {
        return getBooleanValue(NO_CHEESE_SAUCE_DONT_SHOW, true);
    }

    public void setShowNoCheeseSauceDialog(boolean showDialog) {
        setBooleanValue(NO_CHEESE_SAUCE_DONT_SHOW, showDialog);
    }

    public boolean isMarketingPushEnabled() {
        return getBooleanValue(MARKETING_PUSH_ENABLED, true);
    }

    public void setMarketingPushEnabled(boolean marketingPushEnabled) {
        setBooleanValue(MARKETING_PUSH_ENABLED, marketingPushEnabled);
    }

    /**
     * Needed because isMarketingPushEnabled defaults to true: a fresh install and a user who kept
     * push enabled both read true, and only this check tells them apart.
     */
    public boolean isMarketingPushPrefsExist() {
        return settings.contains(MARKETING_PUSH_ENABLED);
    }

    public boolean isNotificationSettingsEnabled() {
        return getBooleanValue(NOTIFICATION_SETTINGS_ENABLED, true);
    }

    public void setNotificationSettingsEnabled(boolean notificationSettingsEnabled) {
        setBooleanValue(NOTIFICATION_SETTINGS_ENABLED, notificationSettingsEnabled);
    }

    /**
     * Same reason as isMarketingPushPrefsExist, since isNotificationSettingsEnabled also defaults
     * to true.
     */
    public boolean isNotificationSettingsPrefsExist() {
        return settings.contains(NOTIFICATION_SETTINGS_ENABLED);
    }

    /**
     * Only the key's presence matters, not its stored value. The first call writes the key and
     * returns true. Because apply() updates the in-memory map immediately, a second call in the
     * same process already returns false.
     */
    public boolean isFirstTimeSfSDKPushInit() {
        if (settings.contains(PREF_FIRST_TIME_SF_SDK_PUSH_INIT)) {
            return false;
        } else {
            setBooleanValue(PREF_FIRST_TIME_SF_SDK_PUSH_INIT, true);
            return true;
        }
    }

    /**
     * Test-and-set like isFirstTimeSfSDKPushInit: true on the first home screen of the install,
     * false afterwards.
     */
    public boolean isFirstTimeUser() {
        if (settings.contains(PREF_FIRST_TIME_USER)) {
            return false;
        }
        // This method checks only contains(), so the value stored here plays no part; writing
        // false instead of true would not change the result.
        setBooleanValue(PREF_FIRST_TIME_USER, false);
        return true;
    }

    public void clearFirstTimeSfSDKPushInit() {
        // Removing the key makes the next isFirstTimeSfSDKPushInit call return true again.
        // commit() writes synchronously on the calling thread, unlike the apply() used by the
        // other setters.
        settings.edit().remove(PREF_FIRST_TIME_SF_SDK_PUSH_INIT).commit();
    }

    public String getOAuthToken() {
        return getStringValue(OAUTH_TOKEN);
    }

    public void setOAuthToken(String token) {
        setStringValue(OAUTH_TOKEN, token);
    }

    public void setTrackerPhoneNumberAndExtension(String phoneNumber, String extenstion) {
        // Each value goes through its own editor and its own apply(), so the two writes are
        // separate transactions rather than one.
        settings.edit().putString(TRACKER_PHONE_NUMBER, phoneNumber).apply();
        settings.edit().putString(TRACKER_PHONE_EXTENSION, extenstion).apply();
    }

    public String getTrackerPhoneNumber() {
        return getStringValue(TRACKER_PHONE_NUMBER);
    }

    public String getTrackerPhoneExtension() {
        return getStringValue(TRACKER_PHONE_EXTENSION);
    }

    /** The group order (Dinner Bell) the customer started from the tracker; null clears it. */
    public void setDinnerBellGroupOrderId(String groupOrderId) {
        settings.edit().putString(DINNER_BELL_GROUP_ORDER_ID, groupOrderId).apply();
    }

    /**
     * Returns an empty string if the id was never set or has been cleared.
     */
    public String getDinnerBellGroupOrderId() {
        return getStringValue(DINNER_BELL_GROUP_ORDER_ID);
    }

    /**
     * Compares the argument against the preference key name, not against the stored token value.
     */
    public boolean isOAuthKey(String key) {
        return StringUtil.equals(key, OAUTH_TOKEN);
    }

    public boolean getDominosDropsRevealed() {
        return getBooleanValue(KEY_DOMINOS_DROPS_REVEALED);
    }

    public void setDominosDropsRevealed(boolean revealed) {
        setBooleanValue(KEY_DOMINOS_DROPS_REVEALED, revealed);
    }

    /**
     * Returns the string exactly as setKeyBonusChallengeStarted stored it, or an empty string if
     * nothing was saved.
     */
    public String getKeyBonusChallengeStarted() {
        return getStringValue(KEY_BONUS_CHALLENGE_STARTED);
    }

    public void setSavedRolloutPercentage(int rolloutPercentage) {
        setIntegerValue(KEY_CDN_ROLLOUT_PERCENTAGE, rolloutPercentage);
    }

    /**
     * Returns -1 when no percentage has been saved, so a stored 0 remains distinguishable from
     * unset.
     */
    public int getSavedRolloutPercentage() {
        return getIntegerValue(KEY_CDN_ROLLOUT_PERCENTAGE);
    }

    /**
     * Also returns -1 until setRolloutValue has stored a value.
     */
    public int getRolloutValue() {
        return getIntegerValue(KEY_USER_ROLLOUT_VALUE);
    }

    public void setRolloutValue(int rolloutValue) {
        setIntegerValue(KEY_USER_ROLLOUT_VALUE, rolloutValue);
    }

    public void setKeyBonusChallengeStarted(String startedUsersJson) {
        setStringValue(KEY_BONUS_CHALLENGE_STARTED, startedUsersJson);
    }

    public String getKeyLoyaltyAutoEnrolled() {
        return getStringValue(KEY_LOYALTY_AUTO_ENROLLED);
    }

    public void setKeyLoyaltyAutoEnrolled(String loyaltyAutoEnrolled) {
        setStringValue(KEY_LOYALTY_AUTO_ENROLLED, loyaltyAutoEnrolled);
    }

    public boolean isCCPACustomerOptedOut() {
        return getBooleanValue(KEY_CCPA_CUSTOMER_OPTED_OUT);
    }

    public void setCCPACustomerOptedOut(boolean isCCPACustomerOptedOut) {
        setBooleanValue(KEY_CCPA_CUSTOMER_OPTED_OUT, isCCPACustomerOptedOut);
    }

    public String getAppLocalAdvertisingId() {
        return getStringValue(KEY_APP_LOCAL_ADVERTISING_ID);
    }

    public void setAppLocalAdvertisingId(String appLocalAdvertisingId) {
        setStringValue(KEY_APP_LOCAL_ADVERTISING_ID, appLocalAdvertisingId);
    }

    public boolean isP4PHowToAcessShown() {
        return getBooleanValue(KEY_P4P_HOW_TO_ACCESS_SHOWN);
    }

    public void setP4PHowToAcessShown(boolean shown) {
        setBooleanValue(KEY_P4P_HOW_TO_ACCESS_SHOWN, shown);
    }

    public boolean isP4pIntroDialogShown() {
        return getBooleanValue(KEY_P4P_INTRO_DIALOG_SHOWN);
    }

    public boolean isP4pIntroScreenShown() {
        return getBooleanValue(KEY_P4P_INTRO_SCREEN_SHOWN);
    }

    public void setP4pIntroScreenShown(boolean shown) {
        setBooleanValue(KEY_P4P_INTRO_SCREEN_SHOWN, shown);
    }

    public void setSurveyData(String surveyJson) {
        setStringValue(KEY_P4P_SURVEY_DATA, surveyJson);
    }

    public void setApp50EligibleVersion(String app50EligibleVersion) {
        setStringValue(KEY_APP_50_VERSION, app50EligibleVersion);
    }

    public String getApp50EligibleVersion() {
        return getStringValue(KEY_APP_50_VERSION);
    }

    /**
     * Stores the running build's version name. If getAppRatedVersion equals the current version
     * name, this method has already run on this build; the getter returns an empty string if it
     * never ran.
     */
    public void setAppRatedVersion() {
        setStringValue(APP_RATED_VERSION, BuildConfigUtil.getVersionName());
    }

    public String getAppRatedVersion() {
        return getStringValue(APP_RATED_VERSION);
    }

    public void setForceRedesignExp(boolean forceRedesignExp) {
        setBooleanValue(KEY_FORCE_REDESIGN_EXP, forceRedesignExp);
    }

    public boolean getForceRedesignExp() {
        return getBooleanValue(KEY_FORCE_REDESIGN_EXP);
    }

    public void setForceLegacyExp(boolean forceLegacyExp) {
        setBooleanValue(KEY_FORCE_LEGACY_EXP, forceLegacyExp);
    }

    public boolean getForceLegacyExp() {
        return getBooleanValue(KEY_FORCE_LEGACY_EXP);
    }

    public void setIsOnRedesignExp(boolean isOnRedesignExp) {
        setBooleanValue(KEY_IS_ON_REDESIGN_EXP, isOnRedesignExp);
    }

    public boolean getIsOnRedesignExp() {
        return getBooleanValue(KEY_IS_ON_REDESIGN_EXP);
    }

    public void setNotificationPermissionShownVersion(String versionName) {
        setStringValue(KEY_NOTIFICATION_PERMISSION_SHOWN_VERSION, versionName);
    }

    public String getNotificationPermissionShownVersion() {
        return getStringValue(KEY_NOTIFICATION_PERMISSION_SHOWN_VERSION);
    }

    /**
     * Uses a default of 0 rather than DEFAULT_INT_VALUE, so an install that never stored a version
     * reads as version 0, not -1.
     */
    public int getImageCacheVersion() {
        return settings.getInt(IMAGE_CACHE_VERSION, 0);
    }

    public void setImageCacheVersion(int imageCacheVersion) {
        setIntegerValue(IMAGE_CACHE_VERSION, imageCacheVersion);
    }

    /**
     * apply() changes the in-memory value before it returns and writes to disk in the background.
     * A read right after this call therefore sees the new value, even if the disk write has not
     * finished.
     */
    public void setBooleanValue(String key, boolean value) {
        settings.edit().putBoolean(key, value).apply();
    }

    private void setLongValue(String key, long value) {
        settings.edit().putLong(key, value).apply();

    }

    /**
     * Stored as an int. A value saved here and then read with getLong or getString on the same key
     * would throw ClassCastException in SharedPreferences.
     */
    public void setIntegerValue(String key, int value) {
        settings.edit().putInt(key, value).apply();
    }


    /**
     * A null value removes the key, after which getStringValue returns an empty string.
     */
    public void setStringValue(String key, String value) {
        settings.edit().putString(key, value).apply();
    }

    /**
     * Returns an empty string when no configuration JSON has been stored.
     */
    public String getApplicationConfigJson() {
        return getStringValue(APP_CONFIGURATION_JSON);
    }

    public void setApplicationConfigJson(String applicationConfigJson) {
        setStringValue(APP_CONFIGURATION_JSON, applicationConfigJson);
    }

    /**
     * Returns -1 when no configuration version code has been stored, through the one-argument
     * getIntegerValue.
     */
    public int getApplicationConfigVersionCode() {
        return getIntegerValue(APP_CONFIGURATION_VERSION_CODE);
    }

    public void setApplicationConfigVersionCode(int applicationConfigVersionCode) {
        setIntegerValue(APP_CONFIGURATION_VERSION_CODE, applicationConfigVersionCode);
    }

    public String getApplicationConfigVersionName() {
        return getStringValue(APP_CONFIGURATION_VERSION_NAME);
    }

    public void setApplicationConfigVersionName(String applicationConfigVersionName) {
        setStringValue(APP_CONFIGURATION_VERSION_NAME, applicationConfigVersionName);
    }

    /**
     * Unset reads as false, so the intro counts as not triggered until setWearIntroTriggered(true)
     * has been called.
     */
    public boolean isWearIntroTriggered() {
        return getBooleanValue(WEAR_INTRO_TRIGGERED, false);
    }

    public void setWearIntroTriggered(boolean value) {
        setBooleanValue(WEAR_INTRO_TRIGGERED, value);
    }
}
