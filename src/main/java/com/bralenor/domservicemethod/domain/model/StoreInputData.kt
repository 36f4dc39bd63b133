/*
 * Criteria for a store lookup: a required service method, with address parts and coordinates that
 * default to null when omitted.
 */
package com.bralenor.domservicemethod.domain.model

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod

data class StoreInputData(
    val serviceMethod: ServiceMethod,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
