/*
 * Checked exception that can be thrown bare, or built with a message wrapping an underlying
 * exception.
 */
package com.bralenor.ecommerce.order.exception;

public class OAuthRequestFailureException extends Exception
{
    public OAuthRequestFailureException() {
        super();
    }

    public OAuthRequestFailureException(final String message, final Exception e) {
        super(message, e);
    }
}
