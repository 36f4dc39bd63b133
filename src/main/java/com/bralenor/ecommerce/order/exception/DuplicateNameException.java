/*
 * Checked marker exception with only the implicit constructor, so no message or cause.
 */
package com.bralenor.ecommerce.order.exception;

public class DuplicateNameException extends Exception
{
}
