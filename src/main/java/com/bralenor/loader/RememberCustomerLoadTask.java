/*
 * Signs a remembered customer back in as a loader step. shouldExecute marks the crash-report user
 * as anonymous, then reports whether a customer is remembered. executeTask logs in with the stored
 * OAuth token and remember-me cookie. Only on status 0 does it mark the user as remembered, store
 * the customer's remember-me data, fetch order history and post a login analytics event. getStatus
 * always reports 0.
 */
package com.bralenor.loader;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.crashlytics.CrashlyticsUtil;
import com.bralenor.helper.UserProfileHelper;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.utils.AnalyticsUtil;
import com.bralenor.utils.CustomerUtil;

class RememberCustomerLoadTask extends ApplicationLoaderTask {

    private final UserProfileHelper mUserProfileHelper;

    protected RememberCustomerLoadTask(MobileAppSession session, UserProfileHelper userProfileHelper) {
        super(session);
        mUserProfileHelper = userProfileHelper;
    }

    @Override
    public boolean shouldExecute() {
        // This runs on every call, even when no customer is remembered, so the user stays
        // anonymous unless a later login succeeds.
        CrashlyticsUtil.setUserAnonymous();
        return CustomerUtil.isRemembered();
    }

    @Override
    public void executeTask(Session session) {
        String rememberMe = CustomerUtil.getRememberMeCookie();
        OAuthToken oAuthToken = CustomerUtil.getOAuthToken();
        CustomerManager customerManager = DominosSDK.getManagerFactory().getCustomerManager(session);
        // Any non-zero status skips the whole block: nothing is stored or fetched and the user
        // stays anonymous.
        if (customerManager.loginOauthRememberedCustomer(oAuthToken,
                "place_order:customer_orders:limited", rememberMe).getStatus() == 0) {
            CrashlyticsUtil.setUserRemembered();
            CustomerUtil.setCustomerRememberMeData((AuthorizedCustomer) CustomerAgent.getCustomer(session));
            mUserProfileHelper.fetchOrderHistory(null);
            // This needs a current user in the profile helper once login succeeds, because its
            // customer id is read directly.
            AnalyticsUtil.postLogin(mUserProfileHelper.getCurrentUser().getCustomerId(), customerManager.isCustomerEnrolledInLoyalty());
        }
    }

    @Override
    public int getStatus() {
        return 0;
    }

}
