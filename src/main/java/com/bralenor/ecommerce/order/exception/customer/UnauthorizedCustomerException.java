/*
 * Checked exception whose only constructor always sets the same fixed message.
 */
package com.bralenor.ecommerce.order.exception.customer;

public class UnauthorizedCustomerException extends Exception {
    public UnauthorizedCustomerException() {
        super("The Customer is not authorized.");
    }
}
