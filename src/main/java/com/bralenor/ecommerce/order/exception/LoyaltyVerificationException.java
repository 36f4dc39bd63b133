/*
 * Checked exception that holds neither message nor cause, only its type.
 */
package com.bralenor.ecommerce.order.exception;

public class LoyaltyVerificationException extends Exception
{
}
