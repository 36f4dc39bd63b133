/*
 * Check kinds; each constant's check string equals its name.
 */
package com.bralenor.domcommons.domain.models

enum class CheckIntent(
    val check: String,
) {
    CVV("CVV"),
    RECAPTCHA("RECAPTCHA"),
}
