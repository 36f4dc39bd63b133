package com.bralenor.mobile.sdk.exception.customer;

/**
 * Checked exception with no state; the type alone reports the rejected email.
 */
public class InvalidEmailException extends Exception
{
}
