/*
 * Carries a single nullable availability flag, so it can be true, false or null.
 */
package com.bralenor.domservicemethod.domain.model

data class HotspotData(
    val isAvailable: Boolean?,
)
