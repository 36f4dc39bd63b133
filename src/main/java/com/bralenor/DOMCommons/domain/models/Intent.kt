/*
 * Three intents, each carrying a string value identical to its constant name.
 */
package com.bralenor.domcommons.domain.models

enum class Intent(val value: String) {
    CHECKOUT("CHECKOUT"),
    CVV_PRE_CHECK("CVV_PRE_CHECK"),
    UNKNOWN("UNKNOWN");
}
