/*
 * Empty checked exception; its message stays null and it carries no cause.
 */
package com.bralenor.ecommerce.order.exception.customer;

public class InvalidEmailException extends Exception
{
}
