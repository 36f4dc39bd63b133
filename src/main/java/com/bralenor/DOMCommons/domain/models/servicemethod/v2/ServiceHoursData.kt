/*
 * Keeps service hours as raw nullable strings for three service kinds, unparsed.
 */
package com.bralenor.domcommons.domain.models.servicemethod.v2

data class ServiceHoursData(

    val carryout: String?,

    val delivery: String?,

    val carside: String?
)
