/*
 * Outcomes of a password change: success, a general failure, or a rejected email, password or
 * repeated password.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerChangePasswordCallback extends Callback {

    void onChangePasswordFailure();
    void onChangePasswordInvalidEmail();
    void onChangePasswordInvalidPassword();
    void onChangePasswordRepeatedPassword();
    void onChangePasswordSucess();
}
