/*
 * Checked exception with three constructors: empty, wrapping a causing exception, or carrying a
 * text message; each passes its argument straight to Exception.
 */
package com.bralenor.ecommerce.order.exception;

public class UnauthenticatedProcessException extends Exception
{
    public UnauthenticatedProcessException()
    {
        super();
    }

    public UnauthenticatedProcessException( Exception e )
    {
        super( e );
    }

    public UnauthenticatedProcessException( String message )
    {
        super( message );
    }
}
