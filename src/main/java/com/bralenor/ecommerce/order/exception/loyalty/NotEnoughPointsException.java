/*
 * Empty checked exception holding no message or cause.
 */
package com.bralenor.ecommerce.order.exception.loyalty;

public class NotEnoughPointsException extends Exception {
}
