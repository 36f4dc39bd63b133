/*
 * Empty checked exception; getMessage returns null because no message is ever set.
 */
package com.bralenor.ecommerce.order.exception;

public class NoOrdersFoundException extends Exception
{
}
