package com.bralenor.mobile.sdk.exception;

/**
 * Checked exception with only the default constructor; it carries no message and no cause.
 */
public class DuplicateNameException extends Exception
{
}
