/*
 * Restores a remembered customer at startup and looks up a stored dinner-bell group order, leaving
 * a tracker order status for ApplicationLoader to report. With no refresh token only the
 * group-order lookup runs. Otherwise the customer is logged in through ProfileLoader and the group
 * order is checked; on a successful login the refresh token is replaced, the login is tracked and
 * any saved survey is submitted. A loaded group order suppresses the tracker status, so the loader
 * falls back to state 5 or 7.
 */
package com.bralenor.loader;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.crashlytics.CrashlyticsUtil;
import com.bralenor.config.LaunchDarklyManager;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupOrdersCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.models.SurveyUpload;
import com.bralenor.utils.OAuthUtil;

import d.d.d.p;

class CustomerLoadTask extends ApplicationLoaderTask {
    /**
     * Whether the remembered login should auto-track an order; it stays false with the
     * one-argument constructor.
     */
    private boolean mAutoTrackOrder;
    /**
     * Stays null unless a customer logged in and no group order loaded; ApplicationLoader reads it
     * after the pool finishes.
     */
    private TrackerOrderStatus mTrackerOrderStatus;
    private String mAdvertisingId;

    CustomerLoadTask(MobileAppSession session) {
        super(session);
    }

    CustomerLoadTask(MobileAppSession session, boolean autoTrackOrder, String adId) {
        super(session);
        mAutoTrackOrder = autoTrackOrder;
        mAdvertisingId = adId;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    private void handlePendingSurvey(MobileAppSession session) {
        String serializedSurvey = PreferenceProvider.getPreferencesHelper().getSurveyData();

        // An empty stored survey means nothing is pending.
        if (StringUtil.isEmpty(serializedSurvey)) {
            return;
        }

        SurveyUpload surveyUploadData = new p().a(serializedSurvey, SurveyUpload.class);
        // The parsed survey is handed over before the upload thread starts, so submitSurvey finds
        // it.
        PromoPresentationManager.getInstance().setSurveyUploadData(surveyUploadData);

        // Submission runs on its own thread, outside the latch, so the pool can finish before the
        // upload does.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PromoPresentationManager.getInstance().submitSurvey(session);
            }
        }).start();
    }

    private boolean loadDinnerBellGroupOrderTracker() {

        // Returns true only when the stored group order loaded with status 0.
        String groupOrderId = PreferenceProvider.getPreferencesHelper().getDinnerBellGroupOrderId();
        if (StringUtil.isBlank(groupOrderId)) {
            return false;
        }

        Response<CustomerGroupOrdersCallback> response = DinnerBellManager.getInstance().getGroupOrderByGroupOrderId(getSession(), groupOrderId, mAdvertisingId);
        if (response.getStatus() == 0) {
            DinnerBellHelper.getInstance().setGroupOrderAutoTrack(DinnerBellManager.getInstance().getDinnerBellGroupOrder());
            return true;
        } else if (response.getStatus() == -404) {
            // A -404 response clears the stored id so later launches stop requesting it; other
            // failures keep the id for another try.
            PreferenceProvider.getPreferencesHelper().setDinnerBellGroupOrderId(null);
        }

        return false;
    }

    @Override
    public void executeTask(MobileAppSession session) {
        OAuthToken oauthToken = OAuthUtil.getRefreshOAuthToken();

        //No oauth token, just load dinner bell group order
        if (oauthToken == null) {
            // The result is not needed here because mTrackerOrderStatus is never set without a
            // token.
            loadDinnerBellGroupOrderTracker();
            return;
        }

        OAuthTokenRequest oauthRequest = OAuthUtil.createOAuthTokenRequest(oauthToken);

        ProfileLoader loader = new ProfileLoader(session);
        loader.loginRememberedCustomer(oauthRequest, mAutoTrackOrder, "Splash Screen");

        boolean isDinnerBellEnabled = loadDinnerBellGroupOrderTracker();

        AuthorizedCustomer customer = loader.getAuthorizedCustomer();

        // A failed login skips the token refresh, login tracking and survey, although a group
        // order loaded above still stands.
        if (customer == null) {
            return;
        }

        // A loaded group order takes priority: the tracker status stays null, so ApplicationLoader
        // does not report state 6.
        if (!isDinnerBellEnabled) {
            mTrackerOrderStatus = loader.getTrackerOrderStatus();
        }
        LaunchDarklyManager.Companion.getInstance().updateUserLoggedInStatus(true);
        CrashlyticsUtil.setUserRemembered();
        // The logged-in customer's token replaces the stored refresh token.
        OAuthUtil.setRefreshOAuthToken(customer.getOauthToken());
        Analytics.trackLogin(customer.getCustomerId(), loader.isCustomerEnrolledInLoyalty());

        handlePendingSurvey(session);
    }

    public TrackerOrderStatus getTrackerOrderStatus() {
        return mTrackerOrderStatus;
    }

    @Override
    public boolean shouldExecute() {
        //Set current user to anonymous user and execute task
        CrashlyticsUtil.setUserAnonymous();
        // Each evaluation resets the crash-report user to anonymous as a side effect; executeTask
        // marks the user remembered only after a successful login.
        return true;
    }
}
