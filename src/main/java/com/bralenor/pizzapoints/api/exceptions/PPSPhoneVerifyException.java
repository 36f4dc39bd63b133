/*
 * Checked exception that carries a P4PPhoneVerifyError, so whoever catches it can read the
 * specific phone-verification error through getError.
 */
package com.bralenor.pizzapoints.api.exceptions;

import com.bralenor.pizzapoints.api.P4PPhoneVerifyError;

public class PPSPhoneVerifyException extends Exception {
    private P4PPhoneVerifyError mError;

    public PPSPhoneVerifyException(P4PPhoneVerifyError error)
    {
        mError = error;
    }

    public P4PPhoneVerifyError getError()
    {
        return mError;
    }
}
