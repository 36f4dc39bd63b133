/*
 * Shows app settings: a link into the profile flow, push notification switches and the build
 * number. The profile link opens ProfileActivity directly when the session has full profile
 * authorization. Otherwise it launches login for a result and acts on the returned code. Each
 * switch change updates the push subscription and records an analytics event, and every onStart
 * re-reads the device notification permission to enable or disable the switches.
 */
package com.bralenor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseActivity;
import com.bralenor.helper.PushHelper;
import com.bralenor.utils.BuildConfigUtil;
import com.bralenor.utils.OAuthScope;
import com.bralenor.utils.OAuthUtil;
import com.bralenor.views.NotificationSettingsView;

public class SettingsActivity extends BaseActivity implements NotificationSettingsView.NotificationSettingListener {


    private NotificationSettingsView mNotificationSettingsView;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Result codes 3 and 4 open the profile and close settings,
     * code 1 only closes settings, and any other code leaves settings open.
     */
    private final ActivityResultLauncher<Intent> launchLogin = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                switch (result.getResultCode()) {
                    case 3:
                    case 4:
                        startActivity(new Intent(SettingsActivity.this, ProfileActivity.class));
                        finish();
                        break;
                    case 1:
                        finish();
                        break;
                }
            });

    @Override
    public void onAfterViews(final Bundle savedInstanceState) {

        setContentView(R.layout.layout_settings);
        setTitle(R.string.settings);
        getToolbarView().setHomeButtonVisible(false);

        TextView linkBtn = (TextView) getViewById(R.id.pizza_profile_link_tv);
        // The string resource holds HTML markup, which is rendered in legacy mode so the text
        // shows as a formatted link.
        linkBtn.setText(Html.fromHtml(getString(R.string.pizza_profile_settings), Html.FROM_HTML_MODE_LEGACY));
        linkBtn.setOnClickListener(v -> onPizzaProfileLink());

        mNotificationSettingsView = (NotificationSettingsView) getViewById(R.id.view_notification_settings);
        mNotificationSettingsView.setNotificationSettingListener(this);

        TextView appVersionText = (TextView) getViewById(R.id.app_version);
        appVersionText.setText(BuildConfigUtil.getBuildNumber());
    }

    private void onPizzaProfileLink() {
        Analytics.trackEvent(new Analytics.Builder("Settings", "Pizza Profile", "Tap").build());
        // Only a session with full profile scope skips the login step.
        if (OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_FULL, mSession)) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
        } else {
            Intent intent = LoginActivity.getLoginActivityIntent(this,false,false,false, "NavMenu_Settings");
            launchLogin.launch(intent);
        }
    }

    @Override
    public void onDeviceSettingsLinkTapped() {
        navigateToDeviceSettingsForResult();
    }

    @Override
    public void onGeneralPushSettingChanged(boolean subscribed) {
        // The subscription changes first; the analytics event then records the new state as an
        // "On" or "Off" subgroup under "Notification Settings".
        PushHelper.setNotificationSettings(subscribed);
        Analytics.Builder builder = new Analytics.Builder("Settings",
                "All Push Notifications Switch",
                "Tap");

        builder.group("Notification Settings");
        builder.subgroup(subscribed ? "On" : "Off");
        Analytics.trackEvent(builder.build());
    }

    @Override
    public void onMarketingPushSettingChanged(boolean optedIn) {
        // Same pattern as the general switch, but for the marketing opt-in.
        PushHelper.setMarketingPushSubscriptionStatus(optedIn);
        Analytics.Builder builder = new Analytics.Builder("Settings",
                "Marketing Push Switch",
                "Tap");

        builder.group("Notification Settings");
        builder.subgroup(optedIn ? "On" : "Off");
        Analytics.trackEvent(builder.build());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The page view is logged each time the screen becomes visible, not only on first
        // creation.
        Analytics.Builder builder = new Analytics.Builder("Settings", "/home/settings");
        Analytics.trackPageView(builder.build());
        // Running this in onStart means returning from device settings updates the switches to the
        // current permission.
        mNotificationSettingsView.enableNotificationSettings(PushHelper.isDeviceNotificationSettingsEnabled(getApplicationContext()));
    }
}
