/*
 * Wraps an optional vested point balance that stays null unless supplied.
 */
package com.bralenor.domcommons.domain.models

data class LoyaltySignUp(
    val vestedPointBalance: Int? = null
)
