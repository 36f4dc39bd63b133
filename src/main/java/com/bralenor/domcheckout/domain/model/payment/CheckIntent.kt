/*
 * Payment checks, each paired with the raw string matched against intent responses.
 */
package com.bralenor.domcheckout.domain.model.payment

enum class CheckIntent(val check: String) {
    CVV("CVV"),
    RECAPTCHA("RECAPTCHA"),
}
