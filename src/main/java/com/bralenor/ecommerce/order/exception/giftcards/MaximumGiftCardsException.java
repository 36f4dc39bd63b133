/*
 * Checked exception with no message or cause, recognised by class alone.
 */
package com.bralenor.ecommerce.order.exception.giftcards;

public class MaximumGiftCardsException extends Exception
{
}
