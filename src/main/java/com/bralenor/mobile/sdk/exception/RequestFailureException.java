package com.bralenor.mobile.sdk.exception;

/**
 * Checked wrapper whose only constructor requires a cause, so it always wraps another exception.
 */
public class RequestFailureException extends Exception
{
    public RequestFailureException( Exception e )
    {
        // The message defaults to the cause's toString, so the wrapped failure stays readable.
        super( e );
    }
}
