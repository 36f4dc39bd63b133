/*
 * Empty checked exception; its class is the only information it carries.
 */
package com.bralenor.ecommerce.order.exception;

public class ProxyAuthFailureException extends Exception
{
}
