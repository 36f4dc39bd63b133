package com.bralenor.mobile.sdk.manager.callback;

/**
 * Binds a {@link Response}'s status to the caller's callback: {@link #execute()} calls
 * onUnauthorized for -401, else the response's own {@link #execute(Callback)}. A null callback
 * ignores the response.
 */
public abstract class CallbackExecutor<C extends Callback> {

    public static final int STATUS_UNAUTHORIZED = -401;

    private final C mCallback;
    private final int mStatusCode;

    protected CallbackExecutor(C callback, int statusCode) {
        mCallback = callback;
        mStatusCode = statusCode;
    }

    public void execute() {
        if (mCallback == null) {
            return;
        }
        if (mStatusCode == STATUS_UNAUTHORIZED) {
            mCallback.onUnauthorized();
        } else {
            execute(mCallback);
        }
    }

    protected abstract void execute(C callback);
}
