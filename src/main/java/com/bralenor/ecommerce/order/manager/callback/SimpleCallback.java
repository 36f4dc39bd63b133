package com.bralenor.ecommerce.order.manager.callback;

/**
 * Generic callback that provides a generic return object on success.
 *
 * @param <T> the type of object that is returned on success.
 */
public interface SimpleCallback<T> extends Callback {

    /**
     * May receive null if the producing response had no payload for a success status.
     */
    void onSuccess(T object);

    void onRequestFailure();
}
