/*
 * Empty checked exception; only its class conveys which failure occurred.
 */
package com.bralenor.ecommerce.order.exception;

public class CardLimitException extends Exception
{
}
