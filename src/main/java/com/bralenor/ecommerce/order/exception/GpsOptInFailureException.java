/*
 * Empty checked exception; catching code can distinguish it only by its class.
 */
package com.bralenor.ecommerce.order.exception;

public class GpsOptInFailureException extends Exception
{
}
