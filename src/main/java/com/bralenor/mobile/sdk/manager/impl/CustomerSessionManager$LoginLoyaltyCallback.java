/*
 * Serves as the login-time loyalty callback. Every method only logs under the manager's tag, so
 * loyalty results never add a login failure or change the customer here.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.mobile.sdk.logger.LogUtil;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyCallback;

class CustomerSessionManager$LoginLoyaltyCallback implements CustomerLoyaltyCallback {


    CustomerSessionManager$LoginLoyaltyCallback(CustomerSessionManager manager) {
    }

    @Override
    public void onUnauthorized() {
        LogUtil.log(CustomerSessionManager.TAG, "Customer Loyalty Process Unauthorized");
    }

    @Override
    public void onLoyaltyInformationSuccess() {
        LogUtil.log(CustomerSessionManager.TAG, "Customer Loyalty Information Success");
    }

    @Override
    public void onLoyaltyInformationFailure() {
        LogUtil.log(CustomerSessionManager.TAG, "Customer Loyalty Information Failure");
    }

    @Override
    public void onLoyaltyEnrollFail() {
        // Called for status -2, when loyalty data loaded but the account is neither ACTIVE nor
        // SUSPENDED.
        LogUtil.log(CustomerSessionManager.TAG, "Customer Loyalty Information Enroll Failure");
    }
}
