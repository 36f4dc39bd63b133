/*
 * Checked marker exception carrying neither message nor cause.
 */
package com.bralenor.ecommerce.order.exception.customer;

public class RepeatedPasswordException extends Exception
{
}
