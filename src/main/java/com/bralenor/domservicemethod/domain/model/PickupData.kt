/*
 * Holds one nullable Boolean availability flag, which may be true, false or null.
 */
package com.bralenor.domservicemethod.domain.model

data class PickupData(
    val isAvailable: Boolean?,
)
