/*
 * Holds hours text for three service methods, each possibly null.
 */
package com.bralenor.domservicemethod.domain.model

data class ServiceHoursData(
    val carryout: String?,
    val delivery: String?,
    val carside: String?,
)
