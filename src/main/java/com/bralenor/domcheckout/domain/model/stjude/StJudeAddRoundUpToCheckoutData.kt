/*
 * Holds two round-up outcome flags, each false unless explicitly set.
 */
package com.bralenor.domcheckout.domain.model.stjude

data class StJudeAddRoundUpToCheckoutData(
    val productAdded: Boolean = false,
    val profileUpdated: Boolean = false,
)
