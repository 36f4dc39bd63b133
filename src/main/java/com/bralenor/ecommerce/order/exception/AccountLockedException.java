/*
 * Checked exception carrying no message or cause; callers tell it apart by type alone.
 */
package com.bralenor.ecommerce.order.exception;

public class AccountLockedException extends Exception
{
}
