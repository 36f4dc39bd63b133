/*
 * Checked exception raised either with no detail or with a message string supplied by the caller.
 */
package com.bralenor.ecommerce.order.exception.customer;

public class InvalidCredentialsException extends Exception
{
    public InvalidCredentialsException()
    {
        super();
    }

    public InvalidCredentialsException( String message )
    {
        super(message);
    }
}
