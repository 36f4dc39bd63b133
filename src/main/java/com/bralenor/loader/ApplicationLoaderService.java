/*
 * Runs the startup loader as an IntentService and acts as its listener, building every task from
 * the session and helpers it stores per intent. onHandleIntent fills the session,
 * ConfigurationHelper and deep-link fields before calling setup, and the task getters read those
 * fields, so they only work after that point. Each reported state is logged when it is an error
 * state and sent out as an intent carrying the state, the deep-link URI and any tracker status.
 * The getters are public, so a subclass can swap or drop stages by returning other tasks or null.
 */
package com.bralenor.loader;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import b.f.a.b_2;

import com.bralenor.App;
import com.bralenor.MobileAppSession;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.facebook.FacebookHelper;
import com.bralenor.beacon.manager.BeaconManager;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.helper.ConfigurationHelper;

public class ApplicationLoaderService extends IntentService
        implements ApplicationLoader.ApplicationLoaderListener {

    /**
     * Key under which the deep-link URI travels from the starting intent into mDeepLinkURI.
     */
    public static final String INTENT_BUNDLE_DEEP_LINK_URI_KEY = "com.bralenor.loader.ApplicationLoaderService.DEEP_LINK_URI";

    /**
     * Action and extras of the state intent built in onLoadStateChanged; receivers match on the
     * action and read the status int.
     */
    public static final String INTENT_APPLICATION_LOADER_BROADCAST = "com.bralenor.loader.ApplicationLoaderService.BROADCAST";
    public static final String INTENT_APPLICATION_LOADER_BROADCAST_STATUS = "com.bralenor.loader.ApplicationLoaderService.BROADCAST.STATUS";
    public static final String INTENT_APPLICATION_LOADER_BROADCAST_DEEP_LINK = "com.bralenor.loader.ApplicationLoaderService.BROADCAST.DEEP_LINK";
    public static final String INTENT_APPLICATION_LOADER_BROADCAST_TRACKER_STATUS = "com.bralenor.loader.ApplicationLoaderService.BROADCAST.TRACK_STATUS";

    private MobileAppSession mSession;
    private Uri mDeepLinkURI;
    private ConfigurationHelper mConfigurationHelper;

    public ApplicationLoaderService() {
        super(ApplicationLoaderService.class.getSimpleName());
    }

    /**
     * With a null URI the bundle stays empty, and the loader later finds no deep link.
     */
    public static Intent createApplicationLoaderServiceIntent(Context context, Uri deepLinkURI) {
        Bundle bundle = new Bundle();
        if (deepLinkURI != null) {
            bundle.putParcelable(INTENT_BUNDLE_DEEP_LINK_URI_KEY, deepLinkURI);
        }

        Intent intent = new Intent(context, ApplicationLoaderService.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Only state 0 (no network) and state 1 (config task found no configuration) are tracked as
     * errors; every other state posts nothing.
     */
    private void postAnalytics(int state) {
        if (state == 0) {
            Analytics.trackError("Splash Screen", "No Network Connection");
        } else if (state == 1) {
            Analytics.trackError("Splash Screen", "Domino's Unavailable");
        }
    }

    /**
     * Application loader task methods
     * To be overridden by subclasses to provide their own implementation
     */
    @Override
    public ConfigurationLoadTask getConfigLoadTask() {
        return new ConfigurationLoadTask(mSession, mConfigurationHelper);
    }

    @Override
    public ApplicationLoaderTask[] getConfigLoadTaskPool() {
        // Both tasks run through processTasks, and the ConfigurationLoadTask must stay first
        // because setup casts element 0 and reads its status.
        return new ApplicationLoaderTask[]{new ConfigurationLoadTask(mSession, mConfigurationHelper), new LaunchDarklyLoaderTask(mSession, getApplication())};
    }

    @Override
    public DeepLinkLoadTask getDeepLinkLoadTask() {
        DeepLinkManager deepLinkManager = DeepLinkManager.getInstance();
        // A task is returned even when mDeepLinkURI is null; its shouldExecute then gives false
        // and its getStatus returns 9.
        return new DeepLinkLoadTask(mSession, mDeepLinkURI, deepLinkManager);
    }

    @Override
    public FacebookLoadTask getFacebookLoadTask() {
        return new FacebookLoadTask(mSession, FacebookHelper.getInstance(), getApplication());
    }

    @Override
    public ApplicationLoaderTask[] getPrimaryTaskPool(boolean autoTrackEnabled) {
        // Auto-tracking needs all three conditions: no dinner-bell link, auto tracking enabled in
        // the configuration, and no pending deep-link action. The configuration is non-null here
        // because setup only gets this far for config status 9 or 5, and a null configuration
        // gives 1.
        autoTrackEnabled = autoTrackEnabled
                && mSession.getApplicationConfiguration().isAutoTrackingEnabled()
                && !DeepLinkManager.getInstance().containsPendingAction();

        // The CustomerLoadTask is the sole and first element, which setup relies on to read the
        // tracker status.
        return new ApplicationLoaderTask[]{
                new CustomerLoadTask(mSession, autoTrackEnabled, DinnerBellHelper.getInstance().getAdvertisingId())
        };
    }

    @Override
    public ApplicationLoaderTask[] getSecondaryTaskPool() {
        // These six tasks are awaited together as one batch after the primary state has been
        // reported.
        return new ApplicationLoaderTask[]{
                new UpsellLoadTask(mSession),
                new UpsellBarLoadTask(mSession),
                new LoyaltyFAQLoadTask(mSession, mConfigurationHelper),
                new WearLoadTask(this, mSession),
                new PushTrackingLoadTask(mSession),
                new BeaconLoadTask(getApplicationContext(), mSession, BeaconManager.getInstance())
        };
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent starts no load and reports no state.
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        // These fields are set before setup because every task getter and onLoadStateChanged read
        // them.
        mSession = ((App) getApplicationContext()).getSession();
        mConfigurationHelper = new ConfigurationHelper(mSession);
        if (extras != null) {
            // A missing key yields null, so a URI from an earlier intent is not carried over when
            // extras are present.
            mDeepLinkURI = extras.getParcelable(INTENT_BUNDLE_DEEP_LINK_URI_KEY);
        }
        // This service is both context and listener; setup runs on the IntentService worker thread
        // and returns when loading is done.
        new ApplicationLoader().setup(this, this);
    }

    @Override
    public void onLoadStateChanged(int state) {
        // States without a tracker status pass null to the two-argument form, so logging and
        // sending happen in one place.
        onLoadStateChanged(state, null);
    }

    @Override
    public void onLoadStateChanged(int state, TrackerOrderStatus trackerOrderStatus) {
        postAnalytics(state);
        Intent intent = new Intent(INTENT_APPLICATION_LOADER_BROADCAST);
        intent.putExtra(INTENT_APPLICATION_LOADER_BROADCAST_STATUS, state);
        // The deep-link URI goes out with every state, not only state 2.
        if (mDeepLinkURI != null) {
            intent.putExtra(INTENT_APPLICATION_LOADER_BROADCAST_DEEP_LINK, mDeepLinkURI);
        }
        if (trackerOrderStatus != null) {
            intent.putExtra(INTENT_APPLICATION_LOADER_BROADCAST_TRACKER_STATUS, trackerOrderStatus);
        }
        b_2.a(this).a(intent);
    }
}
