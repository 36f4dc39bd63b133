/*
 * Checked exception with only the implicit constructor, so no message or cause.
 */
package com.bralenor.ecommerce.order.exception;

public class OrdersLookUpException extends Exception
{
}
