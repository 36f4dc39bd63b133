/*
 * Holds a single flag that tells whether a deal has slots.
 */
package com.bralenor.domcommons.domain.models.deal

data class DealSlot(
    val hasSlots: Boolean,
)
