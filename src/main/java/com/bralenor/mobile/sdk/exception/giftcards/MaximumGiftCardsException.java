package com.bralenor.mobile.sdk.exception.giftcards;

/**
 * Checked exception with no message or cause; callers identify the case by type.
 */
public class MaximumGiftCardsException extends Exception
{
}
