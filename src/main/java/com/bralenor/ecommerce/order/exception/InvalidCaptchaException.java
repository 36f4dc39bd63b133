/*
 * Checked exception with nothing beyond the implicit default constructor Java supplies.
 */
package com.bralenor.ecommerce.order.exception;

public class InvalidCaptchaException extends Exception
{
}
