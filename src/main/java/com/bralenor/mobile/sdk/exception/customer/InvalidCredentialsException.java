package com.bralenor.mobile.sdk.exception.customer;

/**
 * Checked exception usable with or without a message; it never carries a cause.
 */
public class InvalidCredentialsException extends Exception
{
    public InvalidCredentialsException()
    {
        super();
    }

    public InvalidCredentialsException( String s )
    {
        super(s);
    }
}
