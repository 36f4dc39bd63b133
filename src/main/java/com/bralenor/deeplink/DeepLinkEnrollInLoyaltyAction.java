package com.bralenor.deeplink;

import com.bralenor.MobileAppSession;
import com.bralenor.activities.LoginActivity;
import com.bralenor.common.BaseActivity;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;

/**
 * The step after signing in (4) of the rewards enrollment link: the signed-in customer is enrolled in loyalty (off the
 * main thread, as the profile creation does); the login screen takes the answer as its own enrollment after login
 * (new member flags and closing on success, its alert on failure).
 */
public class DeepLinkEnrollInLoyaltyAction extends DeepLinkAction {

    @Override
    public void execute(BaseActivity activity) {
        MobileAppSession session = activity.getSession();
        activity.showLoading();
        new Thread(() -> {
            Response<CustomerLoyaltyEnrollCallback> response = DominosSDK.getManagerFactory().getCustomerManager(session)
                    .enrollCustomerInLoyalty((AuthorizedCustomer) CustomerAgent.getCustomer(session));
            activity.runOnUiThread(() -> {
                if (activity instanceof LoginActivity) {
                    ((LoginActivity) activity).saveCustomerWithLoyalty(response);
                } else {
                    activity.hideLoading();
                }
            });
        }).start();
    }
}
