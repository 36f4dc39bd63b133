/*
 * Checked exception with no state; only its type signals a forbidden outcome.
 */
package com.bralenor.pizzapoints.api.exceptions;

public class PPSForbiddenException extends Exception {
}
