/*
 * Enumerates Braintree payment types: PayPal, Venmo, or none of them.
 */
package com.bralenor.cctoken

enum class BraintreePaymentType {
    PAYPAL, VENMO, NONE
}
