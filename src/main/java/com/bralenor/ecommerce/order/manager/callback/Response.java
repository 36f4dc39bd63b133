package com.bralenor.ecommerce.order.manager.callback;

/**
 * Holds the status of a call and binds it to a callback.
 *
 * @param <C> the callback subclass that is to be executed
 */
public abstract class Response<C extends Callback> {
    private final int mStatus;

    /**
     * The status is fixed at construction; subclasses decide in setCallback which callback method
     * it maps to.
     */
    public Response(int status) {
        mStatus = status;
    }

    /**
     * The final status/result of the called method
     * @return status/result of the called method
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * This method binds the input callback to an {@link CallbackExecutor}.
     *
     * @param callback the callback to be executed
     * @return a {@link com.bralenor.ecommerce.order.manager.callback.CallbackExecutor} containing
     * the specified callback and {@link #mStatus}
     */
    public abstract CallbackExecutor<C> setCallback(final C callback);

}
