/*
 * Logout outcomes: a plain success, or a success reached without a refresh token.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface LogoutCustomerCallback extends Callback {

    void onLogoutSuccess();
    void onNoRefreshTokenAndLogOutSuccess();
}
