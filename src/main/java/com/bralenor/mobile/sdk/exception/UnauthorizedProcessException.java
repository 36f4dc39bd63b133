package com.bralenor.mobile.sdk.exception;

/**
 * Checked exception that may be raised bare, wrapping a cause, or with a message, never both.
 */
public class UnauthorizedProcessException extends Exception
{
    public UnauthorizedProcessException()
    {
        super();
    }

    /**
     * Message comes from the wrapped cause's toString when only a cause is given.
     */
    public UnauthorizedProcessException( Exception e )
    {
        super( e );
    }

    public UnauthorizedProcessException( String message )
    {
        super( message );
    }
}
