/*
 * Wraps one nullable Boolean, so availability can be true, false or absent.
 */
package com.bralenor.domservicemethod.domain.model

data class DeliverToMeData(
    val isAvailable: Boolean?,
)
