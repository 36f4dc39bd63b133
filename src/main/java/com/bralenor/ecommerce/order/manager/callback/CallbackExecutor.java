package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.exception.customer.OrderClientCallbackConfigurationException;

/**
 * Binds a {@link Response}'s status to the caller's callback: {@link #execute()} calls the callback
 * method that the status stands for. -401 and -403 go to the common {@link Callback} methods, every
 * other status to the response's own {@link #execute(Callback)}.
 */
public abstract class CallbackExecutor<C extends Callback> {

    public static final int STATUS_UNAUTHENTICATED = -401;
    public static final int STATUS_UNAUTHORIZED = -403;

    private final C mCallback;
    private final int mStatus;
    private final Exception mCause;

    public CallbackExecutor(C callback, int status) {
        this(callback, status, null);
    }

    public CallbackExecutor(C callback, int status, Exception cause) {
        mCallback = callback;
        mStatus = status;
        mCause = cause;
    }

    public int getStatus() {
        return mStatus;
    }

    public void execute() {
        if (mCallback == null) {
            throw new OrderClientCallbackConfigurationException(mStatus);
        }
        switch (mStatus) {
            case STATUS_UNAUTHENTICATED:
                mCallback.onUnauthenticated(mCause);
                break;
            case STATUS_UNAUTHORIZED:
                mCallback.onUnauthorized(mCause);
                break;
            default:
                execute(mCallback);
                break;
        }
    }

    protected abstract void execute(C callback);
}
