/*
 * Checked exception built from either a message or an underlying cause.
 */
package com.usebutton.merchant.exception;

public final class a extends Exception {

    public a(String message) {
        super(message);
    }

    public a(Throwable cause) {
        super(cause);
    }
}
