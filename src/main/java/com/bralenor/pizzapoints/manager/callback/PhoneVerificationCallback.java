/*
 * Extends the base failure contract with a success handler taking PhoneVerification and a
 * bad-request handler that receives P4PPhoneVerifyError details.
 */
package com.bralenor.pizzapoints.manager.callback;

import com.bralenor.pizzapoints.api.P4PPhoneVerifyError;
import com.bralenor.pizzapoints.models.PhoneVerification;

public interface PhoneVerificationCallback extends PPSBaseCallback {

  int BAD_REQUEST = -400;

  void onSuccess(PhoneVerification phoneVerification);

  void onBadRequest(P4PPhoneVerifyError errors);
}
