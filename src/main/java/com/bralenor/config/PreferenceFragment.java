/*
 * Builds the debug settings screen from an XML resource, then appends code-built categories and
 * one category generated from the stored application config JSON. Each setUp method swaps the
 * shared mPreferenceCategory field, and the add*Pref helpers append to whichever category is
 * current, so call order in onCreate decides the grouping. While the fragment is resumed,
 * preference edits reach onSharedPreferenceChanged, which refreshes summaries and copies values
 * into the in-memory JSON. Only the save-config click writes that JSON back to stored config.
 * Other clicks clear debug values, reset the OAuth refresh token, open network logs, or log out
 * and restart the app.
 */
package com.bralenor.config;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.bralenor.App;
import com.bralenor.R;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.common.kt.ActivityHelperKt;
import com.bralenor.config.networklogs.activities.NetworkLogsActivity;
import com.bralenor.ecommerce.order.manager.callback.LogoutCustomerCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.DebugPreferenceHelper;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.utils.BuildConfigUtil;
import com.bralenor.utils.CustomerUtil;
import com.bralenor.utils.OAuthUtil;
import com.bralenor.views.CustomSwitchPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for Debug Preferences.
 */
public class PreferenceFragment extends android.preference.PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * JSON config key whose integer value is picked from a fixed list instead of typed as free
     * text.
     */
    private static final String INACTIVE_TIME_LIMIT = "inactiveTimeLimit";
    /**
     * File name set on the preference manager in onCreate; the screen's shared preferences used in
     * the methods below are read from it afterwards.
     */
    private static final String PREF_NAME = "DebugPreferences";
    private static final String TAG = "PreferenceFragment";
    /**
     * In-memory copy of the application config. It stays null until loadConfigJson parses a
     * non-blank string, and only the save-config click persists it.
     */
    private JSONObject mJsonObject;
    /**
     * Current category the add*Pref helpers append to. Each setUp method replaces it, so later
     * additions land in the most recently created category.
     */
    private PreferenceCategory mPreferenceCategory;

    private void addSwitchPref(final String prefKey, final boolean defaultValue) {
        // Uses the key as the visible title as well.
        addSwitchPref(prefKey, prefKey, defaultValue);
    }

    private void addSwitchPref(final String prefKey, final String prefTitle, final boolean defaultValue) {
        // The checked state and default both come from the caller, which usually passes the value
        // already stored under the key, or the JSON value for config keys.
        final CustomSwitchPreference switchPreference = new CustomSwitchPreference(getPreferenceScreen().getContext());
        switchPreference.setKey(prefKey);
        switchPreference.setTitle(prefTitle);
        switchPreference.setChecked(defaultValue);
        switchPreference.setDefaultValue(defaultValue);
        mPreferenceCategory.addPreference(switchPreference);
    }

    private void addEditTextPref(final String prefKey, final String defaultValue) {
        final EditTextPreference editTextPreference = new EditTextPreference(getPreferenceScreen().getContext());
        editTextPreference.setKey(prefKey);
        editTextPreference.setTitle(prefKey);
        // Summary, text and default all start from the same value; a null default, as passed for
        // the blackout dates, leaves the field empty.
        editTextPreference.setSummary(defaultValue);
        editTextPreference.setText(defaultValue);
        editTextPreference.setDefaultValue(defaultValue);
        mPreferenceCategory.addPreference(editTextPreference);
    }

    private void addListPref(final String prefKey, final String defaultValue, final int listEntries, final int entryValues) {
        // Entries are the labels and entryValues the stored strings; both callers pass the same
        // array for both, so the label shown equals the value saved.
        final ListPreference postCodePreference = new ListPreference(getPreferenceScreen().getContext());
        postCodePreference.setKey(prefKey);
        postCodePreference.setTitle(prefKey);
        postCodePreference.setSummary(defaultValue);
        postCodePreference.setDefaultValue(defaultValue);
        postCodePreference.setEntries(listEntries);
        postCodePreference.setEntryValues(entryValues);
        mPreferenceCategory.addPreference(postCodePreference);
    }

    private void clearExistingPreference(final String prefKey) {
        final DebugPreferenceHelper debugPreferenceHelper = PreferenceProvider.getDebugPreferenceHelper();
        // Removes any stored value before the view is built, so the preference shows the value
        // from the config JSON rather than an earlier edit.
        if (debugPreferenceHelper.contains(prefKey)) {
            debugPreferenceHelper.remove(prefKey);
        }
    }

    private void handleBooleanType(final Map<String, Boolean> preferences) {
        for (final Map.Entry<String, Boolean> entry : preferences.entrySet()) {
            addSwitchPref(entry.getKey(), entry.getValue());
        }
    }

    private void handleIntegerType(final Map<String, Integer> preferences) {
        for (final Map.Entry<String, Integer> entry : preferences.entrySet()) {
            final String key = entry.getKey();
            // Only this key gets a list; every other integer is edited as free text and is later
            // parsed back with Integer.valueOf in updateConfigValues.
            if (StringUtil.equals(key, INACTIVE_TIME_LIMIT)) {
                addListPref(key, String.valueOf(entry.getValue()), R.array.customer_session_expiration_limit_array, R.array.customer_session_expiration_limit_array);
            } else {
                addEditTextPref(key, String.valueOf(entry.getValue()));
            }
        }
    }

    private void handleStringType(final Map<String, String> preferences) {
        for (final Map.Entry<String, String> entry : preferences.entrySet()) {
            addEditTextPref(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Signature matches DialogInterface.OnClickListener so it can be passed as a method reference;
     * both parameters are ignored.
     */
    private void clearDebugPreferences(final DialogInterface dialogInterface, final int which) {
        // Drops the OAuth refresh token along with every debug value, then confirms with a toast.
        OAuthUtil.setRefreshOAuthToken(null);
        PreferenceProvider.getDebugPreferenceHelper().clear();
        Toast.makeText(getActivity(), getString(R.string.done), Toast.LENGTH_SHORT).show();
    }

    private void loadConfigJson() throws JSONException {
        final String configJson = PreferenceProvider.getPreferencesHelper().getApplicationConfigJson();
        // A null, empty or whitespace-only config leaves mJsonObject null, which makes the
        // save-config click a no-op.
        if (StringUtil.isBlank(configJson)) {
            return;
        }
        mJsonObject = new JSONObject(configJson);
        setUpViews(mJsonObject, getString(R.string.pref_jumplist_header));

        // JSONObject.get throws JSONException when a key is missing; onCreate catches it, so the
        // views built by setUpViews stay but these coupon fields are skipped. Values are shown
        // with toString, whatever their JSON type.
        addEditTextPref("featuredCoupon", mJsonObject.get("featuredCoupon").toString());
        addEditTextPref("nationalCoupons", mJsonObject.get("nationalCoupons").toString());
    }

    /**
     * Shows a toast, logs the customer out on a background thread, then rebuilds app state and
     * restarts at the launch screen.
     */
    @SuppressLint("StaticFieldLeak")
    private void processLocalConfigChange() {
        Toast.makeText(getActivity(), getString(R.string.load_local_config_toast), Toast.LENGTH_SHORT).show();
        // The Application is captured before the task starts, so onPostExecute uses this instance
        // rather than looking it up again.
        final App application = (App) getActivity().getApplication();

        final AsyncTask<Void, Void, Response<LogoutCustomerCallback>> logoutTask =
                new AsyncTask<Void, Void, Response<LogoutCustomerCallback>>() {

                    @Override
                    public Response<LogoutCustomerCallback> doInBackground(final Void... params) {

                        // Runs off the main thread; the response is handed to onPostExecute but
                        // never inspected.
                        return CustomerUtil.logOutCustomer(application.getSession());
                    }

                    @Override
                    public void onPostExecute(final Response<LogoutCustomerCallback> result) {
                        // not checking if it was successful or not,
                        // reinitializing regardless.
                        application.reinitialize();
                        // Clears the task so no screen built on the old app state stays on the
                        // back stack.
                        ActivityHelperKt.navigateToInitialLaunchWithClearTask(getActivity());
                    }
                };
        logoutTask.execute();
    }

    private void setDefaultViews() {
        // Fills summaries of preferences declared in R.xml.debug_preference with current values
        // from the debug helper. Each key must exist in that resource, since findPreference
        // returns null for an unknown key.
        findPreference(getString(R.string.pref_version)).setSummary(BuildConfigUtil.getBuildNumber());

        findPreference("prefs_power_url").setSummary(PreferenceProvider.getDebugPreferenceHelper().getPowerUrl());
        findPreference("prefs_retail_server_url").setSummary(PreferenceProvider.getDebugPreferenceHelper().getRetailRootUrl());
        findPreference("prefs_config_url").setSummary(PreferenceProvider.getDebugPreferenceHelper().getConfigUrl());
        findPreference("prefs_api_server_url").setSummary(PreferenceProvider.getDebugPreferenceHelper().getApiUrl());
        findPreference("prefs_tracker_server_url").setSummary(PreferenceProvider.getDebugPreferenceHelper().getTrackerUrl());
        findPreference("prefs_key_launch_darkly_env").setSummary(PreferenceProvider.getDebugPreferenceHelper().getStringValue("prefs_key_launch_darkly_env"));
        findPreference("prefs_key_launch_darkly_ab_test_env").setSummary(PreferenceProvider.getDebugPreferenceHelper().getStringValue("prefs_key_launch_darkly_ab_test_env"));
        findPreference("prefs_key_sf_env").setSummary(PreferenceProvider.getDebugPreferenceHelper().getStringValue("prefs_key_sf_env"));
        findPreference("prefs_auth_proxy_server_url").setSummary(PreferenceProvider.getDebugPreferenceHelper().getAuthProxyUrl());
        findPreference("prefs_credit_card_expired").setSummary(PreferenceProvider.getDebugPreferenceHelper().getCreditCardExpired());
        findPreference("prefs_credit_not_accepted").setSummary(PreferenceProvider.getDebugPreferenceHelper().getCreditCardNotAccepted());
        ((CustomSwitchPreference) findPreference("prefs_key_debug_image_cdn")).setChecked(PreferenceProvider.getDebugPreferenceHelper().getBooleanValue("prefs_key_debug_image_cdn", false));
    }

    private void setUpABTestScreen() {
        mPreferenceCategory = new PreferenceCategory(getPreferenceScreen().getContext());
        mPreferenceCategory.setTitle(getString(R.string.ab_testing));
        getPreferenceScreen().addPreference(mPreferenceCategory);
        // Each switch or list starts from the value already stored in the screen's shared
        // preferences, falling back to false or experience A.
        addSwitchPref("Use-Launch-Darkly-Debug", getPreferenceScreen().getSharedPreferences().getBoolean("Use-Launch-Darkly-Debug", false));
        addListPref("Launch-Darkly-Debug-Experience", getPreferenceScreen().getSharedPreferences().getString("Launch-Darkly-Debug-Experience", ABExperiences.A.getValue()), R.array.ab_testing_config, R.array.ab_testing_config);
        addSwitchPref("First-Time-User", getPreferenceScreen().getSharedPreferences().getBoolean("First-Time-User", false));
        addSwitchPref("NGSS_Store", getPreferenceScreen().getSharedPreferences().getBoolean("NGSS_Store", false));
    }

    private void setUpFutureOrderBlackout() {
        mPreferenceCategory = new PreferenceCategory(getPreferenceScreen().getContext());
        mPreferenceCategory.setTitle(getString(R.string.future_order_blackouts));
        getPreferenceScreen().addPreference(mPreferenceCategory);
        // Created with no default; the summary is then set from the stored value so a date entered
        // earlier is shown.
        addEditTextPref(getString(R.string.pref_start_date), null);
        addEditTextPref(getString(R.string.pref_end_date), null);
        findPreference(getString(R.string.pref_start_date)).setSummary(getPreferenceScreen().getSharedPreferences().getString(getString(R.string.pref_start_date), null));
        findPreference(getString(R.string.pref_end_date)).setSummary(getPreferenceScreen().getSharedPreferences().getString(getString(R.string.pref_end_date), null));
    }

    private void setUpNetworkLogs() {
        mPreferenceCategory = new PreferenceCategory(getPreferenceScreen().getContext());
        mPreferenceCategory.setTitle("SAVE LOGS/EVENTS");
        getPreferenceScreen().addPreference(mPreferenceCategory);
        addSwitchPref("Force-Redesign", "Force Redesign", getPreferenceScreen().getSharedPreferences().getBoolean("Force-Redesign", false));
        addSwitchPref(getString(R.string.pref_key_save_analytics_logs), "Analytics Logs", getPreferenceScreen().getSharedPreferences().getBoolean(getString(R.string.pref_key_save_analytics_logs), false));
        addSwitchPref(getString(R.string.pref_key_save_network_logs), "Network Logs", getPreferenceScreen().getSharedPreferences().getBoolean(getString(R.string.pref_key_save_network_logs), false));
        addSwitchPref("Use-Fake-Token", "Use Fake Token", getPreferenceScreen().getSharedPreferences().getBoolean("Use-Fake-Token", false));
        addSwitchPref("Branch-io-Debug", "Branch IO Turn off Debug", getPreferenceScreen().getSharedPreferences().getBoolean("Branch-io-Debug", true));
        addSwitchPref("prefs_key_debug_cash_app_sandbox", "Cash App QA", getPreferenceScreen().getSharedPreferences().getBoolean("prefs_key_debug_cash_app_sandbox", false));
        // Plain preference with no stored value; onPreferenceTreeClick matches its key and opens
        // the network logs activity.
        final Preference pref = new Preference(getPreferenceScreen().getContext());
        pref.setKey(getString(R.string.pref_network_logs));
        pref.setTitle(getString(R.string.open_network_logs));
        mPreferenceCategory.addPreference(pref);
    }

    /**
     * Turns each top-level config entry into a preference view. Keys are sorted alphabetically,
     * then grouped by type in insertion-ordered maps, so booleans come first, then strings, then
     * integers. For example, keys c=5, a="x", b=true give a switch for b, then text fields for a
     * and c. Values of any other type, such as arrays or nested objects, get no view.
     */
    private void setUpViews(final JSONObject jsonObject, final String title) throws JSONException {
        final Map<String, Boolean> booleanMap = new LinkedHashMap<>();
        final Map<String, String> stringMap = new LinkedHashMap<>();
        final Map<String, Integer> integerMap = new LinkedHashMap<>();

        final Iterator<String> featureIterator = jsonObject.keys();
        final ArrayList<String> jsonKeyList = new ArrayList<>();
        while (featureIterator.hasNext()) {
            jsonKeyList.add(featureIterator.next());
        }

        // An object with no keys adds no category, so later additions stay in the previous
        // category.
        if (CollectionUtil.isEmpty(jsonKeyList)) {
            return;
        }

        Collections.sort(jsonKeyList);

        for (final String key : jsonKeyList) {
            final Object jsonObj = jsonObject.get(key);
            // Clearing happens for every key, including ones whose type gets no view.
            clearExistingPreference(key);

            if (jsonObj instanceof Boolean) {
                booleanMap.put(key, (Boolean) jsonObj);
            } else if (jsonObj instanceof String) {
                stringMap.put(key, (String) jsonObj);
            } else if (jsonObj instanceof Integer) {
                integerMap.put(key, (Integer) jsonObj);
            }
        }

        // With an empty title no category is made and views are appended to the current category.
        if (StringUtil.isNotEmpty(title)) {
            mPreferenceCategory = new PreferenceCategory(getPreferenceScreen().getContext());
            mPreferenceCategory.setTitle(title);
            getPreferenceScreen().addPreference(mPreferenceCategory);
        }

        handleBooleanType(booleanMap);
        handleStringType(stringMap);
        handleIntegerType(integerMap);
    }

    /**
     * Copies the edited value of one key into the config JSON, choosing how to read it from the
     * type the JSON already holds. Keys absent from the JSON, or a null JSON, are ignored.
     */
    private void updateConfigValues(final JSONObject jsonObject, final String key, final SharedPreferences sharedPreferences) {
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                final Object jsonObj = jsonObject.get(key);
                if (jsonObj instanceof Boolean) {
                    // Switches store real booleans, so the JSON value is only the fallback.
                    jsonObject.put(key, sharedPreferences.getBoolean(key, (Boolean) jsonObj));
                } else if (jsonObj instanceof String) {
                    final String val = sharedPreferences.getString(key, (String) jsonObj);
                    jsonObject.put(key, val);
                    findPreference(key).setSummary(val);
                } else if (jsonObj instanceof Integer) {
                    // Integers are edited through text or list preferences, which store strings;
                    // "30" becomes 30, while "abc" throws NumberFormatException, shows the failure
                    // toast and leaves the JSON value unchanged.
                    final String val = sharedPreferences.getString(key, String.valueOf(jsonObj));
                    jsonObject.put(key, Integer.valueOf(val));
                    findPreference(key).setSummary(val);
                } else if (jsonObj instanceof JSONArray) {
                    // No stored string or an empty one leaves the array untouched.
                    final String val = sharedPreferences.getString(key, null);
                    if (StringUtil.isNotEmpty(val)) {
                        try {
                            jsonObject.put(key, new JSONArray(val));
                            findPreference(key).setSummary(val);
                        } catch (final JSONException e) {
                            Toast.makeText(getActivity(), "Invalid Json Format", Toast.LENGTH_SHORT).show();
                            // On unparsable text, the summary is reset to the array still held in
                            // the JSON, while the JSON itself keeps its old value.
                            findPreference(key).setSummary(mJsonObject.get(key).toString());
                        }
                    }
                }
            }
        } catch (final JSONException | NumberFormatException e) {
            // Any parse failure stops the update for this key only; the error message is logged at
            // debug level.
            Toast.makeText(getActivity(), "Failed - Exception", Toast.LENGTH_SHORT).show();
            LogUtil.d(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML resource is loaded first because setDefaultViews looks up preferences declared
        // there.
        addPreferencesFromResource(R.xml.debug_preference);
        final PreferenceManager preferenceManager = getPreferenceManager();
        preferenceManager.setSharedPreferencesName(PREF_NAME);
        setDefaultViews();
        setUpABTestScreen();
        setUpFutureOrderBlackout();
        // Order matters: after these calls mPreferenceCategory is the network-logs category, and
        // loadConfigJson may replace it with the config category.
        setUpNetworkLogs();

        try {
            loadConfigJson();
        } catch (final Exception e) {
            LogUtil.d(TAG, e.getMessage());
        }

        // The save button goes into whichever category is current, which is the config category
        // when a non-empty config was loaded, otherwise the network-logs one.
        final Preference positiveAction = new Preference(getPreferenceScreen().getContext());
        positiveAction.setKey(getString(R.string.pref_save_config));
        positiveAction.setTitle(getString(R.string.title_save_config));
        mPreferenceCategory.addPreference(positiveAction);
    }

    @Override
    public void onPause() {
        // Unregistered while paused, so changes made elsewhere meanwhile do not update summaries
        // or the JSON copy.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public boolean onPreferenceTreeClick(final PreferenceScreen preferenceScreen, final Preference preference) {
        final String key = preference.getKey();
        // Preferences without a key are left to the framework, which is not called in that case.
        if (StringUtil.isEmpty(key)) {
            return false;
        }

        if (StringUtil.equals(key, getString(R.string.pref_clear_debug_preferences))) {
            // Clearing only happens on the positive button; the negative button has no listener,
            // so it just closes the dialog.
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.title_clear_preferences))
                    .setMessage(getString(R.string.dialog_clear_prefs))
                    .setPositiveButton(getString(R.string.text_yes), this::clearDebugPreferences)
                    .setNegativeButton(getString(R.string.text_no), null)
                    .create().show();
            return true;
        } else if (StringUtil.equals(key, getString(R.string.pref_save_config))) {
            // With no loaded config there is nothing to save, but the click is still reported as
            // handled.
            if (mJsonObject == null) {
                return true;
            }
            final String appConfigString = mJsonObject.toString();
            PreferenceProvider.getPreferencesHelper().setApplicationConfigJson(appConfigString);
            Toast.makeText(getActivity(), getString(R.string.done), Toast.LENGTH_SHORT).show();
            return true;
        } else if (PreferenceProvider.getPreferencesHelper().isOAuthKey(key)) {
            OAuthUtil.setRefreshOAuthToken(null);
            Toast.makeText(getActivity(), getString(R.string.clear_oauth_toast), Toast.LENGTH_SHORT).show();
            return true;
        } else if (StringUtil.equals(key, getString(R.string.pref_import_local_config))) {
            // Not returned early, so the click still reaches the network-logs check and the
            // superclass.
            processLocalConfigChange();
        }

        if (StringUtil.equals(key, getString(R.string.pref_network_logs))) {
            startActivity(new Intent(getActivity(), NetworkLogsActivity.class));
        }

        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered from resume onward, pairing with the unregister in onPause.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Also guards the string switch below, which throws NullPointerException on a null key.
        if (StringUtil.isBlank(key)) {
            return;
        }

        // Blackout dates are stored as plain strings, so the summary mirrors the stored text; a
        // cleared date shows no summary.
        if (StringUtil.equals(key, getString(R.string.pref_start_date)) || StringUtil.equals(key, getString(R.string.pref_end_date))) {
            final String value = sharedPreferences.getString(key, null);
            findPreference(key).setSummary(value);
        }

        switch (key) {
            case "prefs_power_url":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getPowerUrl());
                break;
            case "prefs_retail_server_url":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getRetailRootUrl());
                break;
            case "prefs_config_url":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getConfigUrl());
                break;
            case "prefs_api_server_url":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getApiUrl());
                break;
            case "prefs_tracker_server_url":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getTrackerUrl());
                break;
            case "prefs_key_launch_darkly_env":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getStringValue("prefs_key_launch_darkly_env"));
                break;
            case "prefs_key_launch_darkly_ab_test_env":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getStringValue("prefs_key_launch_darkly_ab_test_env"));
                break;
            case "prefs_key_sf_env":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getStringValue("prefs_key_sf_env"));
                // Changing this environment also clears the flag for first-time push
                // initialisation.
                PreferenceProvider.getPreferencesHelper().clearFirstTimeSfSDKPushInit();
                break;
            case "prefs_auth_proxy_server_url":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getAuthProxyUrl());
                break;
            case "prefs_credit_card_expired":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getCreditCardExpired());
                break;
            case "prefs_credit_not_accepted":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getCreditCardNotAccepted());
                break;
            case "Launch-Darkly-Debug-Experience":
                findPreference(key).setSummary(PreferenceProvider.getDebugPreferenceHelper().getStringValue("Launch-Darkly-Debug-Experience"));
                break;

        }

        // Runs for every non-blank key, after any summary update; keys not present in the loaded
        // config are skipped inside.
        updateConfigValues(mJsonObject, key, sharedPreferences);
    }
}
