package com.bralenor.mobile.sdk.manager.callback;

/**
 * The result of an older SDK copy's manager call: a status, and the callback executor that hands
 * the result to the caller's callback.
 */
public abstract class Response<C extends Callback> {

    private final int mStatus;

    public Response(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    public abstract CallbackExecutor<C> setCallback(C callback);
}
