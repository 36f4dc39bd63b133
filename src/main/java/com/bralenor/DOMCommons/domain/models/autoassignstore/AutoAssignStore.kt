/*
 * Holds an optional address, service method and store string, each defaulting to null when
 * omitted.
 */
package com.bralenor.domcommons.domain.models.autoassignstore

import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod

data class AutoAssignStore(
    val address: AddressInfo? = null,
    val serviceMethod: ServiceMethod? = null,
    val store: String? = null
)
