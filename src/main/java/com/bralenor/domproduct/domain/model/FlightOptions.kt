/*
 * Groups a list of FlightOption entries under one id with an optional title and description.
 */
package com.bralenor.domproduct.domain.model

data class FlightOptions(
    val id: String,
    val title: String?,
    val description: String? = null,
    val options: List<FlightOption>
)
