/*
 * Unchecked exception, a subtype of SDKConfigurationException, built from an int status that ends
 * a fixed message; for example, status 404 gives "...not handling the status 404".
 */
package com.bralenor.ecommerce.order.exception.customer;

import com.bralenor.ecommerce.order.exception.SDKConfigurationException;


public class OrderClientCallbackConfigurationException extends SDKConfigurationException {

    public OrderClientCallbackConfigurationException(final int status) {
        super("The response's callback is not handling the status " + status);
    }
}
