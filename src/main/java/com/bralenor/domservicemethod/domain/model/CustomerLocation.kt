/*
 * Holds a customer address as five nullable parts, including a sub-premise.
 */
package com.bralenor.domservicemethod.domain.model

data class CustomerLocation(
    val streetAddress: String?,
    val zipCode: String?,
    val city: String?,
    val state: String?,
    val subPremise: String?,
)
