package com.bralenor.ecommerce.order.manager.callback;

/**
 * Base of every SDK callback: the failures any authenticated SDK call can end in.
 */
public interface Callback {

    /** The server refused the call for the current customer (status -403); ignored unless overridden. */
    default void onUnauthorized(Exception exception) {
    }

    /** The call needs a signed-in customer, or the customer's token is no longer valid (status -401); ignored unless overridden. */
    default void onUnauthenticated(Exception exception) {
    }
}
