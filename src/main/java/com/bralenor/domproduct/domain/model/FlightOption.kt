/*
 * One option with a required id and values list; label, type and description are optional.
 */
package com.bralenor.domproduct.domain.model

data class FlightOption(
    val id: String,
    val label: String?,
    val type: String? = null,
    val description: String? = null,
    val values: List<FlightValue>
)
