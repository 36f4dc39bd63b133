package com.bralenor.mobile.sdk.exception;

/**
 * Checked exception carrying no message or cause, so handlers tell the case apart only by its
 * type.
 */
public class CardLimitException extends Exception
{
}
