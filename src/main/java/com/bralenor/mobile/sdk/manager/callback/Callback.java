package com.bralenor.mobile.sdk.manager.callback;

/**
 * Base of the older SDK copy's callbacks: the failure any authenticated call can end in.
 */
public interface Callback {

    /** The call needs a customer with a valid token (status -401). */
    void onUnauthorized();
}
