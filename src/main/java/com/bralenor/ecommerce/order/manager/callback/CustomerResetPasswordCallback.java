/*
 * Success or failure of a password reset request.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerResetPasswordCallback extends Callback {

    void onResetFailure();
    void onResetSuccess();
}
