package com.bralenor.mobile.sdk.exception.customer;

/**
 * Checked exception with no message or cause; the type alone names the conflict.
 */
public class AddressNameAlreadyUsedException extends Exception
{
}
