/*
 * Bundles a nullable start time, holiday flag, Delivery and Carryout, and is Serializable.
 */
package com.bralenor.domservicemethod.domain.model

import java.io.Serializable

data class FutureStoreAvailability(
    val startTime: String?,
    val isStoreHoliday: Boolean?,
    val delivery: Delivery?,
    val carryout: Carryout?,
) : Serializable
