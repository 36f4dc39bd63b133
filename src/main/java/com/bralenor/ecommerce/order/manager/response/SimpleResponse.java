/*
 * Wraps a status and an optional result, so callers get a CallbackExecutor that, when run, hands
 * the result to the callback's success or failure method.
 */
package com.bralenor.ecommerce.order.manager.response;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.SimpleCallback;

/**
 * A response that carries one result object: status 0 hands it to onSuccess, any other status
 * (except the common -401/-403) calls onRequestFailure.
 */
public class SimpleResponse<T> extends Response<SimpleCallback<T>> {

    private final T mResult;

    /**
     * For calls that return no payload: a status-0 response built this way calls onSuccess(null).
     */
    public SimpleResponse(int status) {
        this(status, null);
    }

    public SimpleResponse(int status, T result) {
        super(status);
        mResult = result;
    }

    @Override
    public CallbackExecutor<SimpleCallback<T>> setCallback(SimpleCallback<T> callback) {
        return new CallbackExecutor<SimpleCallback<T>>(callback, getStatus()) {
            @Override
            protected void execute(SimpleCallback<T> callback) {
                if (getStatus() == 0) {
                    callback.onSuccess(mResult);
                } else {
                    callback.onRequestFailure();
                }
            }
        };
    }
}
