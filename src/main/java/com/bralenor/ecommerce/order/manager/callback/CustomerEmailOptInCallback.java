/*
 * Success or failure of opting the customer in to email.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerEmailOptInCallback extends Callback {

    void onOptInFailure();
    void onOptInSuccess();
}
